/*
 * Receives one request's outcome: an untyped result object on success, or a code and message on
 * failure.
 */
package com.renvarix.edu.mobile.https;

/**
 * Http请求的监听器
 */
public interface HttpListener {

    void onSuccess( Object responseObj);

    void onFailure(int responseCode, String failureMessage);
}
