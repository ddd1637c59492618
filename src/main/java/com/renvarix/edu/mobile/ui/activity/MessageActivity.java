/*
 * Shows a screen with the message layout, a fixed title and a visible back control that finishes
 * the activity, and reports the page's start and end to the analytics agent.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.umeng.analytics.MobclickAgent;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout more_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("消息");
        more_back.setVisibility(View.VISIBLE);

    }
    @OnClick(R.id.more_back)
    public void back(){
        finish();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.messager_activity;
    }


    /**
     * onPageStart here and onPageEnd in onPause use the same page name, so the reported page time
     * runs from resume to pause.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("消息");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息");
    }
}
