/*
 * Connects ResetPassword's fields to views under a root and routes two clicks to one handler. The
 * back and submit rows share a single debouncing listener, so onViewClicked must tell them apart
 * by the view's id, which it does with a switch. unbind() clears the target first so a second call
 * throws. It then nulls every field and detaches both listeners.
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
 * Binds ResetPassword: back and submit go to onViewClicked.
 */
public class ResetPassword_ViewBinding implements Unbinder {
  private ResetPassword target;

  private View moreBackView;
  private View editDeleteView;

  @UiThread
  public ResetPassword_ViewBinding(ResetPassword target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassword_ViewBinding(final ResetPassword target, View source) {
    this.target = target;

    View view;
    // One shared instance; it passes the clicked view through so the handler can read its id.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'onViewClicked'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'editDelete' and method 'onViewClicked'");
    target.editDelete = Utils.castView(view, R.id.edit_delete, "field 'editDelete'", LinearLayout.class);
    editDeleteView = view;
    view.setOnClickListener(onClick);
    // These three are only looked up and cast; they get no listener.
    target.editDeleteText = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'editDeleteText'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBack = null;
    target.editDelete = null;
    target.editDeleteText = null;
    target.password = null;
    target.confirmPassword = null;

    // After this the views are no longer referenced, and their listeners no longer hold the
    // activity.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
  }
}
