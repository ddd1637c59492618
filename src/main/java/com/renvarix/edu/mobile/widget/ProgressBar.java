package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 加载中: the spinning wheel a screen shows while its data loads (the platform's indeterminate
 * progress bar); the screen hides it once the data has come.
 */
public class ProgressBar extends android.widget.ProgressBar {
    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        // Defaults to the platform's progressBarStyle, the spinning wheel. Every constructor ends
        // in setIndeterminate(true), so no value is ever shown.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
