/*
 * Takes a new password twice and sends it for the user id passed in the userid extra. Tapping the
 * submit row runs onViewClicked, which trims both inputs and calls submit() only when the first is
 * not empty and both match. submit() posts a JSON body from toString() plus the site id, and
 * closes the screen on a success code. onViewClicked stores the password in passwordText before
 * submit() reads it through toString(). That order must hold if submit() is called from anywhere
 * else.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

/**
 * 验证码通过之后重置密码
 */
public class ResetPassword extends BaseActivity {
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.edit_delete)
    LinearLayout editDelete;
    @BindView(R.id.edit_delete_text)
    TextView editDeleteText;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    String userid;
    /**
     * Set only by onViewClicked after trimming; it is null until the first submit tap.
     */
    String passwordText;

    @Override
    protected int getLayoutResId() {
        return R.layout.reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("重置密码");
        moreBack.setVisibility(View.VISIBLE);
        editDelete.setVisibility(View.VISIBLE);
        editDeleteText.setText("提交");
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    public String toString() {
        // Example: userid u1 and password abc give {"userid":"u1", "password":"abc"}. quote also
        // escapes quotes and backslashes inside values.
        return "{" +
                "\"userid\":" + JSONObject.quote(userid) + ", " +
                "\"password\":" + JSONObject.quote(passwordText) +
                '}';
    }

    @OnClick({R.id.more_back, R.id.edit_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_back:
                finish();
                break;
            case R.id.edit_delete:
                // Both fields are trimmed, so input of only spaces counts as empty, and a trailing
                // space does not make the two differ.
                passwordText = password.getText().toString().trim();
                if (Utils.isEmpty(passwordText)) {
                    ToastUtils.toastS(this, "密码不能为空");
                } else if (!passwordText.equals(confirmPassword.getText().toString().trim())) {
                    ToastUtils.toastS(this, "两次输入的密码不一致");
                } else {
                    submit();
                }
                break;
        }
    }

    public void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("body", toString());
        // siteId goes as its own parameter here, not inside the body, and no token is sent.
        params.put("siteId", Constant.SITEID);
        OkHttpUtils.post().url(Utils.andUrl(Constant.RESETPASSWORDS)).params(params).build()
                .execute(new GenericsCallback<EmailBackActivity.EmailBackBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows the maintenance message; the screen stays
                        // open.
                        ToastUtils.toastS(ResetPassword.this, "系统正在维护中，请稍后再试");
                    }

                    @Override
                    public void onResponse(EmailBackActivity.EmailBackBean response, int id) {
                        if (Constant.SUCCESS.equals(response.getCode())) {
                            ToastUtils.toastS(ResetPassword.this, "密码重置成功,请重新登录");
                            finish();
                        } else {
                            // Any non-success code gives the same failure message, ignoring what
                            // the server returned.
                            ToastUtils.toastS(ResetPassword.this, "密码重置失败");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("重置密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("重置密码");
    }
}
