/*
 * Shows one news article, fetched by its id. onCreate reads the "id" extra and calls data, which
 * posts the id as the "body" parameter and parses the reply into InforantionDeatailsBean. If the
 * reply code equals Constant.EXTRUSION, the screen broadcasts a MessageDataEvent and closes.
 * Otherwise the title, creation time and author fill the text views, and the HTML content is
 * rendered in the WebView. The progress bar is shown before the request and hidden on error or on
 * a normal reply.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.InforantionDeatailsBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailsAcitivity extends BaseActivity {
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.news_title_type)
    TextView newsTitleType;
    @BindView(R.id.news_title_time)
    TextView newsTitleTime;
    @BindView(R.id.news_context)
    WebView newsContext;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Set once in onCreate from the launching intent and sent unchanged as the request body.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("资讯详情");
        more_back.setVisibility(View.VISIBLE);
        // Must be read before data runs, because data sends this id.
        id = getIntent().getExtras().getString("id");
        data();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.news_details_activity;
    }

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only page-level tracking is done here, with no MobclickAgent.onResume or onPause session
        // calls.
        MobclickAgent.onPageStart("资讯详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("资讯详情");
    }

    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("body", id);
        // Shown before the request starts; each callback path either hides it or closes the
        // screen.
        progressbar.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("https://testapi.example/gateway/channel/newsinfo").params(map).build()
                .execute(new GenericsCallback<InforantionDeatailsBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtils.toastS(NewsDetailsAcitivity.this, "请求失败");
                    }

                    @Override
                    public void onResponse(InforantionDeatailsBean response, int id) {
                        // Checked before getData is read, so the forced-logout reply is handled
                        // without touching any article fields.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(NewsDetailsAcitivity.this,"您的账号在其它端口登录,请重新登录");
                            // Posted on the default EventBus so subscribers can react to the
                            // forced logout. The screen then closes without hiding the progress
                            // bar.
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            finish();
                        }else{
                            progressbar.setVisibility(View.GONE);
                            // Any code other than EXTRUSION is treated as success, and the article
                            // is read from getData().getInfo().
                            newsTitle.setText(response.getData().getInfo().getTitle());
                            newsTitleTime.setText(response.getData().getInfo().getCreatetime());
                            newsTitleType.setText(response.getData().getInfo().getAuthor());
                            newsContext.setVerticalScrollBarEnabled(true);
                            newsContext.setHorizontalScrollBarEnabled(false);
                            WebSettings setting = newsContext.getSettings();
                            // SINGLE_COLUMN fits the content to the view width, which matches the
                            // vertical-only scrollbar set above.
                            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            //加载数据
                            newsContext.loadDataWithBaseURL(null, response.getData().getInfo().getContent(), "text/html", "UTF-8", null);
                        }
                    }
                });
    }
}
