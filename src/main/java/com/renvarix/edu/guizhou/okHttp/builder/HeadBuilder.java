package com.renvarix.edu.guizhou.okHttp.builder;

import com.renvarix.edu.guizhou.okHttp.request.OtherRequest;
import com.renvarix.edu.guizhou.okHttp.request.RequestCall;

public class HeadBuilder extends GetBuilder {
    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }

}
