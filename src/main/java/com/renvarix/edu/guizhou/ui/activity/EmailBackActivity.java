/*
 * Lets a user ask for a password reset by email. The top bar's submit button runs email(), which
 * checks the trimmed username and email and posts them as a JSON string to the forget-password
 * endpoint. On a success code it opens Verification with the entered values and the returned user
 * id. getLayoutResId supplies the screen's layout. onResume and onPause mark the start and end of
 * the page for analytics.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

public class EmailBackActivity extends BaseActivity {
    @BindView(R.id.email)
    TextInputEditText editemail;
    @BindView(R.id.user_name)
    TextInputEditText user_name;
    /**
     * These hold the most recently submitted values; toString and the response callback both read
     * them, so they are assigned before the request is built.
     */
    String email,username;
    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;
    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;
    @BindView(R.id.more_back)
    LinearLayout back;
    @OnClick(R.id.more_back)
    public void back(){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("邮箱找回");
        // The top bar's edit button is reused as the submit action and relabelled "Submit".
        edit_delete.setVisibility(View.VISIBLE);
        edit_delete_text.setText("提交");
        back.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.edit_delete)
    public void email(){
        Map<String, String> params = new HashMap<>();
        email=editemail.getText().toString().trim();
        username = user_name.getText().toString().trim();
        // The username is checked before the email, so when both are blank only the username
        // message appears and nothing is sent.
        if("".equals(username)){
            ToastUtils.toastS(this,"用户名不能为空");
        }else {
            if("".equals(email)){
                ToastUtils.toastS(this,"邮箱不能为空");
            }else {
                params.put("body",toString());
                params.put("siteId", Constant.SITEID);
                OkHttpUtils.post()
                        .url(Utils.andUrl("/user/forgetpwd/email"))
                        .params(params)
                        .build()
                        .execute(new GenericsCallback<EmailBackBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network or parse error shows the same "send failed" toast as a
                                // rejected request.
                                ToastUtils.toastS(EmailBackActivity.this,"发送失败");

                            }

                            @Override
                            public void onResponse(EmailBackBean response, int id) {
                                // Only a code equal to Constant.SUCCESS counts as success; any
                                // other code keeps the user on this screen.
                                if (Constant.SUCCESS.equals(response.getCode())) {
                                    ToastUtils.toastS(EmailBackActivity.this,"发送成功");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("email",email);
                                    bundle.putString("username",username);
                                    // data from the response is passed on as the user id, and from
                                    // is fixed at "1" for this screen.
                                    bundle.putString("userid",response.getData());
                                    bundle.putString("from","1");
                                    startActivity(new Intent(EmailBackActivity.this,Verification.class).putExtras(bundle));
                                    // finish removes this screen, so pressing back in Verification
                                    // skips it.
                                    finish();
                                } else {
                                    ToastUtils.toastS(EmailBackActivity.this, "发送失败");
                                }
                            }
                        });
            }

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so analytics can pair the start and end calls.
        MobclickAgent.onPageStart("邮箱找回密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("邮箱找回密码");
    }

    // JSON request body sent as the "body" parameter
    @Override
    public String toString() {
        return "{\"email\":\"" + escapeJson(email) + "\","+
                " \"username\":\"" + escapeJson(username) +"\"}";
    }

    /**
     * Backslashes are escaped before quotes; in the other order, the backslash added in front of
     * each quote would be doubled again. For example, a"b becomes a\"b. A null value is returned
     * as null.
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Filled from the response by JsonGenericsSerializator: code is compared with the success
     * constant, and data is forwarded as the user id.
     */
    class EmailBackBean{
        String code,data;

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
