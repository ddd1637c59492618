/*
 * Shows the user's declarations in four swipeable tabs of MyDeclareFragment, indexed 0 to 3, plus
 * a year button that filters them through EventBus. dataLoad builds the tabs once from TITLES.
 * getyear fetches the year list from the gateway and fills data, putting a "全部" entry first.
 * onOptionPicker shows a YearPicker over that list and, on a choice, updates the button and posts
 * an EventBean with the chosen id, name and parent. If the server reports the account is logged in
 * elsewhere, getyear shows a toast, posts a MessageDataEvent and closes the activity.
 */
package com.renvarix.edu.guizhou.ui.activity;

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

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.EventBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.YearBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.ui.fragment.MyDeclareFragment;
import com.renvarix.edu.guizhou.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.renvarix.edu.guizhou.widget.picker.YearPicker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyDeclareActivity extends BaseActivity {
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip courseSliding;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index in this array is the value passed to MyDeclareFragment.newInstance, so position 2
     * ("申报失败") creates newInstance(2).
     */
    public static String[] TITLES = {"全部", "未申报", "申报失败", "申报成功"};
    @BindView(R.id.years)
    Button year;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    Adapter adapter;
    /**
     * Shared between getyear, which appends to it, and onOptionPicker, which reads it; it starts
     * empty, so the picker is refused until a successful response arrives.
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
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_declare_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的申报");
        MobclickAgent.onResume(this);
    }

    @Override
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

    /**
     * Same mapping as the loop in dataLoad: the position is passed through unchanged as the
     * fragment index.
     */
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

    /**
     * Sends a form POST naming the base data service and method, with the login token and site id,
     * and a JSON body that selects base data by a fixed basetype. The response is parsed as
     * YearBean on the callback.
     */
    public void getyear() {
        Map<String, String> map = new HashMap<String, String>();
        // Reads the token through getLoginBean().getData(), so this call needs the user to be
        // logged in.
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("siteId", Constant.SITEID);
        map.put("serviceName", "baseDataService");
        map.put("method", "select");
        map.put("body", "{0:{\"basetype\":13}}");
        OkHttpUtils.post().url("https://api.edu-portal.example/edu-gateway/rest/single").params(map).build().execute(new GenericsCallback<YearBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(YearBean response, int id) {
                // Checked before anything else so a session that was pushed off never shows the
                // year button or touches data.
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(MyDeclareActivity.this, "您的账号在其它端口登录,请重新登录");
                    //发送其他端口登录事件
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    MyDeclareActivity.this.finish();
                    // Returns after finish() so the rest of the handler does not run on a closing
                    // activity.
                    return;
                }
                // Shown even when getData() is null, in which case data stays as it was and a tap
                // still ends in the toast.
                year.setVisibility(View.VISIBLE);
                if (response.getData() != null) {
                    // Appends rather than replaces; each successful call adds the server years
                    // again plus another "全部" at index 0.
                    data.addAll(response.getData());
                    // Placeholder entry with null id and codeParent; picking it posts an EventBean
                    // with those nulls and sets the button text to "全部".
                    YearBean.DataBean dataBean=new YearBean.DataBean();
                    dataBean.setCodeName("全部");
                    dataBean.setId(null);
                    dataBean.setCodeParent(null);
                    data.add(0,dataBean);
                }

            }
        });
    }

    public void onOptionPicker(View view) {
        // data is created at declaration and never reassigned in this class, so the size check is
        // the one that picks the branch.
        if (data != null && data.size() != 0) {
            YearPicker picker = new YearPicker(this, data);
            picker.setOffset(2);
            // Index 0 is the "全部" entry inserted by getyear whenever a response had data.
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
        } else {
            ToastUtils.toastS(this, "该课程无适用年度，无法申报");
        }
    }

    /**
     * Same parallel-list adapter as in MyCourseActivity: addFragment appends to both lists,
     * getCount follows the fragment list and getPageTitle supplies the tab labels.
     */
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
}
