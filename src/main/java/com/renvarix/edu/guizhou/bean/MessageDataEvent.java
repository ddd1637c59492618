/*
 * Carries a message string plus either an int num or a double balance; the constructor chosen sets
 * one, leaving the other zero.
 */
package com.renvarix.edu.guizhou.bean;

public class MessageDataEvent {

    public String message;
    public int num;
    public double balance;

    public MessageDataEvent(String message) {
        this.message = message;
    }

    public MessageDataEvent(String msg, int num) {
        this.message = msg;
        this.num = num;
    }
    public MessageDataEvent(String msg, double balance) {
        this.message = msg;
        this.balance = balance;
    }
}
