/*
 * A TextView that sets the default bold typeface when inflated from XML, its only constructor.
 */
package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示课程数量的数字文本
 */
public class CustomFortTextViewNum extends TextView {

    public CustomFortTextViewNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
