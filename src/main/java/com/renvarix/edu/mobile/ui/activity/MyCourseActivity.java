/*
 * Builds a course list screen of four tabs in a ViewPager driven by a sliding tab strip, each tab
 * a MyCourseFragment created for one filter index. onCreate binds the views, sets the header,
 * hides the shopping cart control and calls dataLoad. dataLoad creates the fragments from TITLES
 * through getFragment and hands them to the pager adapter.
 */
package com.renvarix.edu.mobile.ui.activity;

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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.ui.fragment.MyCourseFragment;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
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
	@BindView(R.id.progressbar)
	ProgressBar progressbar;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	/**
	 * Tab labels in display order. getFragment matches these exact strings, so changing a label
	 * here without changing its case leaves that tab's fragment null.
	 */
	public static String[] TITLES = new String[]{"全部","未学习", "学习中", "已学完"};
	Adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的课程");
		MobclickAgent.onResume(this);
	}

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
	 * Holds fragments and titles in two parallel lists that are filled only through addFragment,
	 * so index i in one always matches index i in the other.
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

	/**
	 * Maps a tab position to a fragment through its label. For example, position 2 reads
	 * TITLES[2], matches the third case and returns MyCourseFragment.newInstance(2). A label that
	 * matches no case returns null, and a position outside TITLES throws.
	 */
	protected Fragment getFragment(int position) {
		Fragment fragment = null;
		switch (TITLES[position]) {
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
		}
		return fragment;
	}

	private void dataLoad() {
		adapter = new Adapter(getSupportFragmentManager());
		for (int i = 0; i < TITLES.length; i++) {
			Fragment fragment = getFragment(i);
			adapter.addFragment(fragment, TITLES[i]);
		}
		viewPager.setAdapter(adapter);
		courseSliding.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
		// Hidden as soon as the pager is set up, so it covers only the synchronous tab creation
		// above.
		progressbar.setVisibility(View.GONE);
	}

}
