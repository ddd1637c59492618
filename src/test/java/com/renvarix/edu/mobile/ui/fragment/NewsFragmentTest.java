/*
 * Tests the news tab. Before each test, MainActivity is started and the tab-bar entry tapped, so
 * news is the fragment in main_container. The channels fetched become three sliding tabs, and the
 * first channel's page holds a RecyclerView of three items. A tapped item starts the article
 * screen, which is built from the started intent. The other tests drive load-more and refresh
 * through the page's SwipeToLoadLayout and make requests fail by changing the gateway property.
 * They check that spinners stop, the list is kept and an error toast shows.
 */
package com.renvarix.edu.mobile.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.activity.MainActivity;
import com.renvarix.edu.mobile.ui.activity.NewsDetailsAcitivity;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    ActivityController<MainActivity> main;
    NewsFragment news;

    /** The news tab, opened from MainActivity's tab bar. */
    @Before
    public void openNewsTab() {
        // MainActivity opens on its first tab, and idling lets its requests finish before the tab
        // bar is used.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        gateway.idle();
        // Switching tabs puts the news fragment in main_container, where it is read back.
        main.get().findViewById(R.id.tv_message).performClick();
        gateway.idle();
        news = (NewsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @After
    public void closeMain() {
        main.pause().stop().destroy();
    }

    private View channelPage() {
        // The pager's first child is the first channel's page, and only that page is read here.
        return ((ViewGroup) news.getView().findViewById(R.id.viewPager)).getChildAt(0);
    }

    private String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.news_title)).getText().toString();
    }

    @Test
    public void channelsBecomeTabsAndAnItemOpensItsArticle() {
        // The sliding strip's first child holds one text view per channel, in channel order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.course_sliding)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("通知公告", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("行业动态", ((TextView) tabs.getChildAt(2)).getText().toString());

        RecyclerView list = (RecyclerView) channelPage().findViewById(R.id.swipe_target);
        assertEquals(3, list.getChildCount());
        assertEquals("2018年度继续教育学时申报通知", row(list, 0));
        // The second item is tapped, so the article shown is that item's and not the first row's.
        list.getChildAt(1).performClick();

        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewsDetailsAcitivity.class.getName(), opened.getComponent().getClassName());
        // Built from the captured intent and idled, so the article request returns before its
        // fields are read.
        NewsDetailsAcitivity details = Robolectric.buildActivity(NewsDetailsAcitivity.class, opened).setup().get();
        gateway.idle();
        assertEquals("平台系统升级公告", ((TextView) details.findViewById(R.id.news_title)).getText().toString());
        assertEquals("平台运营部", ((TextView) details.findViewById(R.id.news_title_type)).getText().toString());
        assertEquals("2018-07-15 18:00:00", ((TextView) details.findViewById(R.id.news_title_time)).getText().toString());
        // The progress bar must be hidden once the article has loaded.
        assertEquals(View.GONE, details.findViewById(R.id.progressbar).getVisibility());
    }

    /** An article that can't be loaded stops its spinner and says so. */
    @Test
    public void anArticleThatFailsToLoadSaysSo() {
        RecyclerView list = (RecyclerView) channelPage().findViewById(R.id.swipe_target);
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        // Set after the intent is taken but before the article screen is built, so only the
        // article request fails.
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        NewsDetailsAcitivity details = Robolectric.buildActivity(NewsDetailsAcitivity.class, opened).setup().get();
        gateway.idle();
        assertEquals(View.GONE, details.findViewById(R.id.progressbar).getVisibility());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreAsksForThePageAfterTheLastAndRefreshStartsOver() {
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) channelPage().findViewById(R.id.swipeToLoadLayout);
        RecyclerView list = (RecyclerView) channelPage().findViewById(R.id.swipe_target);
        // The channel's three items fit on the first page; the next page adds none.
        swipe.setLoadingMore(true);
        gateway.idle();
        // The load-more spinner stops even though the next page adds nothing.
        assertFalse(swipe.isLoadingMore());
        assertEquals(3, list.getAdapter().getItemCount());
        // Refresh reloads from the first page, so the count and the first row match what was there
        // before.
        swipe.setRefreshing(true);
        gateway.idle();
        assertFalse(swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2018年度继续教育学时申报通知", row(list, 0));
    }

    @Test
    public void aFailedRefreshKeepsTheListAndEndsTheSpinnerWithTheError() {
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) channelPage().findViewById(R.id.swipeToLoadLayout);
        RecyclerView list = (RecyclerView) channelPage().findViewById(R.id.swipe_target);
        // Set after the tab has loaded, so only the refresh fails.
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        swipe.setRefreshing(true);
        gateway.idle();
        assertFalse(swipe.isRefreshing());
        // The three items already shown must stay.
        assertEquals(3, list.getAdapter().getItemCount());
        // Only a non-empty toast is required; its wording is not checked.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}
