/*
 * Tests of MyCourseActivity against the fake server behind TestGateway: setup logs in, orders c1
 * and marks it paid, orders c2 and keeps its id unpaid, then opens the screen. list() switches the
 * ViewPager to a tab, idles and returns that tab's RecyclerView; row() lays the list out so its
 * rows exist before they are read.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();
    private ActivityController<MyCourseActivity> screen;
    private MyCourseActivity courses;
    /**
     * Order id of c2, paid midway through refreshLoadMoreAndStudyTabs so a refresh has a new
     * course to pick up.
     */
    private String unpaid;

    @Before
    public void oneCoursePaidOneNot() throws Exception {
        gateway.login();
        gateway.server().markPaid(Trade.order(gateway, "c1"));
        unpaid = Trade.order(gateway, "c2");
        screen = Robolectric.buildActivity(MyCourseActivity.class, new Intent(App.getInstance(), MyCourseActivity.class)).setup();
        courses = screen.get();
        gateway.idle();
    }

    /** Only the paid course is mine; it opens its details. */
    @Test
    public void paidCourseIsListedAndOpensDetails() {
        RecyclerView list = list(0);
        // Only c1 is listed, since c2 is still unpaid.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("专业技术人员职业道德", text(row, R.id.course_name));
        assertEquals("未学习", text(row, R.id.course_amount));
        assertEquals("4课时", text(row, R.id.course_time));
        row.performClick();
        Intent details = shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("courseId"));
        // The row passes the course id and a from value of 2 to the details screen.
        assertEquals("2", details.getStringExtra("from"));
    }

    /** Load more adds no repeat, a refresh picks up a new purchase, and a started course is under 学习中. */
    @Test
    public void refreshLoadMoreAndStudyTabs() throws Exception {
        RecyclerView all = list(0);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) courses.adapter.getItem(0).getView().findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        gateway.idle();
        // Loading more with nothing further to load must leave the single row, not repeat it.
        assertEquals(1, all.getAdapter().getItemCount());

        gateway.server().markPaid(unpaid);
        // Posting a lesson location for courseware c1w1 is what puts c1 under the studying tab
        // checked below.
        Trade.post(gateway, "/rest/single", "{coursewareid='c1w1', lessonlocation=300}", "serviceName", "courseWareService", "method", "updateLocationFromPage");
        swipe.setRefreshing(true);
        gateway.idle();
        assertEquals(2, all.getAdapter().getItemCount());

        RecyclerView studying = list(2);
        // Only c1 has progress, so tab 2 holds one row even though two courses are now paid.
        assertEquals(1, studying.getAdapter().getItemCount());
        View row = row(studying, 0);
        assertEquals("专业技术人员职业道德", text(row, R.id.course_name));
        assertEquals("学习中", text(row, R.id.course_amount));
    }

    /** A refresh that fails after the screen is left changes nothing and fails nothing. */
    @Test
    public void aFailedRefreshAfterLeavingIsDropped() {
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) courses.adapter.getItem(0).getView().findViewById(R.id.swipeToLoadLayout);
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        // The endpoint is pointed where the refresh must fail, and the screen is destroyed before
        // idling, so the failure arrives after the screen is gone; no toast may appear.
        swipe.setRefreshing(true);
        screen.pause().stop().destroy();
        gateway.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView list(int tab) {
        courses.viewPager.setCurrentItem(tab);
        gateway.idle();
        return (RecyclerView) courses.adapter.getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView has no child views until measured and laid out; this fixes it at 480 by
        // 1200 pixels, and getChildAt returns null past the last row laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1200);
        return list.getChildAt(position);
    }


    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
