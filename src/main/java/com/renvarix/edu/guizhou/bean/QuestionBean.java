/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.renvarix.edu.guizhou.bean;

public class QuestionBean {
}
