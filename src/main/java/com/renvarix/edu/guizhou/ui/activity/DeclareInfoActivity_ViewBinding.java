/*
 * Connects DeclareInfoActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by id under the source root and fails on a missing or wrongly
 * typed view. It stores each view into the activity and attaches click listeners that call
 * onViewClicked, saveDeclare and back. unbind reverses this once by clearing the activity's fields
 * and removing the listeners.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.widget.ProgressBar;

public class DeclareInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private DeclareInfoActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131230856;
  private View view2131231117;
  private View view2131231019;

  @UiThread
  public DeclareInfoActivity_ViewBinding(DeclareInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareInfoActivity_ViewBinding(final DeclareInfoActivity target, View source) {
    this.target = target;

    View view;
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
    target.courseAmount = Utils.findRequiredViewAsType(source, R.id.course_amount, "field 'courseAmount'", TextView.class);
    target.yearly = Utils.findRequiredViewAsType(source, R.id.yearly, "field 'yearly'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.ids = Utils.findRequiredViewAsType(source, R.id.ids, "field 'ids'", EditText.class);
    target.workMonad = Utils.findRequiredViewAsType(source, R.id.work_monad, "field 'workMonad'", EditText.class);
    // A view with both a field and a click handler is looked up once, then cast for the field and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.declare_year, "field 'declare_year' and method 'onViewClicked'");
    target.declare_year = Utils.castView(view, R.id.declare_year, "field 'declare_year'", TextView.class);
    view2131230856 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_delare, "field 'saveDelare' and method 'saveDeclare'");
    target.saveDelare = Utils.castView(view, R.id.save_delare, "field 'saveDelare'", Button.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDeclare();
      }
    });
    target.courseTypeName = Utils.findRequiredViewAsType(source, R.id.course_type_name, "field 'courseTypeName'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseImage = null;
    target.courseName = null;
    target.courseTime = null;
    target.courseAmount = null;
    target.yearly = null;
    target.name = null;
    target.ids = null;
    target.workMonad = null;
    target.declare_year = null;
    target.saveDelare = null;
    target.courseTypeName = null;
    target.progressbar = null;
    target.more_back = null;
    target.title = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous handlers.
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
