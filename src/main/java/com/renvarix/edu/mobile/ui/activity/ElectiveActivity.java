/*
 * Loads the user's study archive list once when the screen opens and shows it in a vertical list.
 * onCreate binds the views and calls getdata, which posts the page size and page number as the
 * body together with the site id and session token. The reply either builds a new
 * PublicNeedsAdapter for the RecyclerView or, on the session-conflict code, signals other screens
 * and closes this one. A failed request only shows a toast.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.PublicNeedsAdapter;
import com.renvarix.edu.mobile.bean.ArchivesBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ElectiveActivity extends BaseActivity {

    /**
     * Fixed paging values sent in the body; the shown code never changes them, so every request
     * asks for page number 0 with 5 rows.
     */
    String Rows = "5";
    String pageNum = "0";
    @BindView(R.id.archives_list)
    RecyclerView archivesList;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.title)
    TextView title;
    private PublicNeedsAdapter adapter;

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // ButterKnife.bind runs first, so archivesList is already bound when the asynchronous
        // reply arrives.
        getdata();
        title.setVisibility(View.VISIBLE);
        title.setText("精品选修");
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.public_needs_activity;
    }

    @Override
    public String toString() {
        // Produces {Rows='5', pageNum='0'}, with single-quoted values, as the body text the server
        // receives.
        return "{" +
                "Rows='" + Rows + '\'' +
                ", pageNum='" + pageNum + '\'' +
                '}';
    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("body",toString());
        map.put("siteId",Constant.SITEID);
        map.put("token",App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.post().url("https://api.learning-portal.example/edu-gateway/user/studyArchives")
                .params(map)
                .build()
                .execute(new GenericsCallback<ArchivesBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list is left without an adapter.
                        ToastUtils.toastS(ElectiveActivity.this, "请求失败");
                    }

                    @Override
                    public void onResponse(ArchivesBean response, int id) {
                        // A reply code equal to Constant.EXTRUSION means the account is logged in
                        // elsewhere; the event lets other screens react before this one closes.
                        if(Constant.EXTRUSION.equals(response.getCode())){
                            ToastUtils.toastS(ElectiveActivity.this, "您的账号在其它端口登录,请重新登录");

                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            finish();
                        }else {

                        // Each successful reply builds a new adapter and layout manager from
                        // response.getData() and attaches them to the list.
                        adapter = new PublicNeedsAdapter(ElectiveActivity.this,response.getData());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ElectiveActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        archivesList.setLayoutManager(linearLayoutManager);
                        archivesList.setAdapter(adapter);
                        }
                    }
                });
    }
    public void onResume() {
        super.onResume();
        // Matches the page name in onPause so the start and end of each visit pair up.
        MobclickAgent.onPageStart("选修");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选修");
    }

}
