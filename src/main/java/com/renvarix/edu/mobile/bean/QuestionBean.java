/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.renvarix.edu.mobile.bean;

public class QuestionBean {
}
