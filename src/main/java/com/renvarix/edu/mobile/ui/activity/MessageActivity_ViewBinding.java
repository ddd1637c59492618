/*
 * ButterKnife binding for MessageActivity. It stores the title and back views in the activity and
 * routes back clicks to back(). unbind() drops both fields and the listener, and calling it twice
 * throws.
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
 * Binds the title bar of MessageActivity: the back button goes to back().
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View moreBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if more_back is missing. castView then requires that view to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call back()
    // twice.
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more_back = null;

    // Removing the listener stops a late click from reaching an activity that has been unbound.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
