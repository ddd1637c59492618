/*
 * ButterKnife binding for MyExaminationActivity. The constructor fills the back button, title, tab
 * strip, ViewPager, progress bar and cart layout fields, and it hooks only the back button to the
 * activity. unbind() nulls the six fields and the one listener, and a second call throws.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;

/**
 * Binds the views of MyExaminationActivity: the back button goes to onClick().
 */
public class MyExaminationActivity_ViewBinding implements Unbinder {
  private MyExaminationActivity target;

  private View moreBackView;

  @UiThread
  public MyExaminationActivity_ViewBinding(MyExaminationActivity target) {
    // Binds against the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExaminationActivity_ViewBinding(final MyExaminationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if more_back is missing. castView then requires that view to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'onClick'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    moreBackView = view;
    // The debounced listener calls onClick() with no argument, so the clicked view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.courseSliding = Utils.findRequiredViewAsType(source, R.id.course_sliding, "field 'courseSliding'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // shopping_car is stored as a RelativeLayout field; this binding adds no listener to it.
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExaminationActivity target = this.target;
    // A second unbind() throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBack = null;
    target.title = null;
    target.courseSliding = null;
    target.viewPager = null;
    target.progressbar = null;
    target.shoppingCar = null;

    // more_back is the only view given a listener, so it is the only one cleared.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
