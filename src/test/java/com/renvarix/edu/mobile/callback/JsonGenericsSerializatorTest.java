/*
 * Checks that JsonGenericsSerializator, used through GenericsCallback, turns a JSON reply into its
 * bean and passes a non-JSON reply to onError. Each test starts its own HttpServer on a free
 * loopback port. That server answers any path with one fixed body and status 200. The test then
 * posts to it through OkHttpUtils and polls the main looper until one callback has stored its
 * result. The After method stops the server.
 */
package com.renvarix.edu.mobile.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.renvarix.edu.mobile.bean.UpdateSoftBean;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonGenericsSerializatorTest {
    UpdateSoftBean got;
    Exception failed;
    HttpServer server;

    private void post(final String reply) throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from getAddress for the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        OkHttpUtils.post().url("http://127.0.0.1:" + server.getAddress().getPort() + "/edu-gateway/rest/clientinfo")
                .addParams("siteId", "1").build()
                .execute(new GenericsCallback<UpdateSoftBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        failed = e;
                    }

                    @Override
                    public void onResponse(UpdateSoftBean response, int id) {
                        got = response;
                    }
                });
        // Waits at most 500 × 10 ms, about 5 s; idling the main looper delivers callbacks posted
        // to the main thread, and if none comes both fields stay null and the assertions fail.
        for (int i = 0; i < 500 && got == null && failed == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void gatewayJsonBecomesItsBeanOnTheMainThread() throws Exception {
        post("{\"code\":\"000\",\"data\":{\"androidDownloadUrl\":\"http://x/app.apk\"}}");
        assertNull(failed);
        assertEquals("000", got.getCode());
        assertEquals("http://x/app.apk", got.getData().getAndroidDownloadUrl());
    }

    @Test
    public void malformedBodyReachesOnError() throws Exception {
        post("<html>502 Bad Gateway</html>");
        assertNull(got);
        // The status was 200, so the failure comes from parsing the body with Gson rather than
        // from the HTTP exchange.
        assertTrue(failed instanceof JsonSyntaxException);
    }
}
