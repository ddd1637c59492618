/*
 * Shows the user's exams in four swipeable tabs, one for each status filter. onCreate binds the
 * views and sets the header, then calls dataLoad. dataLoad builds one MyExaminationFragment for
 * each entry in TITLES, loads them into an Adapter and attaches the pager to the tab strip.
 * getFragment maps a tab label to the integer status passed to newInstance, so the TITLES order
 * and the switch cases must stay in step.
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
import com.renvarix.edu.guizhou.ui.fragment.MyExaminationFragment;
import com.renvarix.edu.guizhou.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyExaminationActivity extends BaseActivity {
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip courseSliding;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    Adapter adapter;
    /**
     * Each label is also a switch key in getFragment, so renaming one without renaming its case
     * there makes that tab's fragment null.
     */
    public static String[] TITLES = {"全部", "未考试", "未通过", "已通过"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any use of the annotated fields below, which stay null until the binding
        // is made.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("我的考试");
        moreBack.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
        // Runs once per creation and builds the tabs synchronously, with no network call.
        dataLoad();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_examination_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd so that analytics can pair the start
        // and end of the page.
        MobclickAgent.onPageStart("我的考试");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的考试");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.more_back)
    public void onClick() {
        finish();
    }

    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        // Matches on the label, not the index. For position 2 the label "未通过" gives
        // newInstance(2), so with the current order the status integer equals the tab position.
        switch (TITLES[position]) {
            case "全部":
                return MyExaminationFragment.newInstance(0);

            case "未考试":
                return MyExaminationFragment.newInstance(1);

            case "未通过":
                return MyExaminationFragment.newInstance(2);

            case "已通过":
                return MyExaminationFragment.newInstance(3);
        }
        // Reached only when the label has no case, so the result is null.
        return fragment;
    }

    private void dataLoad() {
        adapter = new Adapter(getSupportFragmentManager());
        for (int i = 0; i < TITLES.length; i++) {
            adapter.addFragment(getFragment(i), TITLES[i]);
        }
        // The tab strip is attached after the adapter is set, so the pager already holds all four
        // pages when the strip reads them.
        viewPager.setAdapter(adapter);
        courseSliding.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Hidden without any condition once the tabs exist, because nothing here loads
        // asynchronously.
        progressbar.setVisibility(View.GONE);
    }

    protected static class Adapter extends FragmentPagerAdapter {

        /**
         * Kept parallel with titles: addFragment appends to both lists, so index i in each refers
         * to the same tab.
         */
        private List<Fragment> fragments = new ArrayList<>();
        private List<CharSequence> titles = new ArrayList<>();

        public void addFragment(Fragment fragment, CharSequence title) {
            fragments.add(fragment);
            titles.add(title);
        }

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one, and FragmentPagerAdapter asks
            // for it only when the manager has no fragment for that position yet.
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
