/*
 * Returns the raw response body as a String, logging it through Logger.json first.
 */
package com.renvarix.edu.mobile.okHttp.callback;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String>
{
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        // the body can only be read once
        String string = response.body().string();
        Logger.json(string);
        return string;
    }
}
