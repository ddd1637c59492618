/*
 * Connects an EmailBackActivity to its views. The constructor fills the two text inputs, the
 * submit view, its label and the back view. It sends submit clicks to email() and back clicks to
 * back(). unbind reverses all of this.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

public class EmailBackActivity_ViewBinding implements Unbinder {
  private EmailBackActivity target;

  /**
   * Both click views are held so that unbind can remove the listeners it added.
   */
  private View editDeleteView;
  private View moreBackView;

  @UiThread
  public EmailBackActivity_ViewBinding(EmailBackActivity target) {
    // Lookups start at the window's decor view, which holds the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailBackActivity_ViewBinding(final EmailBackActivity target, View source) {
    this.target = target;

    View view;
    target.editemail = Utils.findRequiredViewAsType(source, R.id.email, "field 'editemail'", TextInputEditText.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'edit_delete' and method 'email'");
    target.edit_delete = Utils.castView(view, R.id.edit_delete, "field 'edit_delete'", LinearLayout.class);
    editDeleteView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, which filters out near-simultaneous taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.more_back, "field 'back'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailBackActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editemail = null;
    target.user_name = null;
    target.edit_delete = null;
    target.edit_delete_text = null;
    target.back = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
