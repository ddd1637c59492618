/*
 * Connects PhoneBackActivity's fields to views found under a root and removes them in unbind().
 * Two views get listeners, each kept in its own field so unbind() can detach it. The other fields
 * are only looked up and cast. unbind() throws if called twice, since the target is cleared first.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

/**
 * Binds PhoneBackActivity: the submit button goes to submit() and the back button to back().
 */
public class PhoneBackActivity_ViewBinding implements Unbinder {
  private PhoneBackActivity target;

  /**
   * Held only so unbind() can clear the listeners set on them.
   */
  private View editDeleteView;
  private View moreBackView;

  @UiThread
  public PhoneBackActivity_ViewBinding(PhoneBackActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBackActivity_ViewBinding(final PhoneBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. The quoted text names the field in
    // the error raised when the id is missing or of the wrong type.
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'edit_delete' and method 'submit'");
    target.edit_delete = Utils.castView(view, R.id.edit_delete, "field 'edit_delete'", LinearLayout.class);
    editDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field username takes the user_name view and phone takes phoneText, so ids and field
    // names differ here.
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_delete_text = null;
    target.edit_delete = null;
    target.more_back = null;
    target.title = null;
    target.username = null;
    target.phone = null;

    // Removing the listeners drops their hold on the activity, which the anonymous listeners
    // capture.
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
