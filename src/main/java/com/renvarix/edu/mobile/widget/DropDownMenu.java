/*
 * A vertical layout with a 44dp tab row above a FrameLayout. After setDropDownMenu, that
 * FrameLayout stacks the content view, a mask and a holder of popup views, with later children
 * drawn on top. Tab i opens popup i, matched by child index, and current_tab_position records the
 * open one. switchMenu opens tabs and toggles them. closeMenu runs on a mask tap, on a repeat tap
 * of the open tab and when called from outside. It restores the tab colour and hides the popup,
 * the holder and the mask together.
 */
package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

import java.util.List;

/**
 * 下拉筛选菜单: 顶部一排标签, 点开一个标签时在内容上方显示它的弹出视图和半透明遮罩
 */
public class DropDownMenu extends LinearLayout {
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    //当前打开的标签, -1 表示菜单关闭
    private int current_tab_position = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        // The 44dp height is converted to pixels with the display density, for example 132px at
        // density 3.0.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics())));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 标签与弹出视图一一对应, contentView 是菜单下方的内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // This check keeps the index match between tabs and popups; unequal lists throw before any
        // view changes.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // Clearing both containers lets the menu be set up again; empty lists leave no tabs but
        // still show the content.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        for (String tabText : tabTexts) {
            final TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabText);
            tab.setTextColor(getResources().getColor(R.color.drop_down_unselected));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(tab);
                }
            });
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        // Taps on the mask, the area below the open popup, close the menu.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            // Popups are wrap_content high, so the mask stays visible under a short popup.
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 改变当前打开的标签的文字
     */
    public void setTabText(String text) {
        // Does nothing while the menu is closed; otherwise it relabels the open tab.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    public void closeMenu() {
        // Does nothing if the menu is already closed, so switchMenu can call it every time before
        // opening another tab.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(getResources().getColor(R.color.drop_down_unselected));
            popupMenuViews.getChildAt(current_tab_position).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            current_tab_position = -1;
        }
    }

    /**
     * 点开的标签再点一次则关闭, 点另一个标签则换成它的弹出视图
     */
    private void switchMenu(View target) {
        // The tapped tab is found by identity among the row's children, and its index i is also
        // the popup index.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (tabMenuView.getChildAt(i) != target) {
                continue;
            }
            if (current_tab_position == i) {
                closeMenu();
                return;
            }
            // For example, with tab 0 open and tab 2 tapped, tab 0 is closed and recoloured, then
            // tab 2 and popup 2 are shown with the mask.
            closeMenu();
            current_tab_position = i;
            ((TextView) target).setTextColor(getResources().getColor(R.color.drop_down_selected));
            popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
            popupMenuViews.setVisibility(VISIBLE);
            maskView.setVisibility(VISIBLE);
        }
    }
}
