/*
 * Binds MyExaminationFragment's swipe_target RecyclerView and its SwipeToLoadLayout, with no
 * listeners. Unbind drops both references, and the target check makes a second unbind throw
 * IllegalStateException.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

public class MyExaminationFragment_ViewBinding implements Unbinder {
  private MyExaminationFragment target;

  @UiThread
  public MyExaminationFragment_ViewBinding(MyExaminationFragment target, View source) {
    this.target = target;

    // The list is bound first, so if its id is absent the SwipeToLoadLayout field is never set.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExaminationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's destroyed views be freed while the fragment object
    // lives on.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
