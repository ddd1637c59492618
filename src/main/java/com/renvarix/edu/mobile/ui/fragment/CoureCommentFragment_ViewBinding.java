/*
 * Binds the comment RecyclerView of CoureCommentFragment when constructed and clears it on unbind;
 * a missing or wrongly typed view throws from findRequiredViewAsType.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

public class CoureCommentFragment_ViewBinding implements Unbinder {
  private CoureCommentFragment target;

  @UiThread
  public CoureCommentFragment_ViewBinding(CoureCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCommentFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
