/*
 * Builds a HEAD request through OtherRequest, reusing the url, tag, params, headers and id that
 * GetBuilder collects.
 */
package com.renvarix.edu.mobile.okHttp.builder;

import com.renvarix.edu.mobile.okHttp.request.OtherRequest;
import com.renvarix.edu.mobile.okHttp.request.RequestCall;

public class HeadBuilder extends GetBuilder {
    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }

}
