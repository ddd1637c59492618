/*
 * Switches a text child between four lines and unlimited lines with an image button; both children
 * are found by id once inflation finishes. Every change of state goes through show, which sets the
 * line limit, the icon and the description together.
 */
package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

/**
 * 可展开的文字: 子视图 expandable_text 显示文字, 收起时最多显示几行, 点 expand_collapse 展开或收起
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 4;
    private TextView mTv;
    private ImageButton mButton;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain both ids; until onFinishInflate runs, setText has no TextView to
        // write to.
        mTv = (TextView) findViewById(R.id.expandable_text);
        mButton = (ImageButton) findViewById(R.id.expand_collapse);
        mButton.setOnClickListener(this);
        show();
    }

    public void setText(CharSequence text) {
        // New text always starts collapsed, whatever state the previous text was left in.
        mCollapsed = true;
        mTv.setText(text);
        show();
    }

    @Override
    public void onClick(View view) {
        mCollapsed = !mCollapsed;
        show();
    }

    private void show() {
        mTv.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        mButton.setImageResource(mCollapsed ? R.mipmap.ic_expand : R.mipmap.ic_collapse);
        mButton.setContentDescription(mCollapsed ? "展开" : "收起");
    }
}
