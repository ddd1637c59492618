/*
 * Carries a message string with an optional int or double. Whichever value the chosen constructor
 * omits stays 0 or 0.0.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 功能：发送消息的bean
 */
public class MessageDataEvent {
    public String message;
    public int num;
    public double  balance;

    public MessageDataEvent(String message) {
        this.message = message;
    }

    public MessageDataEvent(String msg, int num) {
        this.message = msg;
        this.num = num;
    }

    public MessageDataEvent(String message, double balance) {
        this.message = message;
        this.balance = balance;
    }
}
