/*
 * Text view that always reports itself as unfocused and hands every focus or window-focus change
 * to the superclass as a loss, whatever the real focus state.
 */
package com.renvarix.tencent_h5face_verify.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The real focus flag is replaced with false, so the superclass always handles this change
        // as a focus loss.
        super.onFocusChanged(false, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(false);
    }
}
