/*
 * Parses a response body that holds a JSON array into a list of CourelistsBean.DataBean with Gson;
 * both result handlers are empty, so this class does nothing with the list.
 */
package com.renvarix.edu.mobile.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvarix.edu.mobile.bean.CourelistsBean;
import com.renvarix.edu.mobile.okHttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CourelistsBeanCallBack extends Callback<List<CourelistsBean.DataBean>> {
    @Override
    public List<CourelistsBean.DataBean> parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // The anonymous TypeToken subclass keeps the List element type at runtime, which
        // List.class alone could not give Gson.
        return new Gson().fromJson(string, new TypeToken<List<CourelistsBean.DataBean>>() {
        }.getType());
    }
    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(List<CourelistsBean.DataBean> response, int id) {
    }
}
