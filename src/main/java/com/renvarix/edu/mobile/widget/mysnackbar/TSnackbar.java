package com.renvarix.edu.mobile.widget.mysnackbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部提示条: a bar with a message (and optionally an icon and an action) laid over the given
 * view group, at its top or its bottom, until its duration runs out or it is dismissed.
 */
public final class TSnackbar {
    /** Stays until {@link #dismiss()} is called. */
    public static final int LENGTH_INDEFINITE = -2;
    /**
     * These are codes, not milliseconds. show() turns LENGTH_SHORT into 1500 ms and any other
     * value but LENGTH_INDEFINITE, LENGTH_LONG included, into 2750 ms.
     */
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public static final int APPEAR_FROM_TOP_TO_DOWN = 0;
    public static final int APPEAR_FROM_BOTTOM_TO_TOP = 1;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private final ViewGroup mParent;
    private final LinearLayout mView;
    private final ImageView mIconView;
    private final TextView mMessageView;
    private final TextView mActionView;
    private final int mDuration;
    private final int mGravity;
    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TSnackbar(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        mParent = parent;
        mDuration = duration;
        // Any value other than APPEAR_FROM_BOTTOM_TO_TOP puts the bar at the top.
        mGravity = appearDirection == APPEAR_FROM_BOTTOM_TO_TOP ? Gravity.BOTTOM : Gravity.TOP;
        Context context = parent.getContext();
        int padding = dp(context, 12);

        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setPadding(padding, padding, padding, padding);
        mView.setBackgroundColor(0xFF323232);
        // The bar takes the touches that land on it, so they do not reach the screen beneath.
        mView.setClickable(true);

        mIconView = new ImageView(context);
        mIconView.setVisibility(View.GONE);
        mView.addView(mIconView);

        mMessageView = new TextView(context);
        mMessageView.setText(text);
        mMessageView.setTextColor(0xFFFFFFFF);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setPadding(padding, 0, padding, 0);
        // Zero width with weight 1 gives the message whatever room the icon and action leave.
        mView.addView(mMessageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        mActionView = new TextView(context);
        mActionView.setTextColor(0xFFFFEB3B);
        mActionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mActionView.setVisibility(View.GONE);
        mView.addView(mActionView);
    }

    /**
     * @param duration        {@link #LENGTH_INDEFINITE}, {@link #LENGTH_SHORT} or {@link #LENGTH_LONG}
     * @param appearDirection {@link #APPEAR_FROM_TOP_TO_DOWN} or {@link #APPEAR_FROM_BOTTOM_TO_TOP}
     */
    public static TSnackbar make(ViewGroup view, CharSequence text, int duration, int appearDirection) {
        return new TSnackbar(view, text, duration, appearDirection);
    }

    /** Shows the drawable left of the message, scaled to width x height pixels. */
    public TSnackbar addIcon(int resourceId, int width, int height) {
        mIconView.setImageResource(resourceId);
        mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // width and height are pixels, not dp.
        mIconView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        mIconView.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows an action at the end of the bar; a click on it runs the listener and closes the bar. */
    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        mActionView.setText(text);
        mActionView.setVisibility(View.VISIBLE);
        mActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // The bar closes after the click even when no listener was given.
                dismiss();
            }
        });
        return this;
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        mView.setBackgroundColor(prompt.getBackgroundColor());
        return this;
    }

    public void show() {
        // Added only once, so calling show() again while shown just restarts the timer.
        if (mView.getParent() == null) {
            // The gravity travels in FrameLayout.LayoutParams, so top or bottom placement takes
            // effect when the parent is a FrameLayout.
            mParent.addView(mView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mGravity));
        }
        // Keeps the bar above children the parent gained after it.
        mView.bringToFront();
        // Clearing before posting leaves at most one pending dismiss.
        mView.removeCallbacks(mDismissRunnable);
        if (mDuration != LENGTH_INDEFINITE) {
            mView.postDelayed(mDismissRunnable, mDuration == LENGTH_SHORT ? SHORT_DURATION_MS : LONG_DURATION_MS);
        }
    }

    public void dismiss() {
        // Calling dismiss() when the bar is not shown only clears the timer.
        mView.removeCallbacks(mDismissRunnable);
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }

    private static int dp(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 12 dp at density 2.75 gives 33 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
