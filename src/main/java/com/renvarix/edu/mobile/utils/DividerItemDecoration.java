/*
 * Adds a divider after each row of a LinearLayoutManager list, taking the drawable from the
 * theme's android:listDivider. getItemOffsets makes room below each row (vertical) or to its right
 * (horizontal), the last row included. onDraw paints the drawable into that gap for every attached
 * child. When the theme has no divider, both methods do nothing visible: the offsets are zero and
 * onDraw returns at once.
 */
package com.renvarix.edu.mobile.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线: the theme's list divider after every row of a list. For a vertical list
 * ({@link #VERTICAL_LIST}) it is a line under each row, for a horizontal one a line to its right.
 * The RecyclerView the overrides receive is the host's own class, which the support-library
 * stand-in extends.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * These equal LinearLayoutManager's constants, so either may be passed; any value other than
     * VERTICAL_LIST is drawn as horizontal.
     */
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read; the drawable itself
        // stays valid.
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, com.android.internal.widget.RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL_LIST) {
                // The margin and translation place the line under the row as it is drawn, so the
                // line follows rows while they animate. For example, bottom 200, margin 8,
                // translationY 0 and a 2px drawable give bounds from 208 to 210, spanning the
                // width inside the padding.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, com.android.internal.widget.RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
