/*
 * Finds the RecyclerView with id recuclerview in the fragment's inflated layout and assigns it to
 * the fragment, and nulls it again on unbind.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

public class CoureCatalogFragment_ViewBinding implements Unbinder {
  private CoureCatalogFragment target;

  @UiThread
  public CoureCatalogFragment_ViewBinding(CoureCatalogFragment target, View source) {
    this.target = target;

    target.recuclerview = Utils.findRequiredViewAsType(source, R.id.recuclerview, "field 'recuclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCatalogFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recuclerview = null;
  }
}
