/*
 * Opens MessageActivity on its own, checks its title and that clicking the back view finishes the
 * screen.
 */
package com.renvarix.edu.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Test
    public void theMessageScreenShowsItsTitleAndGoesBack() {
        Activity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("消息", ((TextView) messages.findViewById(R.id.title)).getText().toString());
        messages.findViewById(R.id.more_back).performClick();
        // Idling runs anything the click posted to the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages.isFinishing());
    }
}
