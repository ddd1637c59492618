/*
 * Binds the catalog fragment's recuclerview field to the view with id R.id.recuclerview and sets
 * it back to null on unbind.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;

public class CoureCatalogFragment_ViewBinding implements Unbinder {
  private CoureCatalogFragment target;

  @UiThread
  public CoureCatalogFragment_ViewBinding(CoureCatalogFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view is not a RecyclerView.
    target.recuclerview = Utils.findRequiredViewAsType(source, R.id.recuclerview, "field 'recuclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCatalogFragment target = this.target;
    // Because target is nulled after the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recuclerview = null;
  }
}
