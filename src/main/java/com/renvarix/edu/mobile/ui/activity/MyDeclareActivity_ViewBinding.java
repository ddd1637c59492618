/*
 * ButterKnife binding for MyDeclareActivity. It fills the title, back button, tab strip, progress
 * bar, ViewPager and years Button fields and attaches two debounced listeners. unbind() reverses
 * this by nulling the six fields and removing both listeners. A second call to unbind() throws.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;

/**
 * Binds the views of MyDeclareActivity: the back button goes to onClick() and the years button to
 * yearClick().
 */
public class MyDeclareActivity_ViewBinding implements Unbinder {
  private MyDeclareActivity target;

  private View moreBackView;
  private View yearsView;

  @UiThread
  public MyDeclareActivity_ViewBinding(MyDeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeclareActivity_ViewBinding(final MyDeclareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back handler onClick() takes no argument; only more_back is wired to it.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'onClick'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.courseSliding = Utils.findRequiredViewAsType(source, R.id.course_sliding, "field 'courseSliding'", PagerSlidingTabStrip.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.years, "field 'year' and method 'yearClick'");
    // years must be a Button in the layout, or castView throws.
    target.year = Utils.castView(view, R.id.years, "field 'year'", Button.class);
    yearsView = view;
    // Unlike the back handler, yearClick receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yearClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeclareActivity target = this.target;
    // The first call clears target, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.moreBack = null;
    target.courseSliding = null;
    target.progressbar = null;
    target.viewPager = null;
    target.year = null;

    // Both listeners are removed so that neither view calls into the activity after unbinding.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
    yearsView.setOnClickListener(null);
    yearsView = null;
  }
}
