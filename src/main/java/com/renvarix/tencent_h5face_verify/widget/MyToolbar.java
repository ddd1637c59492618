/*
 * Custom toolbar that fills itself from a bundled layout and sets up those child views from XML
 * attributes, all within its constructor. It first reads flags, resource ids and strings from the
 * styled attributes, then inflates the layout into itself and looks up its children. It then
 * applies the background colour, visibility, images, texts and click listeners. Public fields
 * expose the resolved values and child views to other code.
 */
package com.renvarix.tencent_h5face_verify.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.renvarix.edu.guizhou.R;

import ui.toolbar.attrs.ToolbarStyleable;

public class MyToolbar extends Toolbar {

    public int backIconRes;
    public int rightIconRes;
    public int backgroundColorRes;
    public int rightTextColorRes;

    public Context context;
    public Toolbar toolbar;
    public ImageButton backButton;
    public MarqueeTextView titleView;
    public ImageView rightIcon;
    private TextView rightTextView;
    private View dividerView;

    public boolean showRightIcon;
    public boolean showBackButton;
    public boolean showRightText;

    public String title;
    private String rightText;

    public static final int DEFAULT_VALUE = 0;
    
    boolean ready = true;

    /**
     * One listener instance built with this toolbar serves both the right icon and the right text.
     */
    private OnClickListener clickListener = new ToolbarClickListener(this);

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        // Attribute values are read by their index in the styleable array
        TypedArray ta = context.obtainStyledAttributes(attrs, ToolbarStyleable.MY_TOOLBAR);
        // Each read falls back to its second argument when the attribute is absent, so by default
        // the right text and icon are hidden and the back button is shown.
        showRightText = ta.getBoolean(8, false);
        showRightIcon = ta.getBoolean(5, false);
        ta.getBoolean(3, false);
        showBackButton = ta.getBoolean(1, true);
        backIconRes = ta.getResourceId(0, R.drawable.arrow_back_black);
        rightIconRes = ta.getResourceId(4, R.drawable.bell_tag_black);
        backgroundColorRes = ta.getResourceId(9, R.color.white);
        rightTextColorRes = ta.getResourceId(6, R.color.theme_color);
        // Null when the attribute is not set.
        title = ta.getString(11);
        rightText = ta.getString(7);
        // Recycling must follow every read, because the array cannot be used after it is returned.
        ta.recycle();

        // The layout is attached to this toolbar, so the lookups below search its own new
        // children.
        inflate(getContext(), R.layout.my_toolbar, this);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.ib_back);
        titleView = findViewById(R.id.tv_title);
        rightIcon = findViewById(R.id.iv_right);
        rightTextView = findViewById(R.id.tv_right);
        dividerView = findViewById(R.id.v_toolbar_divider);
        RelativeLayout rlLeftView = findViewById(R.id.rl_left_container);
        RelativeLayout rlRightView = findViewById(R.id.rl_right_container);
        LinearLayout llRootView = findViewById(R.id.ll_container);

        // The field holds a colour resource id, not a colour, so it is resolved through the
        // context first.
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        rightIcon.setVisibility(showRightIcon ? VISIBLE : GONE);
        rightTextView.setVisibility(showRightText ? VISIBLE : GONE);
        backButton.setVisibility(showBackButton ? VISIBLE : GONE);
        backButton.setImageResource(backIconRes);
        rightIcon.setImageResource(rightIconRes);
        titleView.setText(title);
        rightTextView.setText(rightText);
        rightTextView.setTextColor(ContextCompat.getColor(this.context, rightTextColorRes));

        // Unlike the right-hand views, the back button gets its own listener, built with this
        // toolbar.
        backButton.setOnClickListener(new BackClickListener(this));
        rightIcon.setOnClickListener(clickListener);
        rightTextView.setOnClickListener(clickListener);
    }

    @Override
    protected void onFinishInflate() {
        // Only defers to the superclass, because all setup is already done in the constructor.
        super.onFinishInflate();
    }

}
