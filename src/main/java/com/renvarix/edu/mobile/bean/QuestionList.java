/*
 * Pairs a question id with its answer text, exposed as public fields and accessors, and renders
 * the pair as JSON-shaped text.
 */
package com.renvarix.edu.mobile.bean;

public class QuestionList {
    public String convertanswers;
    public String queid;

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
     * Concatenates values as-is: A and 7 give {"convertanswers":"A", "queid":"7"}, and a null
     * field appears as "null".
     */
    @Override
    public String toString() {
        return "{" +
                "\"convertanswers\":\"" + convertanswers +
                "\", \"queid\":\"" + queid + '\"' +
                '}';
    }
}
