/*
 * Checks the click throttle by counting calls to onNoDoubleClick while the Robolectric system
 * clock is moved by hand around MIN_CLICK_DELAY_TIME. With a delay D, a second click D - 1 ms
 * after the first is dropped. A click exactly D after the first accepted click is counted, so the
 * boundary itself passes.
 */
package com.renvarix.edu.mobile.widget.clickListener;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class NoDoubleClickListenerTest {
    /**
     * Counts only the clicks that got through the throttle.
     */
    int clicks;

    @Test
    public void aSecondClickWithinTheDelayIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                clicks++;
            }
        });
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(NoDoubleClickListener.MIN_CLICK_DELAY_TIME - 1));
        view.performClick();
        assertEquals(1, clicks);

        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks);
    }
}
