/*
 * Verification-code step of password recovery, driven by extras passed in: username, userid,
 * email, mobile and the channel flag from. The countdown button asks the server to send a code by
 * SMS when from is "0" or by email when it is "1". Submit posts the entered code on the same
 * channel. A success code with data "true" opens ResetPassword with the userid and closes this
 * screen. Each request body is a hand-built JSON string sent as the "body" parameter, alongside
 * siteId.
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
import com.renvarix.edu.guizhou.widget.CountDownTimerButton;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class Verification extends BaseActivity {


    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.verification)
    EditText verification;
    @BindView(R.id.countdowntime)
    public CountDownTimerButton countdowntime;
    @BindView(R.id.edit_delete)
    LinearLayout editDelete;
    @BindView(R.id.edit_delete_text)
    TextView editDeleteText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    /**
     * These fields are filled from the starting intent in onCreate; from selects the channel for
     * both the send and submit requests.
     */
    String sendToEmail;
    String userid;

    String code;
    private String from;
    private String mobile;
    private String username;

    @Override
    protected int getLayoutResId() {
        return R.layout.verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        editDelete.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        moreBack.setVisibility(View.VISIBLE);
        title.setText("填写验证码");
        editDeleteText.setText("提交");
        username = getIntent().getStringExtra("username");
        userid = getIntent().getStringExtra("userid");
        sendToEmail = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        from = getIntent().getStringExtra("from");
        email.setText(sendToEmail);

    }

    /**
     * JSONObject.quote escapes each value and wraps it in quotes, so username ab and email x give
     * {"username":"ab","email":"x"}.
     */
    public String emailtoStrings() {

        return "{"+
                "\"username\"" + ":" + JSONObject.quote(username) + ","
                +"\"email\"" + ":" + JSONObject.quote(sendToEmail)
                +"}";
    }
    public String phonetoString() {

        return "{"+
                "\"username\"" + ":" + JSONObject.quote(username) + ","
                +"\"mobile\"" + ":" + JSONObject.quote(mobile)
                +"}";
    }

    @OnClick({R.id.countdowntime, R.id.edit_delete, R.id.more_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.countdowntime:
                // Only "0" (SMS) and "1" (email) choose an endpoint; for any other from value url
                // stays empty.
                String url = "";
                ToastUtils.toastS(this, "倒计时开始");
                Map<String, String> params = new HashMap<>();
                params.put("siteId", Constant.SITEID);
                if ("0".equals(from)) {
                    params.put("body", phonetoString());
                    url = Utils.andUrl("/user/forgetpwd/sms");
                } else if ("1".equals(from)) {
                    params.put("body", emailtoStrings());
                    url = Utils.andUrl("/user/forgetpwd/email");
                }
                // Both callbacks are empty, so the user gets no sign of whether the code was sent.
                OkHttpUtils.post().url(url).params(params)
                        .build().execute(new GenericsCallback<Object>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
                break;
            case R.id.edit_delete:
                // The input is trimmed before the empty check, so surrounding spaces never reach
                // the server.
                code = verification.getText().toString().trim();
                if (Utils.isEmpty(code)) {
                    ToastUtils.toastS(this, "验证码不能为空");
                } else {
                    submit();
                }

                break;
            case R.id.more_back:
                finish();
                break;
        }
    }

    /**
     * userid is wrapped in plain quotes while the other values go through JSONObject.quote; e.g.
     * userid 7, mobile 139, code 1234 gives {"userid":"7","sendToMobile":"139","code":"1234"} in
     * the phone variant.
     */
    public String emailtoStringCode() {

        return "{"+
                "\"userid\"" + ":" +"\"" +  userid + "\""+","
                +"\"sendToEmail\"" + ":" + JSONObject.quote(sendToEmail) + ","
                +"\"code\"" + ":" + JSONObject.quote(code)
                +"}";
    }
    public String phonetoStringCode() {

        return "{"+
                "\"userid\"" + ":" +"\"" +  userid + "\""+","
                +"\"sendToMobile\"" + ":" + JSONObject.quote(mobile) + ","
                +"\"code\"" + ":" + JSONObject.quote(code)
                +"}";
    }

    /**
     * 提交
     */
    public void submit() {
        String url = "";
        Map<String, String> params = new HashMap<>();
        params.put("siteId", Constant.SITEID);
        if ("0".equals(from)) {
            params.put("body", phonetoStringCode());
            url = Utils.andUrl("/user/findpwd/validateCode/mobile");
        } else if ("1".equals(from)) {
            params.put("body", emailtoStringCode());
            url = Utils.andUrl("/user/findpwd/validateCode/email");
        }
        // The response is parsed into EmailBackActivity's bean; a network failure only shows a
        // toast.
        OkHttpUtils.post().url(url).params(params)
                .build().execute(new GenericsCallback<EmailBackActivity.EmailBackBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.toastS(Verification.this, "请求失败");
            }

            @Override
            public void onResponse(EmailBackActivity.EmailBackBean response, int id) {


                // A non-success code gives no message; only a success code with a data value other
                // than "true" reports a wrong code.
                if (Constant.SUCCESS.equals(response.getCode())) {
                    // data is compared as the string "true", not as a boolean.
                    if ("true".equals(response.getData())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userid);
                        // Only userid is passed on to the reset screen.
                        startActivity(new Intent(Verification.this, ResetPassword.class).putExtras(bundle));
                        // 进入修改界面
                        finish();
                    } else {
                        ToastUtils.toastS(Verification.this, "验证码错误");
                    }
                }
            }
        });
    }

}
