/*
 * Shows the user's courses in four swipeable tabs, "全部", "未学习", "学习中" and "已学完", each backed by a
 * MyCourseFragment created with the status index 0 to 3. onCreate sets up the title bar and then
 * calls dataLoad, which builds one fragment per entry of TITLES through getFragment, hands them to
 * the nested Adapter, and ties the pager to the PagerSlidingTabStrip. Because every fragment is
 * made up front and nothing is fetched here, the progress bar is hidden as soon as the tabs are in
 * place. onResume and onPause pair Umeng page and session calls under the same page name.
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
import com.renvarix.edu.guizhou.ui.fragment.MyCourseFragment;
import com.renvarix.edu.guizhou.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip courseSliding;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab order and tab labels both come from this array; getFragment switches on these exact
     * strings, so renaming an entry without updating its case makes that tab's fragment null.
     */
    public static String[] TITLES = {"全部", "未学习", "学习中", "已学完"};
    Adapter adapter;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shopping cart icon from the shared title bar is hidden on this screen.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("我的课程");
        moreBack.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
        dataLoad();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_courese_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的课程");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的课程");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.more_back)
    public void moreBack() {
        finish();
    }

    /**
     * Maps a tab position to a fragment through its title, e.g. position 2 gives "学习中" and then
     * MyCourseFragment.newInstance(2); a position outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException when TITLES is read.
     */
    protected Fragment getFragment(int position) {
        String title = TITLES[position];
        Fragment fragment=null;
        switch (title) {
            case "全部":
                 fragment = MyCourseFragment.newInstance(0);
                break;
            case "未学习":
                fragment = MyCourseFragment.newInstance(1);
                break;
            case "学习中":
                fragment = MyCourseFragment.newInstance(2);
                break;
            case "已学完":
                fragment = MyCourseFragment.newInstance(3);
                break;
            default:
                break;
        }
        return fragment;

    }

    /**
     * All four fragments are created before the pager is given the adapter, so getCount is already
     * 4 when the pager first asks for pages.
     */
    private void dataLoad() {
        adapter = new Adapter(getSupportFragmentManager());
        for (int i = 0; i < TITLES.length; i++) {
            adapter.addFragment(getFragment(i), TITLES[i]);
        }
        viewPager.setAdapter(adapter);
        // The tab strip reads its labels from the adapter's getPageTitle, i.e. the entries of
        // TITLES.
        courseSliding.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Keeps fragments and titles as two parallel lists; addFragment is the only way to add, so the
     * same index in each list always refers to the same tab.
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
            // FragmentPagerAdapter asks for an item only when the FragmentManager has no fragment
            // for that position, so after a restore the list entry may not be the instance on
            // screen.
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
