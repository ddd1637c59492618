/*
 * Binds DeclareInfoActivity's annotated fields to the views of its layout and wires its three
 * click handlers. The constructor looks up each id under the given root, fails when a required
 * view is missing or of the wrong type, and keeps the three clickable views so unbind can detach
 * their listeners. unbind clears every bound field and listener and may be called only once per
 * binding.
 */
package com.renvarix.edu.mobile.ui.activity;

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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.ProgressBar;

public class DeclareInfoActivity_ViewBinding implements Unbinder {
  private DeclareInfoActivity target;

  /**
   * Each of these three fields holds a clickable view, kept so unbind can remove its listener.
   */
  private View view2131230856;

  private View view2131231117;

  private View view2131231019;

  @UiThread
  public DeclareInfoActivity_ViewBinding(DeclareInfoActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // be set before binding.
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
    // findRequiredView followed by castView is used where the untyped view is also needed for its
    // listener; the message names both the field and the method for the failure text.
    view = Utils.findRequiredView(source, R.id.declare_year, "field 'declare_year' and method 'onViewClicked'");
    target.declare_year = Utils.castView(view, R.id.declare_year, "field 'declare_year'", TextView.class);
    view2131230856 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling the
    // activity method.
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
        // The save button calls saveDeclare, which starts the permission request rather than
        // sending directly.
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
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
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

    // Detaching the listeners drops the references to the activity that each anonymous listener
    // holds through the captured target.
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
