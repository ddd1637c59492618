/*
 * Three hooks for one request: parse the response into T, then receive either that T or the error,
 * each time together with the request's id.
 */
package com.renvarix.edu.mobile.okHttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /**
     * 在子线程中解析响应
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
