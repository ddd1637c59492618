/*
 * Attaches SettingActivity's fields to views under a root and sets up three click listeners, which
 * unbind() takes off again. Clear cache and sign out share one debouncing listener that passes the
 * clicked view on, so signout(View) must tell them apart by that view. Seven further fields are
 * only looked up and cast. unbind() clears the target before anything else, so a second call
 * throws IllegalStateException.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.renvarix.edu.mobile.R;

/**
 * Binds SettingActivity: back goes to back(); "clear cache" and "sign out" go to signout(View).
 * The update row gets its listener in onCreate.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per view that gets a listener, held so unbind() can remove it.
   */
  private View layoutClearCacheView;
  private View moreBackView;
  private View signoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole activity window via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // One instance serves two views; it calls target.signout with whichever view was clicked.
    DebouncingOnClickListener signout = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signout(p0);
      }
    };
    // The quoted text names the field and method in the error raised when this id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.layout_clear_cache, "field 'layoutClearCache' and method 'signout'");
    target.layoutClearCache = Utils.castView(view, R.id.layout_clear_cache, "field 'layoutClearCache'", LinearLayout.class);
    layoutClearCacheView = view;
    view.setOnClickListener(signout);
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
    view = Utils.findRequiredView(source, R.id.signout, "field 'signout' and method 'signout'");
    target.signout = Utils.castView(view, R.id.signout, "field 'signout'", Button.class);
    signoutView = view;
    view.setOnClickListener(signout);
    // SwitchButton comes from the switchbutton library; the cast fails if the view with this id is
    // another type.
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    // appUpdate, newest and latest_version are bound without listeners.
    target.appUpdate = Utils.findRequiredViewAsType(source, R.id.app_update, "field 'appUpdate'", LinearLayout.class);
    target.appInfo = Utils.findRequiredViewAsType(source, R.id.app_info, "field 'appInfo'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.newest = Utils.findRequiredViewAsType(source, R.id.newest, "field 'newest'", LinearLayout.class);
    target.latest_version = Utils.findRequiredViewAsType(source, R.id.latest_version, "field 'latest_version'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views after unbinding.
    target.layoutClearCache = null;
    target.more_back = null;
    target.title = null;
    target.signout = null;
    target.switch_button = null;
    target.appUpdate = null;
    target.appInfo = null;
    target.progressbar = null;
    target.newest = null;
    target.latest_version = null;

    // Each listener is removed before its field is nulled, since the field is the only handle to
    // the view here.
    layoutClearCacheView.setOnClickListener(null);
    layoutClearCacheView = null;
    moreBackView.setOnClickListener(null);
    moreBackView = null;
    signoutView.setOnClickListener(null);
    signoutView = null;
  }
}
