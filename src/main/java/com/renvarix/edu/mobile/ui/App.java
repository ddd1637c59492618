/*
 * An Application subclass that, on start, installs one OkHttp client and one Picasso instance,
 * both sending their request urls through toGateway. Afterwards it serves as a process-wide holder
 * for the login reply, update info, course details, video reply and credit list, and for a list of
 * activities that exit finishes together.
 */
package com.renvarix.edu.mobile.ui;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.bean.UpdateSoftBean;
import com.renvarix.edu.mobile.bean.VideoBean;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static App instance;
    private List<Activity> activityList = new LinkedList<>();
    private LoginBean loginBean;
    private UpdateSoftBean updateSoftBean;
    private CourseDeatilsBean courseDeatilsBean;
    private VideoBean videoBean;
    private List<DeclareBean.DataBean.CreditListBean> creditListBean;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Sets 10-second connect and read timeouts. The interceptor rewrites each request's url
        // before it is sent, so every call made through OkHttpUtils goes to the gateway when one
        // is set.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(toGateway(chain.request().url())).build()))
                .build());
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(new Picasso.RequestTransformer() {
                @Override
                public Request transformRequest(Request request) {
                    // Resource-id requests have no uri, and file or content uris don't parse as
                    // http urls; both kinds keep their request unchanged.
                    HttpUrl url = request.uri == null ? null : HttpUrl.parse(request.uri.toString());
                    return url == null ? request : request.buildUpon().setUri(Uri.parse(toGateway(url).toString())).build();
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // Picasso keeps one instance per process; the one already set reads the same setting.
        }
    }

    /**
     * The system property edu.gateway (e.g. http://127.0.0.1:8080), when set, takes the place of
     * the scheme, host and port of every request; path and query are kept.
     */
    static HttpUrl toGateway(HttpUrl url) {
        // When the property does not parse as an http or https url, parse gives null and the url
        // passes through unchanged. With a gateway set, a request for /course/list?page=1 keeps
        // that path and query and swaps only the scheme, host and port; a gateway given without a
        // port gets its scheme's default, e.g. 443 for https.
        HttpUrl gateway = HttpUrl.parse(System.getProperty("edu.gateway", ""));
        if (gateway == null) {
            return url;
        }
        return url.newBuilder().scheme(gateway.scheme()).host(gateway.host()).port(gateway.port()).build();
    }

    public void addACtivity(Activity activity) {
        activityList.add(activity);
    }

    public void exit() {
        // Finishes every activity added since the last exit, then clears the list so none of them
        // is finished a second time.
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public UpdateSoftBean getUpdateSoftBean() {
        return updateSoftBean;
    }

    public void setUpdateSoftBean(UpdateSoftBean updateSoftBean) {
        this.updateSoftBean = updateSoftBean;
    }

    public CourseDeatilsBean getCourseDeatilsBean() {
        return courseDeatilsBean;
    }

    public void setCourseDeatilsBean(CourseDeatilsBean courseDeatilsBean) {
        this.courseDeatilsBean = courseDeatilsBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public void setCreditListBean(List<DeclareBean.DataBean.CreditListBean> creditListBean) {
        this.creditListBean = creditListBean;
    }
}
