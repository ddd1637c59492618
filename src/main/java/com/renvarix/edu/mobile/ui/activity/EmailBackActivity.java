/*
 * Screen for recovering a password by email. The submit button reads the username and email,
 * rejects empty input, and posts both as a JSON string in the body form field along with the site
 * id. A success response opens Verification with the entered values and the returned user id, then
 * closes this screen. An error or any other code only shows a failure toast. The email and
 * username fields are shared by the click handler, toString and the response callback.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

public class EmailBackActivity extends BaseActivity {
  @BindView(R.id.user_name) TextInputEditText user_name;
  @BindView(R.id.email) TextInputEditText editemail;
  @BindView(R.id.edit_delete) LinearLayout edit_delete;
  @BindView(R.id.edit_delete_text) TextView edit_delete_text;
  @BindView(R.id.more_back) LinearLayout back;
  String email;
  String username;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setTitle("邮箱找回");
    // The edit_delete view doubles as the submit button, and its clicks reach email().
    edit_delete.setVisibility(View.VISIBLE);
    edit_delete_text.setText("提交");
    back.setVisibility(View.VISIBLE);
  }

  @Override protected int getLayoutResId() {
    return R.layout.email_activity;
  }
  @Override public void onResume() {
    super.onResume();
    // The Umeng page name here must match the one in onPause so the same page view is closed.
    MobclickAgent.onPageStart("邮箱找回密码");
  }
  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("邮箱找回密码");
  }
  @OnClick(R.id.more_back) public void back(){
    finish();
  }
  // JSON request body sent as the "body" form parameter
  @Override
  public String toString() {
    // JSONObject.quote escapes quotes and backslashes, so an input of a"b becomes "a\"b" and the
    // body stays valid JSON.
    return "{" +
            "\"email\":" + JSONObject.quote(email) +
            ", \"username\":" + JSONObject.quote(username) +
            '}';
  }
  @OnClick(R.id.edit_delete) public void email(){
    Map<String, String> map = new HashMap<>();
    // Both values are trimmed, so input made only of spaces counts as empty. They are stored in
    // fields because toString and the response callback read them later.
    email = editemail.getText().toString().trim();
    username = user_name.getText().toString().trim();
    // Username is checked first. When both fields are empty, only the username toast appears and
    // no request is sent.
    if("".equals(username)){
      ToastUtils.toastS(this,"用户名不能为空");
    }else if("".equals(email)){
      ToastUtils.toastS(this,"邮箱不能为空");
    }else {
      map.put("body", this.toString());
      map.put("siteId", Constant.SITEID);
      OkHttpUtils.
        post().
        url(Utils.andUrl("/user/forgetpwd/email")).params(map).build().
              execute(new GenericsCallback<EmailBackBean>(
              new JsonGenericsSerializator()) {

        @Override public void onError(Call call, Exception e, int id) {

          ToastUtils.toastS(EmailBackActivity.this, "发送失败");
        }

        // Only code "000" is a success; its data is the user id passed on to Verification.
        @Override public void onResponse(EmailBackBean response, int id) {
          if (Constant.SUCCESS.equals(response.getCode())) {
            ToastUtils.toastS(EmailBackActivity.this, "发送成功");
            Bundle b = new Bundle();
            b.putString("email",email);
            b.putString("username",username);
            b.putString("userid",response.getData());
            b.putString("from","1");
            startActivity(new Intent(EmailBackActivity.this, Verification.class).putExtras(b));
            finish();
          } else {
            ToastUtils.toastS(EmailBackActivity.this, "发送失败");
          }
        }
      });
    }
  }
  /**
   * Generic type of the response callback. getCode is compared with Constant.SUCCESS, and getData
   * supplies the user id forwarded to Verification.
   */
  class EmailBackBean {
      String code;

      String data;

      public String getCode() {
        return code;
      }

      public void setCode(String code) {
        this.code = code;
      }

      public String getData() {
        return data;
      }

      public void setData(String data) {
        this.data = data;
      }
    }
}
