/*
 * Binds NewsFragment's ViewPager, its PagerSlidingTabStrip, the shopping-car layout and the title,
 * and sends clicks on the search view to the fragment's onClick. Unbind nulls the four fields,
 * detaches the search listener and throws if called a second time.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View searchView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.course_sliding = Utils.findRequiredViewAsType(source, R.id.course_sliding, "field 'course_sliding'", PagerSlidingTabStrip.class);
    // This binding stores the shopping-car view only as a field and gives it no listener, unlike
    // the pages that send its click to onClick.
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The search view gets no field; the binding keeps it in searchView only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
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
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.course_sliding = null;
    target.shoppingCar = null;
    target.title = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
