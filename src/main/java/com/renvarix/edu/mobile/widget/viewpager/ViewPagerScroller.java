/*
 * Makes every scroll it starts run for mScrollDuration, 600 ms, whatever duration the caller asks
 * for.
 */
package com.renvarix.edu.mobile.widget.viewpager;

import android.content.Context;
import android.widget.Scroller;

/**
 * 替换 ViewPager 的 mScroller, 使翻页动画用固定的时长
 */
public class ViewPagerScroller extends Scroller {
    /**
     * 翻页时长(毫秒)
     */
    private int mScrollDuration = 600;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * Without this override the four-argument form would use Scroller's default duration, so it is
     * pinned too.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }
}
