package com.renvarix.edu.mobile.widget.clickListener;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击: a click that comes within {@link #MIN_CLICK_DELAY_TIME} ms of the last one that
 * went through is dropped, so a fast double tap opens a screen only once.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting one interval back lets the first click through, even while elapsedRealtime is still
     * small.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        // elapsedRealtime keeps counting unaffected by changes to the wall clock. Each listener
        // instance keeps its own last time.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
