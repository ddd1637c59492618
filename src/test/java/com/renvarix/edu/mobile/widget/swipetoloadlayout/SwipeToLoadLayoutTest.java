/*
 * Exercises the pull-to-load layout on its own. A bare View with the swipe_target id is the
 * content, two listeners count refresh and load-more calls, and the layout is measured and laid
 * out at 480 by 800 so touch handling has sizes to work with. One test drives the states through
 * the setters, the other through synthetic drags.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import com.renvarix.edu.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeToLoadLayoutTest {
    SwipeToLoadLayout layout;
    int refreshes;
    int loads;

    @Before
    public void setUp() {
        layout = new SwipeToLoadLayout(RuntimeEnvironment.getApplication());
        View target = new View(RuntimeEnvironment.getApplication());
        // The content view takes the swipe_target id, which marks it as the layout's target.
        target.setId(R.id.swipe_target);
        layout.addView(target);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        layout.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    @Test
    public void setRefreshingAndLoadingMoreCallTheListenersOneAtATime() {
        layout.setRefreshing(true);
        // A second setRefreshing(true) does not fire the listener again, and load-more is ignored
        // while a refresh is on.
        layout.setRefreshing(true);
        layout.setLoadingMore(true);
        assertEquals(1, refreshes);
        assertEquals(0, loads);
        assertTrue(layout.isRefreshing());

        layout.setRefreshing(false);
        // Once the refresh ends, load-more fires once and is the only state on.
        layout.setLoadingMore(true);
        assertFalse(layout.isRefreshing());
        assertTrue(layout.isLoadingMore());
        assertEquals(1, loads);

        layout.setLoadingMore(false);
        assertFalse(layout.isLoadingMore());
    }

    @Test
    public void pullDownPastTheHeaderRefreshesAndAShortPullDoesNot() {
        // A 100 px pull (from 100 to 200) is too short to refresh, while a 300 px pull (from 100
        // to 400) refreshes.
        drag(100, 150, 200);
        assertEquals(0, refreshes);

        drag(100, 150, 400);
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());
        layout.setRefreshing(false);

        // The refresh is turned off first, and then a 300 px push upwards (from 400 to 100) loads
        // more.
        drag(400, 350, 100);
        assertEquals(1, loads);
        assertTrue(layout.isLoadingMore());
    }

    private void drag(float... ys) {
        long time = 0;
        // One pointer at x = 10 goes down at the first y and moves every 16 ms through each later
        // y. It goes up at the last y, 16 ms after the last move.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_DOWN, 10, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, time += 16, MotionEvent.ACTION_MOVE, 10, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(0, time + 16, MotionEvent.ACTION_UP, 10, ys[ys.length - 1], 0));
    }
}
