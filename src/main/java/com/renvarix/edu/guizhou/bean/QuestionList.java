/*
 * Pairs the strings convertanswers and queid and renders them as JSON-shaped text in toString.
 */
package com.renvarix.edu.guizhou.bean;

public class QuestionList {

    public  String convertanswers;
    public  String queid;

    public String getConvertanswers() {
        return convertanswers;
    }

    public void setConvertanswers(String convertanswers) {
        this.convertanswers = convertanswers;
    }

    public String getQueid() {
        return queid;
    }

    public void setQueid(String queid) {
        this.queid = queid;
    }

    /**
     * Joins the raw values between quotes, so a null prints as the text null. With queid "7" and
     * convertanswers unset, the result is {"convertanswers":"null", "queid":"7"}.
     */
    @Override
    public String toString() {
        return "{\"convertanswers\":\"" + convertanswers + "\", " +
                "\"queid\":\"" + queid +
                "\"}";
    }
}
