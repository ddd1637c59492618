/*
 * Drives CourseDetailsActivity against the TestGateway server. It covers an unknown course, adding
 * to the cart while signed out, adding the same course twice, and tapping a lesson of an unbought
 * course. It also covers a lesson reply arriving after the screen is destroyed, and a session
 * replaced by a later login. Each screen is opened with courseId and from extras, and the test
 * idles the gateway after every action so toasts and started intents reflect the replies.
 */
package com.renvarix.edu.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signedOut() {
        // Starts each test signed out; tests that need a session call gateway.login() themselves.
        Constant.isLogin = false;
    }

    /**
     * Idles after setup so the course details reply has arrived before the caller looks at the
     * screen.
     */
    private CourseDetailsActivity open(String courseId, String from) {
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("courseId", courseId).putExtra("from", from)).setup().get();
        gateway.idle();
        return details;
    }

    /**
     * A RecyclerView that has never been measured and laid out has no row views, so getChildAt(0)
     * would find nothing to click.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void unknownCourseAndSignedOutAddAreRefused() {
        CourseDetailsActivity details = open("nope", "1");
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        // No adapter is set on the pager when the course isn't found.
        assertNull(((ViewPager) details.findViewById(R.id.viewPager)).getAdapter());

        details = open("c1", "1");
        details.findViewById(R.id.add_shopping_car).performClick();
        gateway.idle();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCourseGoesIntoTheCartOnceAndItsCatalogueDoesNotPlayBeforePurchase() {
        gateway.login();
        CourseDetailsActivity details = open("c1", "1");
        details.findViewById(R.id.add_shopping_car).performClick();
        gateway.idle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.add_shopping_car).performClick();
        gateway.idle();
        // The second add of the same course is refused with a different toast, so the cart holds
        // it once.
        assertEquals("该课程已在购物车中", ShadowToast.getTextOfLatestToast());

        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Laid out after switching to the second page, so the catalogue list on that page builds
        // its rows.
        layOut(details.getWindow().getDecorView());
        ((RecyclerView) details.findViewById(R.id.recuclerview)).getChildAt(0).performClick();
        gateway.idle();
        // No activity is started for a lesson of a course that hasn't been bought.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** A lesson of a bought course tapped in my courses, and the screen left before the reply: nothing opens, nothing fails. */
    @Test
    public void aLessonTappedJustBeforeLeavingOpensNothing() throws Exception {
        gateway.login();
        // Orders c1 through Trade.order and marks that order paid on the gateway, so the course
        // counts as bought.
        gateway.server().markPaid(Trade.order(gateway, "c1"));
        ActivityController<CourseDetailsActivity> screen = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("courseId", "c1").putExtra("from", "2")).setup();
        gateway.idle();
        CourseDetailsActivity details = screen.get();
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        layOut(details.getWindow().getDecorView());
        ((RecyclerView) details.findViewById(R.id.recuclerview)).getChildAt(0).performClick();
        // The screen is destroyed before gateway.idle delivers the lesson reply, so the reply
        // arrives for a dead activity.
        screen.pause().stop().destroy();
        gateway.idle();
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void sessionTakenElsewhereClosesTheScreen() {
        LoginBean first = gateway.login();
        gateway.login();
        // The second login replaces the first session on the gateway; putting the first bean back
        // makes the app send the replaced session.
        App.getInstance().setLoginBean(first);
        CourseDetailsActivity details = open("c1", "1");
        details.findViewById(R.id.add_shopping_car).performClick();
        gateway.idle();
        assertEquals("您的账号在其它端口登录,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
    }
}
