package com.renvarix.edu.mobile.widget.swipetoloadlayout;

/** Called when a {@link SwipeToLoadLayout} starts refreshing. */
public interface OnRefreshListener {
    /**
     * Called from setRefreshing(true) after the header shows; end it with setRefreshing(false).
     */
    void onRefresh();
}
