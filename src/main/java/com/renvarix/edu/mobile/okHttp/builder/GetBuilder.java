/*
 * Builds a GET RequestCall; no body is passed, so OtherRequest adds the params to the url as query
 * parameters.
 */
package com.renvarix.edu.mobile.okHttp.builder;

import com.renvarix.edu.mobile.okHttp.request.OtherRequest;
import com.renvarix.edu.mobile.okHttp.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {
    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "GET", url, tag, params, headers, id).build();
    }
}
