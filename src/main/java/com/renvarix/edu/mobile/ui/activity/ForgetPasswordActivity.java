/*
 * Forgot-password menu. One click handler opens EmailBackActivity or PhoneBackActivity depending
 * on the tapped option, and the back view closes the screen. The title and back button are made
 * visible on creation.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.umeng.analytics.MobclickAgent;

public class ForgetPasswordActivity extends BaseActivity {

  @BindView(R.id.more_back) LinearLayout more_back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.email_back) LinearLayout emailBack;
  @BindView(R.id.phone_back) LinearLayout phoneBack;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    title.setVisibility(View.VISIBLE);
    title.setText("忘记密码");
    more_back.setVisibility(View.VISIBLE);
  }
  @Override protected int getLayoutResId() {
    return R.layout.forget_password;
  }
  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("忘记密码");
  }
  @Override public void onPause() {
    super.onPause();
    // This page name matches the onPageStart call, so Umeng closes the same page.
    MobclickAgent.onPageEnd ("忘记密码");
  }
  @OnClick({R.id.email_back, R.id.phone_back, R.id.more_back}) public void onClick(View view) {
      // Only the three ids in the annotation reach this method, and each one has a case.
      switch (view.getId()) {
        case R.id.email_back:
          // The recovery screens start without finishing this one, so backing out of them returns
          // here.
          startActivity(new Intent(this,EmailBackActivity.class));
          break;
        case R.id.phone_back:
          startActivity(new Intent(this,PhoneBackActivity.class));
          break;
        case R.id.more_back:
          finish();
          break;
  }
  }
}
