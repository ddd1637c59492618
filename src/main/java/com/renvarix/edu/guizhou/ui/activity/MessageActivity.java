/*
 * Shows a message screen whose title bar reads "消息" with a back button that closes it, and reports
 * the page to Umeng analytics while it is in the foreground.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.guizhou.R;
import com.umeng.analytics.MobclickAgent;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout more_back;

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up here, after super.onCreate, and the fields below are used right
        // away.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("消息");
        more_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.messager_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so each visit is
        // recorded as one span.
        MobclickAgent.onPageStart("消息");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息");
    }
}
