package com.renvarix.edu.mobile.ui.activity;

import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.App;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets up the signed-in user's cart, orders and study on the stand-in, as the screens that come
 * before the tested ones would (course details adds to the cart, the player reports progress).
 */
final class Trade {
    private Trade() {
    }

    /** Posts body (and further name, value fields) with the session's token to the stand-in. */
    static void post(TestGateway gateway, String path, String body, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("body", body).add("token", App.getInstance().getLoginBean().getData().getToken());
        // fields are read as name, value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The call runs synchronously on the test thread, so the server holds the post before this
        // returns. The response is only closed and its status is not read.
        new OkHttpClient().newCall(new Request.Builder().url(gateway.server().url() + "/edu-gateway" + path).post(form.build()).build()).execute().close();
    }

    /** Orders the courses (comma separated) from the cart and returns the new order's id. */
    static String order(TestGateway gateway, String courseIds) throws Exception {
        // The courses must be in the cart before saveOrder orders them from it.
        post(gateway, "/trade/addCourses", "{cids='" + courseIds + "'}");
        post(gateway, "/trade/saveOrder", "{cidStr='" + courseIds + "'}");
        // The id is read back for the seeded user "zhangsan", so that user must be the one signed
        // in.
        return gateway.server().latestOrder("zhangsan");
    }
}
