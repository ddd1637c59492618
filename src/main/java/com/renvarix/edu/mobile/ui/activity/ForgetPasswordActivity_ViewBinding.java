/*
 * ButterKnife binding for ForgetPasswordActivity. The constructor finds the back, e-mail and phone
 * rows and the title and stores them in the activity's fields. It gives the three rows one shared
 * debouncing listener. unbind() nulls those fields and removes the listeners, and it may run only
 * once per binding.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

/**
 * Binds ForgetPasswordActivity: the e-mail row, the phone row and the back button all go to
 * onClick.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View moreBackView;
  private View emailBackView;
  private View phoneBackView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves all three rows, so the activity's onClick has to tell them apart by the
    // view id.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView throws when an id is absent, so the layout must contain more_back, title,
    // email_back and phone_back. castView also requires each row to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'onClick'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(onClick);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_back, "field 'emailBack' and method 'onClick'");
    target.emailBack = Utils.castView(view, R.id.email_back, "field 'emailBack'", LinearLayout.class);
    emailBackView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.phone_back, "field 'phoneBack' and method 'onClick'");
    target.phoneBack = Utils.castView(view, R.id.phone_back, "field 'phoneBack'", LinearLayout.class);
    phoneBackView = view;
    view.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_back = null;
    target.title = null;
    target.emailBack = null;
    target.phoneBack = null;

    // The listeners are removed so that the rows no longer call into the activity after unbinding.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
    emailBackView.setOnClickListener(null);
    emailBackView = null;
    phoneBackView.setOnClickListener(null);
    phoneBackView = null;
  }
}
