/*
 * Shows one course. onCreate reads courseId and from out of the intent and takes userId and token
 * from the login held by App, using empty strings when logged out. It then posts a detail request.
 * A successful reply is stored in App for the three tab fragments and drives dataLoad, which fills
 * the header and builds the brief, catalog and comment pages. The add-to-cart button posts a
 * second request, and its success is broadcast over EventBus. In both replies, code EXTRUSION
 * means the account was logged in elsewhere: the screen posts that code as an event and closes.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.fragment.CoureCatalogFragment;
import com.renvarix.edu.mobile.ui.fragment.CoureCommentFragment;
import com.renvarix.edu.mobile.ui.fragment.CoureDetailsBriefFragment;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情: 简介, 目录, 评论三页; 加入购物车; 购物车入口.
 * from: "1" 从课程列表或购物车进入; "2" 从我的课程或视频学习回来, 目录里的课件可以播放
 */
public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab titles in page order. getPageTitle indexes this array by the same position as the
     * fragments array in dataLoad, so both must keep three entries in matching order.
     */
    public static String[] TITLES = {"简介", "目录", "评论"};
    String courseId;
    String from;
    String userId;
    String token;
    /**
     * Set from Constant.SITEID when the activity is constructed. It is written into both request
     * bodies.
     */
    String siteId = Constant.SITEID;
    ViewPager viewPager;
    ProgressBar progressbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.course_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getStringExtra("courseId");
        from = getIntent().getStringExtra("from");
        // This goes through the BaseActivity override, which also shows the layout's title view.
        setTitle("课程详情");
        findViewById(R.id.more_back).setVisibility(View.VISIBLE);
        findViewById(R.id.more_back).setOnClickListener(this);
        findViewById(R.id.shopping_car).setOnClickListener(this);
        findViewById(R.id.add_shopping_car).setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        // userId and token must be set before request(), because toString() and the token
        // parameter read them. When logged out they are empty strings, not null, so the body holds
        // userId=''.
        if (Constant.isLogin) {
            userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
            token = App.getInstance().getLoginBean().getData().getToken();
        } else {
            userId = "";
            token = "";
        }
        request();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_back:
                finish();
                break;
            case R.id.shopping_car:
                // Both cart buttons need a login at click time; a logged-out user only gets a
                // "please log in" toast.
                if (Constant.isLogin) {
                    startActivity(new Intent(this, ShoppingCarActivity.class));
                } else {
                    ToastUtils.toastS(this, "请登录");
                }
                break;
            case R.id.add_shopping_car:
                if (Constant.isLogin) {
                    addShoppingCar();
                } else {
                    ToastUtils.toastS(this, "请登录");
                }
                break;
        }
    }

    //课程详情
    @Override
    public String toString() {
        // Builds the detail request body by hand, inserting the values as they are. For courseId
        // 12 and a logged-out user it starts {courseId='12', userId='', and ends with the siteId.
        return "{courseId='" + courseId + "', userId='" + userId + "', siteId='" + siteId + "'}";
    }

    //加入购物车
    public String toStrings() {
        // Builds the add-to-cart body, with the course id sent under the key cids. For courseId 12
        // and userId 7 it reads {userId="7", siteId="…", cids="12"}.
        return "{userId=\"" + userId + "\", siteId=\"" + siteId + "\", cids=\"" + courseId + "\"}";
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        // The hand-built string travels as a form parameter named body, next to token and siteId,
        // in a single POST.
        map.put("body", toString());
        map.put("token", token);
        map.put("siteId", Constant.SITEID);
        // JsonGenericsSerializator parses the reply into CourseDeatilsBean. Both onError and
        // onResponse hide the progress bar before doing anything else.
        OkHttpUtils.post().url(Utils.andUrl(Constant.COURSEDETAIL)).params(map).build().execute(new GenericsCallback<CourseDeatilsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressbar.setVisibility(View.GONE);
                ToastUtils.toastS(CourseDetailsActivity.this, "请求失败");
            }

            @Override
            public void onResponse(CourseDeatilsBean response, int id) {
                progressbar.setVisibility(View.GONE);
                // EXTRUSION is checked before SUCCESS. Any other code, including a missing one, is
                // reported as "course does not exist".
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(CourseDetailsActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else if (Constant.SUCCESS.equals(response.getCode())) {
                    //三个分页都从App读取课程详情
                    App.getInstance().setCourseDeatilsBean(response);
                    // The fragments and the pager adapter are created only here, so the pages stay
                    // empty when the request fails or returns another code.
                    dataLoad(response.getData().getCourse());
                } else {
                    ToastUtils.toastS(CourseDetailsActivity.this, "课程不存在");
                }
            }
        });
    }

    private void dataLoad(CourseDeatilsBean.DataBean.CourseBean course) {
        ((TextView) findViewById(R.id.course_name)).setText(course.getCname());
        ((TextView) findViewById(R.id.course_time)).setText(course.getCreditnum() + "学时");
        ((TextView) findViewById(R.id.course_amount)).setText("￥" + course.getCcost());
        // The image path from the reply gets Constant.HOST put in front of it. default_icon shows
        // while the image loads.
        Picasso.with(this).load(Constant.HOST + course.getCimage()).placeholder(R.drawable.default_icon).into((ImageView) findViewById(R.id.course_image));
        //courseStatus "02": 已购课程, 不再加入购物车
        findViewById(R.id.add_shopping_car).setVisibility("02".equals(course.getCourseStatus()) ? View.GONE : View.VISIBLE);
        // Handed over through a static field, so it must be set before the fragments below are
        // created. Every CoureCatalogFragment shares this value.
        CoureCatalogFragment.from = from;
        // One instance of each page is created per successful reply. The adapter returns these
        // same instances by position instead of building new ones.
        final Fragment[] fragments = {new CoureDetailsBriefFragment(), new CoureCatalogFragment(), new CoureCommentFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.course_sliding)).setViewPager(viewPager);
    }

    private void addShoppingCar() {
        Map<String, String> map = new HashMap<>();
        map.put("body", toStrings());
        map.put("token", token);
        // Sends only body and token, because the site id already sits inside the body from
        // toStrings().
        OkHttpUtils.post().url(Constant.ADDSHOPPINGCAR).params(map).build().execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.toastS(CourseDetailsActivity.this, "请求失败");
            }

            @Override
            public void onResponse(AddShoppingCarBean response, int id) {
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(CourseDetailsActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else if (Constant.SUCCESS.equals(response.getCode()) && "SUCCESS".equals(response.getData())) {
                    ToastUtils.toastS(CourseDetailsActivity.this, "已加入购物车");
                    //购物车页面收到后刷新列表和角标
                    EventBus.getDefault().post(new MessageDataEvent(Constant.Messageabel.ADDSHOPPING));
                } else {
                    ToastUtils.toastS(CourseDetailsActivity.this, response.getMessage());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for the analytics agent. This onPageStart pairs with onPageEnd in onPause
        // under the same page name.
        MobclickAgent.onPageStart("课程详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程详情");
    }

    /**
     * Reply model for the add-to-cart call, with code, data and message all kept as strings. It
     * has getters only and is filled by the callback's JSON serializer.
     */
    class AddShoppingCarBean {
        private String code;
        private String data;
        private String message;

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }
    }
}
