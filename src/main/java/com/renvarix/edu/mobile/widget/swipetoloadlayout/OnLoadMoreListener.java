package com.renvarix.edu.mobile.widget.swipetoloadlayout;

/** Called when a {@link SwipeToLoadLayout} starts loading more. */
public interface OnLoadMoreListener {
    /**
     * Called from setLoadingMore(true) after the footer shows; end it with setLoadingMore(false).
     */
    void onLoadMore();
}
