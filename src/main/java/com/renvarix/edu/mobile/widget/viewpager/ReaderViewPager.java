/*
 * Adds nothing to ViewPager: both constructors go straight to the superclass, so it pages just as
 * a plain ViewPager does.
 */
package com.renvarix.edu.mobile.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 答题翻页用的 ViewPager: 每题一页, 由页内的上一题/下一题按钮翻页
 */
public class ReaderViewPager extends ViewPager {

    public ReaderViewPager(Context context) {
        super(context);
    }

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
