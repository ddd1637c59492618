/*
 * Shows a declaration list screen with four tabs of MyDeclareFragment, one per status index, plus
 * a year button for choosing a year. On creation it builds the tabs and then requests the year
 * list from the server using the login token. If the reply's code reports a login elsewhere, the
 * screen closes; otherwise the reply fills the data list that the year picker reads. Choosing a
 * year updates the button text and posts an EventBean on the default EventBus for any subscriber.
 * The picker opens only once data holds entries, so taps before a successful reply show a message
 * instead.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.EventBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.YearBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.fragment.MyDeclareFragment;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.renvarix.edu.mobile.widget.picker.YearPicker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的申报
 */
public class MyDeclareActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip courseSliding;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.years)
    Button year;
    /**
     * Tab labels in order. dataLoad passes each label's index to MyDeclareFragment.newInstance, so
     * position 0 gets the first label, and so on.
     */
    public static String[] TITLES = new String[]{"全部", "未申报", "申报失败", "申报成功"};
    Adapter adapter;
    /**
     * Year options for the picker, filled from getyear's response. The list stays empty until
     * then, and onOptionPicker refuses to open while it is empty.
     */
    List<YearBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("我的申报");
        moreBack.setVisibility(View.VISIBLE);
        dataLoad();
        getyear();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_declare_activity;
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的申报");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的申报");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.more_back)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.years)
    public void yearClick(View view) {
        onOptionPicker(view);
    }

    protected static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<CharSequence> titles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, CharSequence title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    protected Fragment getFragment(int position) {
        return MyDeclareFragment.newInstance(position);
    }

    private void dataLoad() {
        adapter = new Adapter(getSupportFragmentManager());
        for (int i = 0; i < TITLES.length; i++) {
            Fragment fragment = MyDeclareFragment.newInstance(i);
            adapter.addFragment(fragment, TITLES[i]);
        }
        viewPager.setAdapter(adapter);
        courseSliding.setViewPager(viewPager);
    }

    public void getyear() {
        Map<String, String> map = new HashMap<>();
        // Reads the token from the login state held by App. This request is sent right after
        // dataLoad in onCreate, so login data must already exist when the screen opens.
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("siteId", Constant.SITEID);
        map.put("serviceName", "baseDataService");
        map.put("method", "select");
        map.put("body", "{0:{\"basetype\":13}}");
        OkHttpUtils.post()
                .url("https://api.sample.example/edu-gateway/rest/single")
                .params(map)
                .build()
                .execute(new GenericsCallback<YearBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(final YearBean response, int id) {
                        // A response code equal to Constant.EXTRUSION means the account is logged
                        // in elsewhere. The user is told, a MessageDataEvent carrying that code is
                        // posted for any subscriber, and this screen closes without touching data.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(MyDeclareActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            finish();
                        } else {
                            // The year button is made visible for any other code, even when the
                            // response carries no data; in that case the picker later refuses to
                            // open.
                            year.setVisibility(View.VISIBLE);
                            if (response.getData() != null) {
                                data.addAll(response.getData());
                                // Inserts a synthetic entry with a null id and null parent at
                                // index 0. If the server returns two years, data becomes that
                                // entry followed by the two years. Each call appends, so a
                                // repeated getyear would duplicate the years and add another
                                // leading entry.
                                YearBean.DataBean dataBean = new YearBean.DataBean();
                                dataBean.setCodeName("全部");
                                dataBean.setId(null);
                                dataBean.setCodeParent(null);
                                data.add(0, dataBean);
                            }
                        }


                    }
                });

    }

    public void onOptionPicker(View view) {
        // Opens only when data has entries, which requires a successful reply with non-null data;
        // otherwise it shows a toast.
        if (data!=null && data.size()!=0) {
            YearPicker picker = new YearPicker(this, data);
            picker.setOffset(2);
            // Index 0 preselects the inserted all-years entry, which always sits first after a
            // successful reply.
            picker.setSelectedIndex(0);
            picker.setTextSize(14);
            picker.setLabel("年份");
            picker.setOnYearListener(new YearPicker.OnYearListener() {
                @Override
                public void onYeardata(String id, String codename, String codeParent) {
                    year.setText(codename);
                    EventBus.getDefault().post(new EventBean(id, codename, codeParent));
                }
            });
            picker.show();
        }else {
            ToastUtils.toastS(this, "该课程无适用年度，无法申报");

        }
    }
}
