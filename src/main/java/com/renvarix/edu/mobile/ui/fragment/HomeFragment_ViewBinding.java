/*
 * Binds HomeFragment's title, SwipeToLoadLayout and course list, and sends search and shopping-car
 * clicks to its onClick. Unbind nulls the three fields and detaches both listeners; a second call
 * throws because target is already null.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchView;
  private View shoppingCarView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The course list is found by the id swipe_target, not by an id of its own, so the layout must
    // give the list that id.
    target.homeCourse = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'homeCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shopping-car view is only clicked and never stored in a fragment field, so its type is
    // not checked.
    view = Utils.findRequiredView(source, R.id.shopping_car, "method 'onClick'");
    shoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeToLoadLayout = null;
    target.homeCourse = null;

    // Only the click views kept in this binding need their listeners detached; the field views
    // just lose the fragment's reference.
    searchView.setOnClickListener(null);
    searchView = null;
    shoppingCarView.setOnClickListener(null);
    shoppingCarView = null;
  }
}
