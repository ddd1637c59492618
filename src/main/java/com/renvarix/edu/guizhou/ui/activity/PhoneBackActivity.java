/*
 * Starts password recovery using a username and a mobile number. submit is bound to the header's
 * right-hand button, which onCreate relabels. It trims both inputs and rejects an empty one with a
 * toast, then posts them with the site id, using a JSON body built by toString. A success code
 * opens Verification with the number, the username, the user id from the response and a "from"
 * value, then closes this screen. Codes 102 and 103 show their own messages.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

import org.json.JSONObject;

public class PhoneBackActivity extends BaseActivity {
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.user_name)
    EditText username;
    @BindView(R.id.phoneText)
    EditText phone;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;
    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;
    /**
     * Filled by submit just before toString reads them, and null until the first submit.
     */
    String usernameText;
    String phoneText;

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        more_back.setVisibility(View.VISIBLE);
        title.setText("手机找回");
        // The header's edit/delete button is reused as the submit button, which is why submit is
        // bound to edit_delete.
        edit_delete.setVisibility(View.VISIBLE);
        edit_delete_text.setText("提交");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.phone_activity;
    }

    @Override
    public String toString() {
        // Overridden so the request body is this activity's string form. JSONObject.quote escapes
        // and wraps each value, so the username a"b becomes "a\"b".
        return "{\"username\":" + JSONObject.quote(usernameText) +
                ", \"mobile\":" + JSONObject.quote(phoneText) + "}";
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("手机找回密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("手机找回密码");
    }

    @OnClick(R.id.edit_delete)
    public void submit() {
        phoneText = phone.getText().toString().trim();
        usernameText = username.getText().toString().trim();
        // The username is checked first, so when both fields are blank only the username message
        // appears.
        if ("".equals(usernameText)) {
            ToastUtils.toastS(PhoneBackActivity.this, "用户名不能为空");
        } else if ("".equals(phoneText)) {
            ToastUtils.toastS(PhoneBackActivity.this, "手机号码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            // Called after both fields are set, so the body carries the trimmed values.
            map.put("body", toString());
            map.put("siteId", Constant.SITEID);
            // The reply is parsed into the bean type nested in EmailBackActivity, whose getData
            // supplies the user id.
            OkHttpUtils.post().url(Utils.andUrl("/user/forgetpwd/sms")).params(map).build()
                    .execute(new GenericsCallback<EmailBackActivity.EmailBackBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.toastS(PhoneBackActivity.this, "系统正在维护中，请稍后再试");
                        }

                        @Override
                        public void onResponse(EmailBackActivity.EmailBackBean response, int id) {
                            if (Constant.SUCCESS.equals(response.getCode())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mobile", phoneText);
                                bundle.putString("username", usernameText);
                                // The response data is forwarded as the user id for the
                                // verification step, alongside the values the user typed.
                                bundle.putString("userid", response.getData());
                                bundle.putString("from", "0");
                                startActivity(new Intent(PhoneBackActivity.this, Verification.class).putExtras(bundle));
                                finish();
                            } else if ("102".equals(response.getCode())) {
                                ToastUtils.toastS(PhoneBackActivity.this, "用户不存在");
                            } else if ("103".equals(response.getCode())) {
                                ToastUtils.toastS(PhoneBackActivity.this, "用户名与手机号不匹配");
                            }
                        }
                    });
        }
    }
}
