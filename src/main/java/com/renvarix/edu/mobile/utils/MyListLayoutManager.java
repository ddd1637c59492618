package com.renvarix.edu.mobile.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Layout manager of a list nested in a row of another list (an order's courses): the nested list
 * is as tall as all of its rows (the host's LinearLayoutManager measures a wrap_content list to its
 * rows) and does not scroll by itself, so every row shows and the outer list does the scrolling.
 * The nested list and its adapter are passed in by the caller; the list measures itself, so
 * neither is kept.
 */
public class MyListLayoutManager extends LinearLayoutManager {
    public MyListLayoutManager(Context context, int orientation, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // The layout is never reversed, so rows run from the start of the list.
        super(context, orientation, false);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is refused, so a vertical drag inside the nested list moves the outer
        // list.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
