/*
 * Entry screen for password recovery with two routes: phone_back opens PhoneBackActivity,
 * email_back opens EmailBackActivity, and more_back closes the screen. A single onClick handles
 * all three by switching on the tapped view's id. This screen stays open while either route runs,
 * so going back returns here.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.guizhou.R;
import com.umeng.analytics.MobclickAgent;

public class ForgetPasswordActivity extends BaseActivity{
    @BindView(R.id.phone_back)
    LinearLayout phoneBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.email_back)
    LinearLayout emailBack;
    /**
     * Any id outside the three cases falls through the switch and does nothing.
     */
    @OnClick({R.id.phone_back,R.id.email_back,R.id.more_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.phone_back:
                startActivity(new Intent(this,PhoneBackActivity.class));
                break;
            case R.id.email_back:
                startActivity(new Intent(this,EmailBackActivity.class));
                break;
            case R.id.more_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Shows the "Forgot password" title and the back bar in the top bar.
        title.setVisibility(View.VISIBLE);
        title.setText("忘记密码");
        more_back.setVisibility(View.VISIBLE);

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.forget_password;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so analytics can pair the start and end calls.
        MobclickAgent.onPageStart("忘记密码");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("忘记密码");
    }

}
