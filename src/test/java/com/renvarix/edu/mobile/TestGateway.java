package com.renvarix.edu.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;

import okhttp3.Call;
import okhttp3.Dispatcher;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

/**
 * Starts the gateway stand-in on loopback for one test and points the app at it (edu.gateway).
 */
public class TestGateway extends ExternalResource {
    private Gateway server;

    @Override
    protected void before() throws Throwable {
        // Started before the property is set, so its url exists.
        server = Gateway.start();
        // Cleared again in after(), so later tests do not keep pointing at a stopped server.
        System.setProperty("edu.gateway", server.url());
    }

    @Override
    protected void after() {
        // Runs what the test left posted, such as ButterKnife re-enabling clicks after the last one.
        shadowOf(Looper.getMainLooper()).idle();
        // Static login flag reset, so the next test starts logged out.
        Constant.isLogin = false;
        System.clearProperty("edu.gateway");
        server.stop();
    }

    public Gateway server() {
        return server;
    }

    /**
     * Runs the main looper until no request is pending and every callback has been delivered.
     */
    public void idle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        // Stops after three quiet passes in a row, or after 1000 passes (at least 10 s). Any
        // running or queued call resets the count, since a callback may start another request.
        for (int i = 0; i < 1000 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                // Gives OkHttp's threads time to finish and post their callbacks to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Delivers callbacks posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the seeded user in through /rest/auth as the login tab does, and keeps the session in App.
     */
    public LoginBean login() {
        return login("zhangsan", "123456");
    }

    public LoginBean login(String account, String password) {
        final LoginBean[] got = new LoginBean[1];
        OkHttpUtils.post().url(Constant.LOGINURL)
                .addParams("body", "{\"account\":" + JSONObject.quote(account) + ",\"password\":" + JSONObject.quote(password)
                        + ",\"captcha\":\"\",\"mid\":\"test\"}")
                .addParams("siteId", Constant.SITEID).addParams("mid", "test").build()
                .execute(new GenericsCallback<LoginBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Thrown on the main looper during idle(), which fails the test.
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(LoginBean response, int id) {
                        got[0] = response;
                    }
                });
        idle();
        // Stores the session and the flag the same way the login tab does.
        App.getInstance().setLoginBean(got[0]);
        Constant.isLogin = true;
        return got[0];
    }
}
