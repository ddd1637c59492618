/*
 * Connects EmailBackActivity's two input fields, its submit bar and its back bar to its fields.
 * Taps on edit_delete go to email() and taps on more_back go to back(). Either constructor fills
 * every field at once. unbind nulls the fields and removes both listeners, so the activity must
 * not touch those fields after unbind.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;

public class EmailBackActivity_ViewBinding implements Unbinder {
  private EmailBackActivity target;

  /**
   * The two view references exist only so that unbind can detach the listeners it attached.
   */
  private View editDeleteView;

  private View backView;

  @UiThread
  public EmailBackActivity_ViewBinding(EmailBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailBackActivity_ViewBinding(final EmailBackActivity target, View source) {
    this.target = target;

    View view;
    target.editemail = Utils.findRequiredViewAsType(source, R.id.email, "field 'editemail'", TextInputEditText.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextInputEditText.class);
    // This view is looked up once because it both fills a field and gets a listener.
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'edit_delete' and method 'email'");
    target.edit_delete = Utils.castView(view, R.id.edit_delete, "field 'edit_delete'", LinearLayout.class);
    editDeleteView = view;
    // Debouncing keeps a quick double tap from sending two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);
    // more_back is bound to the field named back, so the layout id and the field name differ.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.more_back, "field 'back'", LinearLayout.class);
    backView = view;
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
    // Because target is nulled first, a repeated unbind fails here rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editemail = null;
    target.user_name = null;
    target.edit_delete = null;
    target.edit_delete_text = null;
    target.back = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
