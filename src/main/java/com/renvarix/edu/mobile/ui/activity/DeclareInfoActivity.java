/*
 * Shows one course credit record, passed in the "data" intent extra, and lets the user submit a
 * credit declaration for it. onCreate fills a read-only form, copies the request values into
 * fields and builds the list of selectable years from the record's reportyear; tapping the year
 * opens a picker that writes into declare_year. Tapping save first asks for READ_PHONE_STATE with
 * request code 5, and only when the generated proxy reports a grant does savedeclare check the
 * form and post it with the device IMEI. The server reply either closes the screen, shows a retry
 * dialog or restores the save button.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.bean.EventBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.YearBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.SIMCardInfo;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.ProgressBar;
import com.renvarix.edu.mobile.widget.picker.YearPicker;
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
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Holds the last toast shown by showToastTips so a new tip can cancel it instead of queuing
     * behind it.
     */
    private Toast mToast = null;
    int position;

    /**
     * Request values for the declaration body; onCreate and savedeclare fill them and toString
     * serializes them, so they must be set before savedeclare sends the request.
     */
    String id, siteId, userid, realname, username, cardno, orgname, courseid, coursename,
            typeid, remark, year, grade, starttime, endtime;

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }
    private void showToastTips(final String tips) {
        // Posting to the UI thread lets showToastTips be called from any thread, and cancelling
        // the previous toast means only the newest tip is visible.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(DeclareInfoActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });

    }
    @Override
    public String toString() {
        // Builds the JSON text sent as the "body" parameter, with every value wrapped in double
        // quotes; for example, a year of 2018 gives "year":"2018", and a field that is still null
        // is written as "null" inside the quotes.
        return "{" +
                "\"id\":" + "\"" + id + "\"" +
                ", \"siteId\":" + "\"" + siteId + "\"" +
                ", \"userid\":" + "\"" + userid + "\"" +
                ", \"realname\":" + "\"" + realname + "\"" +
                ", \"username\":" + "\"" + username + "\"" +
                ", \"cardno\":" + "\"" + cardno + "\"" +
                ", \"orgname\":" + "\"" + orgname + "\"" +
                ", \"courseid\":" + "\"" + courseid + "\"" +
                ", \"coursename\":" + "\"" + coursename + "\"" +
                ", \"typeid\":" + "\"" + typeid + "\"" +
                ", \"remark\":" + "\"" + remark + "\"" +
                ", \"year\":" + "\"" + year + "\"" +
                ", \"grade\":" + "\"" + grade + "\"" +
                ", \"starttime\":" + "\"" + starttime + "\"" +
                ", \"endtime\":" + "\"" + endtime + "\"" +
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
        // The record must arrive as a Serializable extra under "data"; every later line in
        // onCreate reads from it.
        DeclareBean.DataBean.CreditListBean creditListBeen = (DeclareBean.DataBean.CreditListBean) getIntent().getSerializableExtra("data");
        // The course image is loaded from Constant.HOST plus the coursemode path only when
        // coursemode is non-empty and not "default"; otherwise the layout's image stays.
        if (!Utils.isEmpty(creditListBeen.getCoursemode()) && !"default".equals(creditListBeen.getCoursemode())) {
            Picasso.with(this).load(Constant.HOST + creditListBeen.getCoursemode()).into(courseImage);

        }
        courseName.setText(creditListBeen.getCoursename());
        courseTime.setText(creditListBeen.getCredit() + "学时");
        courseTypeName.setText(creditListBeen.getCodeno());
        // Creditstatus picks the label. "02" means the course is already declared, so the save
        // button is hidden and the declared year is shown. "01" and "09" leave the button visible
        // and declare_year untouched, and any unlisted code changes neither.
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
        // The identity fields are filled from the record and disabled, so savedeclare's empty
        // checks fail only when the record itself lacks a value.
        name.setEnabled(false);
        ids.setText(creditListBeen.getCardno());
        ids.setEnabled(false);
        workMonad.setText(creditListBeen.getOrgname());
        workMonad.setEnabled(false);
        //申报保存参数
        starttime = creditListBeen.getStarttime();
        endtime = creditListBeen.getEndtime();
        id = creditListBeen.getId();
        // siteId comes from the app constant, not from the record.
        siteId = Constant.SITEID;
        userid = creditListBeen.getUserid();
        courseid = creditListBeen.getCourseid();
        coursename = creditListBeen.getCoursename();
        typeid = creditListBeen.getTypeid();
        grade = creditListBeen.getGrade();
        // Reportyear becomes the picker's entries: "2018" yields one entry, and "2017,2018" yields
        // two entries in that order. If it is empty, the save button is hidden and data stays
        // empty, so onOptionPicker will only show a toast.
        if (!Utils.isEmpty(years)) {
            if (years.indexOf(',') == -1) {//  判断字符串中是都包含逗号
                YearBean.DataBean dataBean = new YearBean.DataBean();
                dataBean.setCodeName(years);
                data.add(dataBean);
            } else {//  如果字符串中包含逗号,将字符串转成字符数组
                String[] yearlist = me.xiaopan.java.lang.StringUtils.split(years, ',');
                for (int j = 0; j < yearlist.length; j++) {//将每个字符串存放入集合中
                    YearBean.DataBean dataBean = new YearBean.DataBean();
                    dataBean.setCodeName(yearlist[j]);
                    data.add(dataBean);
                }

            }

        } else {
            showToastTips("该课程无适用年度，无法申报");
            saveDelare.setVisibility(View.GONE);

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.delareinfo_activity;
    }

    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the start and end of each visit pair up.
        MobclickAgent.onPageStart("提交申报");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("提交申报");
    }

    @OnClick(R.id.save_delare)
    public void saveDeclare() {
                 /*
             * 动态权限判断
             */
            MPermissions.requestPermissions(this, 5, Manifest.permission.READ_PHONE_STATE);
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
        // Runs only after the grant for code 5 arrives through the proxy, so the IMEI can be read
        // in savedeclare.
        savedeclare();

    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        // On denial nothing is sent and the save button stays visible.
        ToastUtils.toastS(DeclareInfoActivity.this, "没有授权IMEI信息无法申报");

    }

    /*
         * 框架方法
         */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result to MPermissions lets it call the generated proxy, which then calls
        // requestContactSuccess or requestContactFailed; without this forward neither would run.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The field initializer runs when the activity is constructed, so the list exists before
     * onCreate adds the years to it.
     */
    List<YearBean.DataBean> data = new ArrayList<>();

    private void savedeclare() {
        realname = name.getText().toString().trim();
        // username comes from the logged-in session, not from the form.
        username = App.getInstance().getLoginBean().getData().getUserinfo().getUsername();
        cardno = ids.getText().toString().trim();
        orgname = workMonad.getText().toString().trim();
        // year is whatever the picker wrote into declare_year, or the declared year set in
        // onCreate for status "02".
        year = declare_year.getText().toString().trim();
       
        // The checks run in order, and only the first empty field produces a toast; nothing is
        // sent until all four are non-empty.
        if ("".equals(realname)) {
            ToastUtils.toastS(DeclareInfoActivity.this, "真实姓名");
        } else if ("".equals(cardno)) {
            ToastUtils.toastS(DeclareInfoActivity.this, "身份证号");

        } else if ("".equals(orgname)) {
            ToastUtils.toastS(DeclareInfoActivity.this, "工作单位");

        } else if ("".equals(year)) {
            ToastUtils.toastS(DeclareInfoActivity.this, "请选择申报年份");

        } else {
            Map<String, String> map = new HashMap<>();
            // The body is this activity's own toString JSON, so every field assigned above ends up
            // in the request.
            map.put("body", toString());
            map.put("siteId", Constant.SITEID);
            map.put("token", App.getInstance().getLoginBean().getData().getToken());
            map.put("isCustom", "true");
            map.put("method", "select");
            map.put("serviceName", "baseDataService");
            // mid carries the device IMEI, which is why the save path waits for READ_PHONE_STATE.
            map.put("mid", SIMCardInfo.getInstance(this).getImei());
            // Hiding the button and showing the progress bar block a second submission while the
            // request is in flight; the error callback and every reply except the session-conflict
            // one restore them.
            saveDelare.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            OkHttpUtils.post().url("https://api.learning-portal.example/edu-gateway/course/applyCredit")
                    .params(map)
                    .build()
                    .execute(new GenericsCallback<DeclareBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network or parsing failure only restores the button; no message is
                            // shown.
                            saveDelare.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(DeclareBean response, int id) {
                            // A reply code equal to Constant.EXTRUSION means the account is in use
                            // elsewhere; an event tells other screens and this one closes without
                            // restoring the button.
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
                                } else if(response.getData().getResult()){
                                    ToastUtils.toastS(DeclareInfoActivity.this, response.getData().getMessage());
                                    // The "filenumber" event goes out to EventBus subscribers
                                    // before the screen closes.
                                    EventBus.getDefault().post(new MessageDataEvent("filenumber"));
                                    finish();
                                }else {
                                    // A rejected declaration shows the server's message, and
                                    // confirming calls saveDeclare, which asks for the permission
                                    // again and resends the same form.
                                    new AlertDialog.Builder(DeclareInfoActivity.this)
                                            .setTitle("温馨提示!")
                                            .setMessage(response.getData().getMessage())
                                            .setPositiveButton("确定",new DialogInterface.OnClickListener() {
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
    }

    // 获取触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so a tap outside the focused EditText clears its focus and
        // hides the keyboard; the event is still passed on at the end so the tap reaches its
        // target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean hideInputResult = isShouldHideInput(v, ev);
            Log.v("hideInputResult", "zzz-->>"+hideInputResult);
            if (hideInputResult) {
                // v is non-null here because isShouldHideInput returns true only for a non-null
                // EditText.
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null && imm.isActive()) imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch falls strictly outside its box; a null
     * or non-EditText view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Example: an EditText at left 40 and top 200, with width 300 and height 80, spans x
            // 40 to 340 and y 200 to 280. A touch at raw (100, 250) is inside and returns false,
            // while one at (100, 400) returns true. Points exactly on an edge count as outside.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            Log.v("leftTop[]", "zz--left:"+left+"--top:"+top+"--bottom:"+bottom+"--right:"+right);
            Log.v("event", "zz--getX():"+event.getRawX()+"--getY():"+event.getRawY());

            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    public void onOptionPicker(View v) {
        // An empty list means the course had no reportyear, so only a toast is shown.
        if (data != null && data.size() != 0) {
            YearPicker picker = new YearPicker(this, data);
            picker.setOffset(2);
            // The picker opens on the first year in data, and the chosen codename is written to
            // declare_year, which savedeclare reads as the year.
            picker.setSelectedIndex(0);
            picker.setTextSize(14);
            picker.setLabel("年份");
            picker.setOnYearListener(new YearPicker.OnYearListener() {
                @Override
                public void onYeardata(String id, String codename, String codeParent) {
                    declare_year.setText(codename);//把数据加入控件
                    // The chosen entry is also posted to EventBus as an EventBean.
                    EventBus.getDefault().post(new EventBean(id,codename,codeParent));
                }
            });
            picker.show();
        } else {
            ToastUtils.toastS(this, "该课程无适用年度，无法申报");
        }
    }
    @OnClick(R.id.declare_year)
    public void onViewClicked(View view) {//选择年份按钮
                onOptionPicker(view);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the superclass, so key handling is unchanged.
        return super.onKeyDown(keyCode, event);
    }
}
