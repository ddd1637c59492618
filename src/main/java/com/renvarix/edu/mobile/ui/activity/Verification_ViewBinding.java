/*
 * Attaches Verification's fields to views under a root and routes three clicks through one
 * debouncing listener to onViewClicked, which gets the clicked view to tell them apart. The resend
 * view is cast to CountDownTimerButton on binding. unbind() clears the target first, so calling it
 * twice throws. It then nulls all seven fields and detaches the three listeners.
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
import com.renvarix.edu.mobile.widget.CountDownTimerButton;

/**
 * Binds Verification: back, resend (the count-down button) and submit all go to onViewClicked.
 */
public class Verification_ViewBinding implements Unbinder {
  private Verification target;

  /**
   * Kept only so unbind() can detach the listeners given to them.
   */
  private View moreBackView;
  private View editDeleteView;
  private View countdowntimeView;

  @UiThread
  public Verification_ViewBinding(Verification target) {
    // The decor view root means ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Verification_ViewBinding(final Verification target, View source) {
    this.target = target;

    View view;
    // Shared by back, submit and the count-down button. Passing p0 on keeps their ids available to
    // the handler.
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'editDelete' and method 'onViewClicked'");
    target.editDelete = Utils.castView(view, R.id.edit_delete, "field 'editDelete'", LinearLayout.class);
    editDeleteView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.countdowntime, "field 'countdowntime' and method 'onViewClicked'");
    // The cast fails with an IllegalStateException if the countdowntime view is not a
    // CountDownTimerButton.
    target.countdowntime = Utils.castView(view, R.id.countdowntime, "field 'countdowntime'", CountDownTimerButton.class);
    countdowntimeView = view;
    view.setOnClickListener(onClick);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    // email is bound as a plain TextView, unlike the editable verification field.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.editDeleteText = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'editDeleteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Verification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBack = null;
    target.title = null;
    target.editDelete = null;
    target.countdowntime = null;
    target.verification = null;
    target.email = null;
    target.editDeleteText = null;

    // Listeners are detached so the views no longer keep the activity reachable.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
    countdowntimeView.setOnClickListener(null);
    countdowntimeView = null;
  }
}
