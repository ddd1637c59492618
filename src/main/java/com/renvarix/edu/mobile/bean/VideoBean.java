/*
 * Keeps only the reply's status code, read through getCode().
 */
package com.renvarix.edu.mobile.bean;

/**
 * 开始学习课件(/course/startPlayCourse)的返回
 */
public class VideoBean {

    private String code;

    public String getCode() {
        return code;
    }
}
