/*
 * Wraps one list with a header bar above it and a footer bar below it, and moves all children
 * together by mOffset to show either bar. Touch handling watches vertical moves; once the list
 * can't scroll further that way, it takes over the gesture and drags the content at half the
 * finger's speed. Releasing past the bar's height hands off to setRefreshing(true) or
 * setLoadingMore(true). Those two methods, and their false forms, are the only places mStatus
 * changes, and they call the listeners. Only one of refresh or load-more can run at a time, and no
 * drag starts while one is running.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

/**
 * 下拉刷新, 上拉加载更多. Wraps the list whose id is {@code swipe_target}: pulling it down from its
 * top past the header's height starts a refresh, pulling it up from its end past the footer's
 * height starts loading more. Either also starts from code ({@link #setRefreshing(boolean)},
 * {@link #setLoadingMore(boolean)}); the owner ends it the same way once its data has come.
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * mStatus holds one of these three values; any value other than STATUS_DEFAULT blocks new
     * drags and new starts.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    /** Finger travel per pixel the content moves while dragging. */
    private static final float DRAG_RATE = 2f;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mBarHeight;
    private final int mTouchSlop;
    /**
     * Stays null if no child has the id swipe_target; canTargetScroll then reports false, so pulls
     * in both directions are allowed.
     */
    private View mTargetView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mStatus = STATUS_DEFAULT;
    /** How far the content is moved: down (> 0) to show the header, up (< 0) to show the footer. */
    private int mOffset;
    /** 1 while pulling the header down, -1 while pulling the footer up, 0 when not dragging. */
    private int mDragDirection;
    /**
     * mDownY is where the gesture began and is used for the slop test; mLastY is the previous
     * position once dragging and is used for the per-move step.
     */
    private float mDownY;
    private float mLastY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 50 dp rounded to the nearest pixel, e.g. density 2 gives (int) (100 + 0.5) = 100 px.
        mBarHeight = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = createBar(context, "下拉刷新");
        mFooterView = createBar(context, "上拉加载更多");
    }

    private TextView createBar(Context context, String text) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF666666);
        bar.setText(text);
        // The bars are added in the constructor, so they come before any inflated children in
        // child order.
        addView(bar);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, once the layout's own children exist.
        mTargetView = findViewById(R.id.swipe_target);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    /** true shows the header and calls onRefresh (unless a refresh or load is running); false hides it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // A second start is ignored while a refresh or a load is running.
            if (mStatus != STATUS_DEFAULT) {
                return;
            }
            mStatus = STATUS_REFRESHING;
            mHeaderView.setText("正在刷新...");
            // mStatus is set before the listener runs, so a listener that calls
            // setRefreshing(false) straight away finds REFRESHING and hides the header.
            moveTo(mBarHeight);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_DEFAULT;
            mHeaderView.setText("下拉刷新");
            moveTo(0);
        }
    }

    /** true shows the footer and calls onLoadMore (unless a refresh or load is running); false hides it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mStatus != STATUS_DEFAULT) {
                return;
            }
            mStatus = STATUS_LOADING_MORE;
            mFooterView.setText("正在加载...");
            moveTo(-mBarHeight);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_DEFAULT;
            mFooterView.setText("上拉加载更多");
            moveTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With an UNSPECIFIED height the content gets the parent's spec unchanged, and the layout
        // grows to the content's height plus padding.
        boolean unspecified = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int contentHeightSpec = unspecified ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        int barHeightSpec = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView) {
                // The bars always take mBarHeight, whatever the layout's own height.
                child.measure(childWidthSpec, barHeightSpec);
            } else {
                child.measure(childWidthSpec, contentHeightSpec);
                if (unspecified) {
                    height = Math.max(height, child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        // mOffset is applied here too, so a relayout in the middle of a drag keeps the content
        // where moveTo put it.
        int top = getPaddingTop() + mOffset;
        int bottom = b - t - getPaddingBottom() + mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // The header sits just above the content, so it is out of view at offset 0 and
                // fully shown at offset mBarHeight.
                child.layout(left, top - mBarHeight, right, top);
            } else if (child == mFooterView) {
                child.layout(left, bottom, right, bottom + mBarHeight);
            } else {
                child.layout(left, top, right, top + child.getMeasuredHeight());
            }
        }
    }

    /**
     * Shifts every child by the change in offset instead of requesting a layout, e.g. going from
     * 40 to 100 moves all children 60 px down.
     */
    private void moveTo(int offset) {
        int delta = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    /** Starts a drag when the finger has moved past the slop the way the list can no longer scroll. */
    private boolean startDragIfPulled(float y) {
        float dy = y - mDownY;
        // Moves within the touch slop, or any move while a refresh or load runs, never start a
        // drag.
        if (mStatus != STATUS_DEFAULT || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        // Pulling down (dy > 0) starts a header drag only when the list can't scroll further up
        // (direction -1) and someone listens for refreshes.
        if (dy > 0 && mRefreshListener != null && !canTargetScroll(-1)) {
            mDragDirection = 1;
        } else if (dy < 0 && mLoadMoreListener != null && !canTargetScroll(1)) {
            mDragDirection = -1;
        } else {
            return false;
        }
        mLastY = y;
        return true;
    }

    private boolean canTargetScroll(int direction) {
        return mTargetView != null && mTargetView.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is never claimed here, so the list still gets normal taps and scrolls.
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the list; later moves then
                // arrive in onTouchEvent.
                return mDragDirection != 0 || startDragIfPulled(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Returning true keeps the gesture when no child took the DOWN, so the moves come here
            // and can start a drag without interception.
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                // Content moves half the finger's travel, e.g. a 60 px finger move since mLastY
                // adds 30 px to mOffset.
                int offset = mOffset + (int) ((ev.getY() - mLastY) / DRAG_RATE);
                mLastY = ev.getY();
                if (mDragDirection > 0) {
                    // A header drag can't pass zero into footer territory; the footer branch
                    // clamps the other way.
                    offset = Math.max(offset, 0);
                    mHeaderView.setText(offset >= mBarHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    offset = Math.min(offset, 0);
                    mFooterView.setText(-offset >= mBarHeight ? "释放立即加载" : "上拉加载更多");
                }
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0 && mStatus == STATUS_DEFAULT) {
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    // The offset is read before moveTo(0) resets it; a release at 120 with a 100
                    // px bar starts a refresh, and one at -120 starts a load.
                    int pulled = mOffset;
                    moveTo(0);
                    if (released && pulled >= mBarHeight) {
                        setRefreshing(true);
                    } else if (released && -pulled >= mBarHeight) {
                        setLoadingMore(true);
                    }
                }
                // Cleared on both UP and CANCEL so the next gesture starts fresh.
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }
}
