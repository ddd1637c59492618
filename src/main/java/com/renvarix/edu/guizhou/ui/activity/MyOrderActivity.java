/*
 * Shows the user's orders in four tabs, each filtered by order status. onCreate binds the views
 * and calls dataLoad. dataLoad asks getFragment for one OrderSubclassFragment per TITLES entry and
 * registers each with its label in an Adapter, which it hands to the pager and the tab strip. The
 * filter given to each fragment is a status-code string taken from the static fields below.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.ui.fragment.OrderSubclassFragment;
import com.renvarix.edu.guizhou.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip courseSliding;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Adapter adapter;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    /**
     * Position i selects the fragment through getFragment, so reordering the labels moves each tab
     * together with its filter.
     */
    public static String[] TITLES = {"全部", "未支付", "已支付", "已取消"};
    //订单状态（01:未支付，20:已支付，40:已取消）
    public static String WHOLE = "";
    public static String ONE = "01";
    public static String TWENTY = "20";
    public static String FORTY = "40";

    /**
     * For example, position 1 reads the label "未支付" and builds a fragment with ONE. A label with
     * no case falls through to return null.
     */
    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (TITLES[position]) {
            case "全部":
                return OrderSubclassFragment.newInstance(WHOLE);
            case "未支付":
                return OrderSubclassFragment.newInstance(ONE);
            case "已支付":
                return OrderSubclassFragment.newInstance(TWENTY);
            case "已取消":
                return OrderSubclassFragment.newInstance(FORTY);
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("我的订单");
        moreBack.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
        // dataLoad uses viewPager, courseSliding and progressbar, so it comes after the binding
        // above.
        dataLoad();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_order_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPageEnd so the analytics page span is paired.
        MobclickAgent.onPageStart("我的订单");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的订单");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.more_back)
    public void moreBack() {
        finish();
    }

    private void dataLoad() {
        adapter = new Adapter(getSupportFragmentManager());
        // Pages are added in TITLES order, which fixes both the swipe order and the tab titles.
        for (int i = 0; i < TITLES.length; i++) {
            adapter.addFragment(getFragment(i), TITLES[i]);
        }
        viewPager.setAdapter(adapter);
        courseSliding.setViewPager(viewPager);
        // Opens on the first tab, which uses the WHOLE filter.
        viewPager.setCurrentItem(0);
        progressbar.setVisibility(View.GONE);
    }

    protected static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<CharSequence> titles = new ArrayList<>();

        /**
         * Appends the fragment and its title together so getItem and getPageTitle stay aligned by
         * index. Duplicates are not checked.
         */
        public void addFragment(Fragment fragment, CharSequence title) {
            fragments.add(fragment);
            titles.add(title);
        }

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list, which addFragment keeps the same length as
            // titles.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
