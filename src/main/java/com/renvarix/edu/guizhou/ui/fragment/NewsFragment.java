/*
 * Builds the news tab screen: it hides the cart button, shows a title, and requests the list of
 * news categories when lazyFetchData runs. dataLoad turns each category into a
 * NewsSubclassFragment page keyed by the category id. It then binds the pager to the sliding tab
 * strip, whose labels are the category names held by the nested Adapter.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.InformationBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip course_sliding;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Adapter mAdapter;
    /**
     * Categories from the last reply; getFragment indexes into this list, so it must be filled
     * first, which dataLoad does before its loop.
     */
    List<InformationBean.DataBean.NewstypeBean> newstypeBeanList;




    /**
     * Builds a new page for the category at position; calling it again gives a new fragment rather
     * than reusing one.
     */
    protected Fragment getFragment(final int position) {
        Fragment fragment = NewsSubclassFragment.newInstance(newstypeBeanList.get(position).getId());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_fragment;
    }

    @Override
    public void initViews() {
        shoppingCar.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText("资讯");

    }

    @Override
    protected void lazyFetchData() {
        information();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Both branches show the same "not yet available" toast, so the search button only shows this
     * message.
     */
    @OnClick(R.id.search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                ToastUtils.toastS(getActivity(), "暂未开放...");
                break;
            default:
                ToastUtils.toastS(getActivity(), "暂未开放...");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("资讯"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("资讯"); //统计页面
    }

    /**
     * Sends a fixed body with a single column id plus the site id, and attaches no token. The
     * error callback does nothing, so a failed request leaves the pager as it was.
     */
    public void information() {
        Map<String, String> map = new HashMap<>();
        map.put("body", "{\"columnid\":\"1f41295882884016900815e5148f4352\"}");
        map.put("siteId", Constant.SITEID);
        OkHttpUtils
                .post()
                .url("https://api.edu-portal.example/edu-gateway/channel/getIndexNews")
                .params(map)
                .build()
                .execute(new GenericsCallback<InformationBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(InformationBean response, int id) {
                        // Same signed-in-elsewhere handling as the list screens: tell the user,
                        // post the event and close the activity.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            dataLoad(response);

                        }
                    }
                });
    }

    /**
     * Rebuilds the adapter from scratch for each reply. Pages are owned by the child fragment
     * manager because they live inside this fragment, and an empty category list gives a pager
     * with no pages.
     */
    private void dataLoad(InformationBean response) {
        newstypeBeanList = response.getData().getNewstype();
        mAdapter = new Adapter(getChildFragmentManager());
        for (int i = 0; i < newstypeBeanList.size(); i++) {
            mAdapter.addFragment(getFragment(i), newstypeBeanList.get(i).getName());
        }
        // The adapter is set before the strip is bound so the strip finds pages and titles when it
        // reads the pager.
        viewPager.setAdapter(mAdapter);
        course_sliding.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }


    /**
     * Holds pages and their tab titles in two parallel lists. addFragment appends to both, so
     * index i in each refers to the same category.
     */
    protected static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<Fragment>();
        private List<CharSequence> titles = new ArrayList<CharSequence>();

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

        /**
         * Page count equals the number of addFragment calls made on this instance.
         */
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
