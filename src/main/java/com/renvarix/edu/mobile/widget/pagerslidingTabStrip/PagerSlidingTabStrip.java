/*
 * Turns a `ViewPager`'s page titles into a row of tabs that can scroll sideways. `setViewPager`
 * builds the tabs and installs a page listener. That listener writes the current page and its
 * scroll fraction into `currentPosition` and `currentPositionOffset` and redraws. `onDraw` reads
 * the same two fields to place a sliding indicator line over a thin underline. A tab click sets
 * the pager's page, and that movement comes back through the listener. Text colour follows the
 * pager's selected item, and the strip scrolls to keep the current tab near the middle.
 */
package com.renvarix.edu.mobile.widget.pagerslidingTabStrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 滑动标签栏: one tab for each page title of a {@link ViewPager}'s adapter. A tab click turns the
 * pager to its page; the indicator under the tabs follows the pager as it scrolls, and the strip
 * scrolls sideways to keep the current tab in view when the tabs are wider than the screen.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_TEXT_COLOR = 0xFFFF5C10;
    private static final int INDICATOR_COLOR = 0xFFFF5C10;
    private static final int UNDERLINE_COLOR = 0x1A000000;

    /**
     * Holds the tabs. Its child at index i is the tab for page i, which the click handlers,
     * `scrollToChild` and `onDraw` all rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint();
    /**
     * The three sizes are given in dp and turned into pixels with rounding; for example, 3 dp at
     * density 2.0 is 6 pixels.
     */
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;
    private ViewPager pager;
    /**
     * The left page of the pair that is on screen during a scroll; `currentPositionOffset` (0 to
     * 1) is how far the pager has moved toward the next page.
     */
    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab row to at least the strip's width, so the tab weights can spread out
        // tabs that are narrower in total.
        setFillViewport(true);
        // A scroll view skips `onDraw` by default. Without this call, the underline and indicator
        // would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density + 0.5f);
        underlineHeight = (int) (1 * density + 0.5f);
        tabPadding = (int) (16 * density + 0.5f);
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes the tabs from the pager's adapter (which must be set) and follows the pager from now on. */
    public void setViewPager(ViewPager pager) {
        // Throws before anything changes, so the strip keeps its old tabs and pager.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.pager = pager;
        // `setOnPageChangeListener` replaces any listener set earlier through the same method on
        // this pager.
        pager.setOnPageChangeListener(new PageListener());
        // Clears the old tabs, so calling this again rebuilds the strip from the current adapter.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, pager.getAdapter().getPageTitle(i));
        }
        // Places the indicator on the pager's current page before any scroll event arrives.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab captures its own `position`. The pager then scrolls to that page, and
                // its scroll events move the indicator.
                pager.setCurrentItem(position);
            }
        });
        // Wrapped to its title, and sharing out what width is left when the tabs fill less than the strip.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
    }

    private void updateTabStyles() {
        // Reads the pager's item rather than `currentPosition`, because during a scroll
        // `currentPosition` is the left page, not the selected one.
        int selected = pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
        }
    }

    private void scrollToChild(int position, float positionOffset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // For example, a tab at left 300 and width 100, with offset 0.5 and a strip width of 400,
        // gives a target of 350 and `scrollTo(200)`. `HorizontalScrollView` clamps the value to
        // its scroll range.
        int target = tab.getLeft() + (int) (positionOffset * tab.getWidth());
        // Keeps the current tab roughly in the middle of the strip.
        scrollTo(target - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before any tabs exist.
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        rectPaint.setColor(UNDERLINE_COLOR);
        // The underline spans the full width of the tab row, in the same coordinates as the tabs,
        // so it scrolls along with them.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // `getChildAt` returns null for an index outside the tabs, which ends the drawing after
        // the underline.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between two pages the indicator slides from one tab towards the next.
        View nextTab = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && nextTab != null) {
            // For example, with the current tab at 0–100, the next tab at 100–250 and an offset of
            // 0.4, the line covers 40–160.
            lineLeft += currentPositionOffset * (nextTab.getLeft() - lineLeft);
            lineRight += currentPositionOffset * (nextTab.getRight() - lineRight);
        }
        rectPaint.setColor(INDICATOR_COLOR);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called many times during a drag or a settle. Each call moves the strip and redraws
            // the indicator at the new fraction.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Only recolours the text; the indicator position comes from `onPageScrolled`.
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling stops, the strip snaps to the pager's current page with no fraction,
            // so the indicator rests exactly under one tab.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0f);
                invalidate();
            }
        }
    }
}
