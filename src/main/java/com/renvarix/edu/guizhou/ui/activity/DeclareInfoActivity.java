/*
 * Shows one course credit record passed in the intent, lets the user pick a declaration year, and
 * submits a declaration to the server. Submitting runs in a fixed order. The submit button
 * requests the phone-state permission with code 5, and onRequestPermissionsResult hands the result
 * to MPermissions. MPermissions then calls requestContactSuccess or requestContactFailed, and only
 * the success path reaches savedeclare. The request values are stored in fields and serialized by
 * toString as the body parameter, and the year list built in onCreate feeds the picker, whose
 * choice fills declare_year.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.DeclareBean;
import com.renvarix.edu.guizhou.bean.EventBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.YearBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.builder.PostFormBuilder;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.utils.SIMCardInfo;
import com.renvarix.edu.guizhou.utils.Utils;
import com.renvarix.edu.guizhou.widget.ProgressBar;
import com.renvarix.edu.guizhou.widget.picker.YearPicker;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DeclareInfoActivity extends BaseActivity {
    @BindView(R.id.course_image)
    ImageView courseImage;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.course_time)
    TextView courseTime;
    @BindView(R.id.course_amount)
    TextView courseAmount;
    @BindView(R.id.yearly)
    TextView yearly;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.ids)
    EditText ids;
    @BindView(R.id.work_monad)
    EditText workMonad;
    @BindView(R.id.declare_year)
    TextView declare_year;
    @BindView(R.id.save_delare)
    Button saveDelare;
    @BindView(R.id.course_type_name)
    TextView courseTypeName;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * The fields from realname to orgname hold the request values that toString writes; most are
     * copied from the intent record in onCreate and the rest are read from the form in
     * savedeclare.
     */
    String realname;
    String username;
    String cardno;
    String id;
    int position;
    String siteId;
    String userid;
    String courseid;
    String coursename;
    String typeid;
    String grade;
    String starttime;
    String endtime;
    String remark;
    String year;
    String orgname;
    @BindView(R.id.more_back)
    LinearLayout more_back;

    /**
     * Last toast shown by showToastTips, kept so the next tip can cancel it.
     */
    private Toast mToast = null;

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @BindView(R.id.title)
    TextView title;

    /**
     * JSON body sent with the declare request.
     */
    @Override
    public String toString() {
        // Each value is placed between double quotes as it stands, so a field that is still null
        // is written as the text null.
        return "{" +
                "\"id\":\"" + id + '\"' +
                ", \"siteId\":\"" + siteId + '\"' +
                ", \"userid\":\"" + userid + '\"' +
                ", \"realname\":\"" + realname + '\"' +
                ", \"username\":\"" + username + '\"' +
                ", \"cardno\":\"" + cardno + '\"' +
                ", \"orgname\":\"" + orgname + '\"' +
                ", \"courseid\":\"" + courseid + '\"' +
                ", \"coursename\":\"" + coursename + '\"' +
                ", \"typeid\":\"" + typeid + '\"' +
                ", \"remark\":\"" + remark + '\"' +
                ", \"year\":\"" + year + '\"' +
                ", \"grade\":\"" + grade + '\"' +
                ", \"starttime\":\"" + starttime + '\"' +
                ", \"endtime\":\"" + endtime + '\"' +
                '}';
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.getInstance().addACtivity(this);
        title.setVisibility(View.VISIBLE);
        title.setText("申报信息");
        more_back.setVisibility(View.VISIBLE);
        // The record must arrive under the extra key "data"; everything shown and sent below is
        // read from it.
        DeclareBean.DataBean.CreditListBean creditListBeen = (DeclareBean.DataBean.CreditListBean) getIntent().getSerializableExtra("data");
        // The image is loaded only when coursemode holds something other than empty or "default",
        // and that value is appended to Constant.HOST.
        if (!Utils.isEmpty(creditListBeen.getCoursemode()) && !"default".equals(creditListBeen.getCoursemode())) {
            Picasso.with(this).load(Constant.HOST + creditListBeen.getCoursemode()).into(courseImage);
        }
        courseName.setText(creditListBeen.getCoursename());
        courseTime.setText(creditListBeen.getCredit() + "学时");
        courseTypeName.setText(creditListBeen.getCodeno());
        // Status "02" means the record is already declared, so the submit button is hidden and the
        // stored year is shown. For "01", "09" or any other value declare_year stays empty, and
        // savedeclare refuses to send until a year is picked.
        switch (creditListBeen.getCreditstatus()) {
            case "01"://未申报
                courseAmount.setText("未申报");
                break;
            case "02"://申报成功
                courseAmount.setText("申报成功");
                saveDelare.setVisibility(View.GONE);
                declare_year.setText(creditListBeen.getYear());
                break;
            case "09"://申报失败
                courseAmount.setText("申报失败");
                break;
        }
        String years = creditListBeen.getReportyear();
        yearly.setText("适用年度:" + years);
        name.setText(creditListBeen.getRealname());
        name.setEnabled(false);
        ids.setText(creditListBeen.getCardno());
        ids.setEnabled(false);
        workMonad.setText(creditListBeen.getOrgname());
        // Name, ID number and work unit come from the record and are locked, so savedeclare reads
        // back exactly what was passed in.
        workMonad.setEnabled(false);
        starttime = creditListBeen.getStarttime();
        endtime = creditListBeen.getEndtime();
        id = creditListBeen.getId();
        // The site id comes from the constant, not from the record.
        siteId = Constant.SITEID;
        userid = creditListBeen.getUserid();
        courseid = creditListBeen.getCourseid();
        coursename = creditListBeen.getCoursename();
        typeid = creditListBeen.getTypeid();
        grade = creditListBeen.getGrade();
        // Splits reportyear on commas into picker entries: "A,B" gives two entries with code names
        // "A" and "B", and a value without a comma gives one entry. An empty value leaves the list
        // empty and hides the submit button.
        if (!Utils.isEmpty(years)) {
            if (years.indexOf(',') == -1) {
                YearBean.DataBean dataBean = new YearBean.DataBean();
                dataBean.setCodeName(years);
                data.add(dataBean);
            } else {
                String array[] = me.xiaopan.java.lang.StringUtils.split(years, ',');
                for (int j = 0; j < array.length; j++) {
                    YearBean.DataBean dataBean = new YearBean.DataBean();
                    dataBean.setCodeName(array[j]);
                    data.add(dataBean);
                }
            }
        } else {
            showToastTips("该课程无适用年度，无法申报");
            saveDelare.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread, and cancels the previous toast
     * so quick repeats replace each other rather than queue.
     */
    private void showToastTips(final String tips) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null)
                    mToast.cancel();
                mToast = Toast.makeText(DeclareInfoActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.delareinfo_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking under this name, ended with the same name in onPause.
        MobclickAgent.onPageStart("提交申报");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("提交申报");
    }

    @OnClick(R.id.save_delare)
    public void saveDeclare() {
        // Does not submit directly. Request code 5 must match the @PermissionGrant and
        // @PermissionDenied handlers below, and only the grant path calls savedeclare.
        MPermissions.requestPermissions(this, 5, "android.permission.READ_PHONE_STATE");
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
        savedeclare();
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        ToastUtils.toastS(this, "没有授权IMEI信息无法申报");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwarding the result to MPermissions is what triggers the annotated handlers; without
        // it neither would run.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Reads the form into the request fields and stops with a toast at the first empty one,
     * checking name, ID number, work unit and then year, before posting the declaration.
     */
    private void savedeclare() {
        realname = name.getText().toString().trim();
        // The username comes from the login session, not from the form; this and the token below
        // need a logged-in user.
        username = App.getInstance().getLoginBean().getData().getUserinfo().getUsername();
        cardno = ids.getText().toString().trim();
        orgname = workMonad.getText().toString().trim();
        year = declare_year.getText().toString().trim();
        if ("".equals(realname)) {
            ToastUtils.toastS(this, "真实姓名");
            return;
        } else if ("".equals(cardno)) {
            ToastUtils.toastS(this, "身份证号");
            return;
        } else if ("".equals(orgname)) {
            ToastUtils.toastS(this, "工作单位");
            return;
        } else if ("".equals(year)) {
            ToastUtils.toastS(this, "请选择申报年份");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("isCustom", "true");
        map.put("method", "select");
        map.put("serviceName", "baseDataService");
        // The IMEI is read here, which is why the phone-state permission is requested before this
        // method can run.
        map.put("mid", SIMCardInfo.getInstance(this).getImei());
        // The button is hidden and the progress bar shown while the request runs, so the form
        // cannot be sent twice. Both are restored on error and on any reply except the
        // account-conflict code.
        saveDelare.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://api.training-portal.example/edu-gateway/course/applyCredit");
        builder.params(map).build().execute(new GenericsCallback<DeclareBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or parse failures only restore the button; no message is shown.
                saveDelare.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(DeclareBean response, int id) {
                // The account-conflict code posts a MessageDataEvent carrying that code to other
                // listeners and closes this screen without restoring the button.
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(DeclareInfoActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else {
                    saveDelare.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    // An error reply may carry no data at all.
                    if (response.getData() == null) {
                        ToastUtils.toastS(DeclareInfoActivity.this, "申报失败");
                    } else if (response.getData().getResult()) {
                        // On success the server message is shown, a "filenumber" event is posted
                        // to listeners, and the screen closes.
                        ToastUtils.toastS(DeclareInfoActivity.this, response.getData().getMessage());
                        EventBus.getDefault().post(new MessageDataEvent("filenumber"));
                        finish();
                    } else {
                        // A refused declaration shows the server message in a dialog whose OK
                        // button calls saveDeclare, which asks for the permission again and
                        // resends the same form.
                        new AlertDialog.Builder(DeclareInfoActivity.this).setTitle("温馨提示!").setMessage(response.getData().getMessage()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                saveDeclare();
                            }
                        }).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-down events are checked, and every event still goes on to super so normal
        // touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean hideInputResult = isShouldHideInput(v, ev);
            Log.v("hideInputResult", "zzz-->>" + hideInputResult);
            // hideInputResult is true only when v is a non-null EditText, so v is never null when
            // clearFocus is called here.
            if (hideInputResult) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (v != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要收起键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean hideInput = false;

        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Bounds are the window position plus the view size; for example, a left of 10 and a
            // width of 100 give a right of 110.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            Log.v("leftTop[]", "zz--left:" + left + "--top:" + top + "--bottom:" + bottom + "--right:" + right);
            Log.v("event", "zz--getX():" + event.getRawX() + "--getY():" + event.getRawY());
            if (!(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom)) {
                hideInput = true;
            }

        }
        return hideInput;
    }

    @OnClick(R.id.declare_year)
    public void onViewClicked(View view) {
        onOptionPicker(view);
    }

    /**
     * Picker entries, filled in onCreate; the initializer runs at construction, before onCreate
     * adds to the list.
     */
    List<YearBean.DataBean> data = new ArrayList<>();

    public void onOptionPicker(View view) {
        // The list is empty when reportyear was empty, so the picker is not opened.
        if (data == null || data.size() == 0) {
            ToastUtils.toastS(this, "该课程无适用年度，无法申报");
            return;
        }
        YearPicker picker = new YearPicker(this, data);
        picker.setOffset(2);
        // Preselects the first year in the list.
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setLabel("年份");
        picker.setOnYearListener(new YearPicker.OnYearListener() {

            @Override
            public void onYeardata(String id, String codename, String codeParent) {
                declare_year.setText(codename);
                EventBus.getDefault().post(new EventBean(id, codename, codeParent));
            }
        });
        picker.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Adds nothing to the default key handling.
        return super.onKeyDown(keyCode, event);
    }

}
