/*
 * Builds a centred alert dialog: a white column holding a dark-grey row with an icon and a title,
 * a 2-pixel divider, a message, and a row of two equal buttons that each close the dialog.
 * `getInstance` keeps one shared dialog for the last context it was asked for. Each `with…` setter
 * changes its view at once and returns the dialog, so the calls chain in any order, before or
 * after showing. `show` can fade the whole content in over the chosen duration.
 */
package com.renvarix.edu.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带图标、标题、分隔线和确定/取消按钮的提示框, 显示时按 duration 淡入
 */
public class NiftyDialogBuilder extends Dialog {
    /**
     * Static, so every caller passing an equal context gets this same dialog back, together with
     * the title, colours, texts and duration set by earlier callers.
     */
    private static NiftyDialogBuilder instance;
    private static Context tmpContext;

    private final LinearLayout content;
    private final ImageView icon;
    private final TextView title;
    private final View divider;
    private final TextView message;
    private final Button confirm;
    private final Button cancel;
    /**
     * -1 means no fade in `show`; any other value becomes the fade length in milliseconds.
     */
    private int duration = -1;

    private NiftyDialogBuilder(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(Color.DKGRAY);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(18);
        title.setPadding(16, 16, 16, 16);
        top.addView(icon);
        top.addView(title);
        divider = new View(context);
        message = new TextView(context);
        message.setPadding(16, 24, 16, 24);
        LinearLayout buttons = new LinearLayout(context);
        confirm = new Button(context);
        cancel = new Button(context);
        // One listener serves both buttons, so confirm and cancel behave the same: a click only
        // closes the dialog and reports nothing to the caller.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        confirm.setOnClickListener(dismiss);
        cancel.setOnClickListener(dismiss);
        // A zero width with weight 1 on each button gives the two buttons half of the row each,
        // whatever their texts.
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(top);
        // Full width and 2 pixels tall; it has no colour of its own until `withDividerColor` sets
        // one.
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        content.addView(message);
        content.addView(buttons);
        setContentView(content);
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        // For example, `getInstance(a)` twice returns one dialog; `getInstance(b)` then builds a
        // new dialog and remembers `b`, so a later `getInstance(a)` builds yet another.
        if (instance == null || !context.equals(tmpContext)) {
            instance = new NiftyDialogBuilder(context);
            tmpContext = context;
        }
        return instance;
    }

    public NiftyDialogBuilder withTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public NiftyDialogBuilder withTitleColor(String colorString) {
        // `Color.parseColor` takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // `IllegalArgumentException` on text it cannot read, leaving the colour unchanged.
        title.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withDividerColor(String colorString) {
        divider.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String colorString) {
        message.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withconfirmText(CharSequence text) {
        confirm.setText(text);
        return this;
    }

    public NiftyDialogBuilder withcancelText(CharSequence text) {
        cancel.setText(text);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    @Override
    public void show() {
        // The dialog is shown first. After that, with `withDuration(700)`, the content starts
        // fully transparent and reaches full opacity over 700 ms.
        super.show();
        if (duration != -1) {
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(duration);
        }
    }
}
