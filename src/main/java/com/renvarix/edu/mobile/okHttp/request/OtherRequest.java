/*
 * Turns the method, url, params, headers and tag into an OkHttp Request inside the constructor;
 * build then wraps that Request with the id in a RequestCall.
 */
package com.renvarix.edu.mobile.okHttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 按 method 构建请求: 有 body 的直接带上, 没有的把 params 拼进 url
 */
public class OtherRequest {
    private final Request.Builder builder = new Request.Builder();
    private final int id;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id) {
        this.id = id;
        // Plain text content becomes a UTF-8 text body, but only when no body was supplied.
        if (requestBody == null && content != null) {
            requestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
        }
        // HttpUrl.get throws IllegalArgumentException for a url that is not http or https.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        // Only requests without a body get their params in the query; for example, a GET with
        // page=1 ends in ?page=1.
        if (requestBody == null && params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        builder.url(urlBuilder.build()).tag(tag).method(method, requestBody);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    public RequestCall build() {
        return new RequestCall(builder.build(), id);
    }
}
