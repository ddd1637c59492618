/*
 * Checks the home tab inside a real MainActivity: the site's course grid, the sign-in check on the
 * cart, the cart badge count and a failed pull-to-refresh. Each test opens MainActivity through
 * openHomeTab and idles the gateway so the first requests land. closeMain tears the controller
 * down afterwards. The cart is filled by a direct add-to-cart request, and its size shows on the
 * badge once the cart screen has been opened.
 */
package com.renvarix.edu.mobile.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.StringCallback;
import com.renvarix.edu.mobile.ui.activity.MainActivity;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;

import okhttp3.Call;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Set by openHomeTab, so every test must call that before closeMain uses this controller.
     */
    ActivityController<MainActivity> main;
    HomeFragment home;

    /** The home tab: MainActivity's first tab, shown when it opens. */
    private void openHomeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        gateway.idle();
        // The home fragment is the one in main_container when MainActivity starts.
        home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @After
    public void closeMain() {
        // Runs the activity's pause, stop and destroy callbacks in that order after each test.
        main.pause().stop().destroy();
    }

    private String course(RecyclerView grid, int i) {
        // Reads a laid-out row, so i must be below grid.getChildCount().
        return ((TextView) grid.getChildAt(i).findViewById(R.id.course_name)).getText().toString();
    }

    @Test
    public void homeShowsTheSiteCoursesAndTheCartCountOnceTheCartIsOpened() {
        openHomeTab();
        RecyclerView grid = (RecyclerView) home.getView().findViewById(R.id.swipe_target);
        // Four laid-out cards are expected from the site's course list.
        assertEquals(4, grid.getChildCount());
        assertEquals("专业技术人员职业道德", course(grid, 0));
        assertEquals("4课时", ((TextView) grid.getChildAt(0).findViewById(R.id.course_time)).getText().toString());
        // The badge wraps the cart in a frame that takes the cart's id.
        View cart = ((ViewGroup) home.getView().findViewById(R.id.shopping_car)).getChildAt(0);

        cart.performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        String token = gateway.login().getData().getToken();
        // Puts two course ids in one add-to-cart request, so the badge must later read 2.
        OkHttpUtils.post().url(Constant.ADDSHOPPINGCAR).addParams("body", "{cids=\"c1,c2\"}").addParams("token", token)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
        gateway.idle();
        cart.performClick();
        // Once signed in, the same tap starts the cart screen instead of showing a toast.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ShoppingCarActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<ShoppingCarActivity> cartScreen = Robolectric.buildActivity(ShoppingCarActivity.class, opened).setup();
        gateway.idle();
        // badge is read straight from the fragment. It is asserted only after the cart screen has
        // been set up and the gateway idled.
        assertEquals(View.VISIBLE, ((View) home.badge).getVisibility());
        assertEquals("2", ((TextView) home.badge).getText().toString());
        cartScreen.pause().stop().destroy();
    }

    @Test
    public void aFailedRefreshEndsTheSpinnerAndKeepsTheGrid() {
        openHomeTab();
        RecyclerView grid = (RecyclerView) home.getView().findViewById(R.id.swipe_target);
        // Changes the gateway property so the refresh request fails, as the assertions expect. The
        // grid must keep the four courses already loaded.
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        home.swipeToLoadLayout.setRefreshing(true);
        gateway.idle();
        assertFalse(home.swipeToLoadLayout.isRefreshing());
        assertEquals(4, grid.getAdapter().getItemCount());
    }
}
