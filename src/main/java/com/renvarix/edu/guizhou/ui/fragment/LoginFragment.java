/*
 * Shows the member page: a login form that, after a successful login, is replaced by the user's
 * name, balance, avatar and course counts. A login starts either from the login button or, when
 * the view is built, from a saved account and password. Both paths first request READ_PHONE_STATE
 * under code 4. The grant callback then either shows a captcha after repeated wrong passwords or
 * posts account, password, captcha and device IMEI to the auth endpoint. On success the response
 * is kept in loginBean and in App, and a handler message fills the profile and fetches the counts.
 * EventBus events from other screens log out, update the balance, reload the counts or refresh the
 * avatar.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.ArchiversNum;
import com.renvarix.edu.guizhou.bean.LoginBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.ui.activity.ElectiveActivity;
import com.renvarix.edu.guizhou.ui.activity.ForgetPasswordActivity;
import com.renvarix.edu.guizhou.ui.activity.MemberInfoActivity;
import com.renvarix.edu.guizhou.ui.activity.MessageActivity;
import com.renvarix.edu.guizhou.ui.activity.MyCourseActivity;
import com.renvarix.edu.guizhou.ui.activity.MyDeclareActivity;
import com.renvarix.edu.guizhou.ui.activity.MyExaminationActivity;
import com.renvarix.edu.guizhou.ui.activity.MyOrderActivity;
import com.renvarix.edu.guizhou.ui.activity.ProfessionalActivity;
import com.renvarix.edu.guizhou.ui.activity.PublicNeedsActivity;
import com.renvarix.edu.guizhou.ui.activity.SettingActivity;
import com.renvarix.edu.guizhou.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.guizhou.utils.SIMCardInfo;
import com.renvarix.edu.guizhou.utils.Utils;
import com.renvarix.edu.guizhou.widget.CircleImageView;
import com.renvarix.edu.guizhou.widget.CustomFortTextViewNum;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.preference.PreferencesUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife from R.layout.member; login_layout and member_info are shown one
     * at a time, and each response handler toggles their visibility.
     */
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.news)
    RelativeLayout news;
    @BindView(R.id.balance)
    TextView  balance;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.public_needs_num)
    CustomFortTextViewNum publicNeedsNum;
    @BindView(R.id.major_num)
    CustomFortTextViewNum majorNum;
    @BindView(R.id.elective_num)
    CustomFortTextViewNum electiveNum;
    @BindView(R.id.login_layout)
    LinearLayout login_layout;
    @BindView(R.id.user_name)
    EditText edit_user_name;
    @BindView(R.id.password)
    EditText edit_password;
    @BindView(R.id.forget_password)
    TextView forget_password;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.member_info)
    LinearLayout member_info;
    @BindView(R.id.edit_capcha)
    EditText editCapcha;
    @BindView(R.id.img_captcha)
    ImageView imgCaptcha;
    @BindView(R.id.line_captcha)
    LinearLayout lineCaptcha;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * account, password and captcha hold the trimmed inputs that memberData reads just before
     * body() serialises them.
     */
    private String account;
    private String password;
    /**
     * Set to the IMEI in memberData before each request; captcha() appends it too, and captcha()
     * is only reached after at least one request has run, so mid is already set by then.
     */
    private String mid;
    private String captcha;
    /**
     * Stays null until the first successful login. Every later read (updateUserInfo, the avatar
     * event) relies on a login having completed.
     */
    private LoginBean loginBean;
    String url;
    /**
     * Counts wrong-password replies only. It is reset on success and when the captcha is forced:
     * after three errors it is 3 > 2, so the next login tap shows a captcha instead of sending.
     */
    int failCount = 0;
    /**
     * Created on the thread that builds the fragment, so it uses that thread's Looper. what == 1
     * is posted only after loginBean has been assigned.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUserInfo(loginBean);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.member;
    }

    /**
     * Registers with EventBus. If a saved account and password exist, the form is filled and the
     * permission request starts, so the saved login is sent with no tap.
     */
    @Override
    protected void initViews() {

        // A view made again for the same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both saved values must be non-null and non-empty; otherwise the form stays blank and
        // nothing is requested.
        if (PreferencesUtils.getString(getActivity(), "account") != null && PreferencesUtils.getString(getActivity(), "password") != null &&
                !"".equals(PreferencesUtils.getString(getActivity(), "account")) && !"".equals(PreferencesUtils.getString(getActivity(), "password"))) {

            edit_user_name.setText(PreferencesUtils.getString(getActivity(), "account"));
            edit_password.setText(PreferencesUtils.getString(getActivity(), "password"));
            // Code 4 must match @PermissionGrant(4)/@PermissionDenied(4) and the proxy's switch,
            // or neither callback runs.
            MPermissions.requestPermissions(this, 4, Manifest.permission.READ_PHONE_STATE
            );
        }

    }

    @Override
    protected void lazyFetchData() {
    }

    /**
     * Builds the JSON login body by hand from the four fields, each run through escape. A null
     * field becomes the text null inside quotes, e.g. "mid":"null" when no IMEI was read.
     */
    public String body() {
        return "{\"account\":\"" + escape(account) + "\", \"password\":\"" + escape(password) + "\", \"captcha\":\"" + escape(captcha) + "\", \"mid\":\"" + escape(mid) + "\"}";
    }

    // Escapes backslashes and quotes so the value stays inside its JSON string
    private static String escape(String value) {
        // Backslashes must be doubled before quotes are escaped: x"y becomes x\"y. Escaping quotes
        // first would give x\"y and then x\\"y, ending the string early.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }


    /**
     * Most ids open an activity. my_download only shows a toast, and login does not send anything
     * directly but goes through the permission request.
     */
    @OnClick({R.id.public_needs, R.id.major, R.id.elective, R.id.shopping_car, R.id.my_exam, R.id.my_course, R.id.my_download,
            R.id.my_declaration, R.id.my_order, R.id.setting, R.id.member_data, R.id.login, R.id.forget_password, R.id.news})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.news:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.my_course:
                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            case R.id.shopping_car:
                startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                break;
            case R.id.my_declaration:
                startActivity(new Intent(getActivity(), MyDeclareActivity.class));
                break;
            case R.id.my_exam:
                startActivity(new Intent(getActivity(), MyExaminationActivity.class));
                break;
            case R.id.my_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.public_needs:
                startActivity(new Intent(getActivity(), PublicNeedsActivity.class));
                break;
            case R.id.major:
                startActivity(new Intent(getActivity(), ProfessionalActivity.class));
                break;
            case R.id.elective:
                startActivity(new Intent(getActivity(), ElectiveActivity.class));
                break;
            case R.id.my_download:
                ToastUtils.toastS(getActivity(), "暂未开放");
                break;
            case R.id.forget_password:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
            case R.id.login:
                // Sending is left to requestContactSuccess, which chooses between captcha and
                // request once the permission is granted.
                MPermissions.requestPermissions(this, 4, Manifest.permission.READ_PHONE_STATE
                );
                break;
            case R.id.member_data:
                startActivity(new Intent(getActivity(), MemberInfoActivity.class));
                break;
        }
    }


    /**
     * Dispatches on fixed message strings; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//放置在主线程执行该方法
    public void onEventMainThread(MessageDataEvent event) {
        // Logout swaps back to the form and clears the password and captcha but keeps the account
        // text, so only the password needs retyping.
        if ("退出账号回到登录".equals(event.message)) {
            member_info.setVisibility(View.GONE);
            login_layout.setVisibility(View.VISIBLE);
            edit_password.setText("");
            lineCaptcha.setVisibility(View.GONE);
            editCapcha.setText("");
        } else if ("updatebalance".equals(event.message)) {
            balance.setText("余额:￥" + event.balance);
        } else if ("filenumber".equals(event.message)) {
            // Re-running updateUserInfo posts the index request again, refreshing the three counts
            // from the stored login.
            updateUserInfo(loginBean);
        } else if ("更新头像".equals(event.message)) {
            // Picasso caches by URL, and the photo URL can stay the same while the image changes.
            // Dropping the cached copy first makes the load fetch it again.
            Picasso.with(getActivity()).invalidate(loginBean.getData().getUserinfo().getUserphoto());
            Picasso.with(getActivity()).load(loginBean.getData().getUserinfo().getUserphoto()).into(head);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so each visible period
        // is counted as one page view.
        MobclickAgent.onPageStart("我");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我");
    }

    /**
     * Reads and trims the inputs, stops with a toast on an empty account and then on an empty
     * password, and otherwise posts the login. An empty captcha is allowed and sent as "".
     */
    private void memberData() {
        account = edit_user_name.getText().toString().trim();
        password = edit_password.getText().toString().trim();
        captcha = editCapcha.getText().toString().trim();

        if (account.isEmpty()) {
            ToastUtils.toastS(getActivity(), "账号不能为空");
        } else if (password.isEmpty()) {
            ToastUtils.toastS(getActivity(), "密码不能为空");
        } else {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The keyboard is hidden so it does not cover the progress bar and result toast.
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
            Map<String, String> map = new HashMap<String, String>();
            // mid must be read before body() is built, because body() embeds it.
            mid = SIMCardInfo.getInstance(getActivity()).getImei();
            map.put("body", body());
            map.put("siteId", Constant.SITEID);
            map.put("mid", mid);
            // Every handled reply below, and onError, hides the bar again.
            progressbar.setVisibility(View.VISIBLE);
            OkHttpUtils.post()
                    .url("https://api.portal.example/edu-gateway/rest/auth")
                    .params(map)
                    .build()
                    .execute(new GenericsCallback<LoginBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.toastS(getActivity(), "登录失败");
                            progressbar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(LoginBean response, int id) {
                            switch (response.getCode()) {
                                case Constant.SUCCESS:
                                    // Success clears the error count and saves the trimmed
                                    // credentials that initViews uses for the automatic login next
                                    // time.
                                    failCount = 0;
                                    PreferencesUtils.putString(getActivity(), "account", account);
                                    PreferencesUtils.putString(getActivity(), "password", password);
                                    Constant.isLogin = true;
                                    ToastUtils.toastS(getActivity(), "登录成功");
                                    MobclickAgent.onProfileSignIn(account);
                                    progressbar.setVisibility(View.GONE);
                                    member_info.setVisibility(View.VISIBLE);
                                    login_layout.setVisibility(View.GONE);
                                    // Assigned before the handler message is sent, so
                                    // handleMessage reads this response and not an older one.
                                    loginBean = response;
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                    App.getInstance().setLoginBean(response);
                                    break;
                                case Constant.ACCOUNT_NOT_EXIST:
                                    ToastUtils.toastS(getActivity(), "账号不存在");
                                    progressbar.setVisibility(View.GONE);
                                    break;
                                case Constant.ACCOUNT_PASSWORD_ERROR:
                                    ToastUtils.toastS(getActivity(), "密码不正确,请重新输入");
                                    progressbar.setVisibility(View.GONE);
                                    // The only place the count rises; the other failure codes
                                    // leave it unchanged.
                                    failCount++;
                                    break;
                                // Code 101 shows the server message and loads a captcha at once,
                                // whatever failCount is.
                                case "101":
                                    ToastUtils.toastS(getActivity(), response.getMessage());
                                    progressbar.setVisibility(View.GONE);
                                    captcha();
                                    break;
                                case "UL1E09":
                                    progressbar.setVisibility(View.GONE);
                                    ToastUtils.toastS(getActivity(), response.getMessage());
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Reached through the proxy each time READ_PHONE_STATE is granted for code 4, whether from a
     * tap or from initViews.
     */
    @PermissionGrant(4)
    public void requestContactSuccess() {
        // after more than two wrong passwords, show a captcha instead of logging in
        if (failCount > 2) {
            // Resetting lets the next tap send the request with the typed captcha. For example,
            // failCount 3 shows the captcha and becomes 0, and the next tap finds 0 > 2 false and
            // calls memberData.
            failCount = 0;
            progressbar.setVisibility(View.GONE);
            captcha();
        } else {
            memberData();
        }
    }

    @PermissionDenied(4)
    public void requestContactFailed() {
        ToastUtils.toastS(getActivity(), "没有授权IMEI信息无法登录");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions maps the result to the proxy's grant or denied by request code before the
        // default handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fills name, balance and avatar from the login response, then posts its token to user/index
     * to get per-type course counts.
     */
    private void updateUserInfo(LoginBean response) {
        nickname.setText(response.getData().getUserinfo().getUsername());
        balance.setText("余额:￥" + response.getData().getAccountInfo().getAvailableBalance());
        String imgurl = response.getData().getUserinfo().getUserphoto();
        if (!Utils.isEmpty(imgurl)) {
            imgurl = response.getData().getUserinfo().getUserphoto();
            response.getData().getUserinfo().setUserphoto(imgurl);
        }
        // The default_icon placeholder is shown until the avatar loads.
        Picasso.with(getActivity()).load(imgurl).placeholder(R.drawable.default_icon).into(head);
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", response.getData().getToken());
        map.put("siteId", Constant.SITEID);
        OkHttpUtils.post()
                .url("https://api.portal.example/edu-gateway/user/index")
                .params(map)
                .build()
                .execute(new GenericsCallback<ArchiversNum>(new JsonGenericsSerializator()) {
                    // On a network error nothing is changed, so the counts keep their previous
                    // text.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(ArchiversNum response, int id) {
                        // This code means the account was signed in elsewhere: other subscribers
                        // get the event, and the hosting activity is closed.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // Base type ids 01, 02 and 03 set the public, major and elective
                            // counts, and other ids are skipped. E.g. [{01,5},{03,2}] sets 5 and 2
                            // and leaves major unchanged.
                            if (!response.getData().getTypeStatistic().isEmpty()) {
                                int size = response.getData().getTypeStatistic().size();
                                for (int i = 0; i < size; i++) {
                                    if ("01".equals(response.getData().getTypeStatistic().get(i).getBaseTypeid())) {
                                        publicNeedsNum.setText("" + response.getData().getTypeStatistic().get(i).getCnum());
                                    }
                                    if ("02".equals(response.getData().getTypeStatistic().get(i).getBaseTypeid())) {
                                        majorNum.setText("" + response.getData().getTypeStatistic().get(i).getCnum());
                                    }
                                    if ("03".equals(response.getData().getTypeStatistic().get(i).getBaseTypeid())) {
                                        electiveNum.setText("" + response.getData().getTypeStatistic().get(i).getCnum());
                                    }
                                }
                            } else {
                                // Only an empty list resets all three counts to 0.
                                publicNeedsNum.setText("0");
                                majorNum.setText("0");
                                electiveNum.setText("0");
                            }
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initViews; unregistering when the fragment is
        // destroyed stops events reaching it afterwards.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the captcha row and loads a new image. mid ties the image to this device's login
     * request.
     */
    public void captcha() {
        // Math.random makes each URL different, so Picasso's URL-keyed cache never returns the
        // previous captcha.
        url = "https://api.portal.example/edu-gateway/user/captcha" + "?type=1" + "&random=" + Math.random() + "&mid=" + mid;
        lineCaptcha.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).invalidate("https://api.portal.example/edu-gateway/user/captcha");
        Picasso.with(getActivity()).load(url).into(imgCaptcha);
    }

    /**
     * Tapping the image loads a different captcha through the same path.
     */
    @OnClick(R.id.img_captcha)
    public void changeCaptcha() {
        captcha();
    }

}
