/*
 * Lists the user's study archive records on the elective courses screen in a vertical
 * RecyclerView. onCreate binds the views and starts one request straight away. The reply,
 * delivered to the callback, builds the adapter and attaches it with a layout manager, so the list
 * stays empty until then. The request body is the string from toString, built from fixed paging
 * values.
 */
package com.renvarix.edu.guizhou.ui.activity;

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

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.PublicNeedsAdapter;
import com.renvarix.edu.guizhou.bean.ArchivesBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.builder.PostFormBuilder;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ElectiveActivity extends BaseActivity {
    @BindView(R.id.archives_list)
    RecyclerView archivesList;
    /**
     * Paging is fixed at 5 rows on page 0, and nothing here changes either value, so only that one
     * page is requested.
     */
    String Rows = "5";
    String pageNum = "0";
    private PublicNeedsAdapter adapter;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The request is asynchronous, so setting the title afterwards is not held up by it.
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
        // Produces a string like {Rows='5', pageNum='0'}, which getdata sends as the body
        // parameter.
        return "{" +
                "Rows=\'" + Rows + '\'' +
                ", pageNum=\'" + pageNum + '\'' +
                '}';
    }

    /**
     * Posts the body, the site id and the session token; a failed request only shows a toast and
     * leaves the list empty.
     */
    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.training-portal.example/edu-gateway/user/studyArchives");
        builder.params(map).build().execute(new GenericsCallback<ArchivesBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.toastS(ElectiveActivity.this, "请求失败");
            }

            @Override
            public void onResponse(ArchivesBean response, int id) {
                // The account-conflict code posts a MessageDataEvent with that code to other
                // listeners and closes the screen instead of showing data.
                if(Constant.EXTRUSION.equals(response.getCode())){
                    ToastUtils.toastS(ElectiveActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                }else{
                    // Each reply creates a new adapter from the response data and sets a fresh
                    // vertical layout manager on the list.
                    adapter = new PublicNeedsAdapter(ElectiveActivity.this, response.getData());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ElectiveActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    archivesList.setLayoutManager(linearLayoutManager);
                    archivesList.setAdapter(adapter);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking under this name, ended with the same name in onPause.
        MobclickAgent.onPageStart( "选修" );
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( "选修" );
    }
}
