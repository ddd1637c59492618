/*
 * Turns a response string into an object of the requested class, using one Gson instance that is
 * kept for every call.
 */
package com.renvarix.edu.mobile.callback;

import com.google.gson.Gson;
import com.renvarix.edu.mobile.okHttp.callback.IGenericsSerializator;

public class JsonGenericsSerializator implements IGenericsSerializator {
    Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
