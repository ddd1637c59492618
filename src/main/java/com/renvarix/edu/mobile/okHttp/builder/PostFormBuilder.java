/*
 * Builds a POST RequestCall whose body is a form made from the params; because a body is given,
 * OtherRequest leaves the url's query untouched.
 */
package com.renvarix.edu.mobile.okHttp.builder;

import com.renvarix.edu.mobile.okHttp.request.OtherRequest;
import com.renvarix.edu.mobile.okHttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable {
    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A param whose value is null is still sent, as an empty field, rather than being
                // dropped.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return new OtherRequest(form.build(), null, "POST", url, tag, params, headers, id).build();
    }
}
