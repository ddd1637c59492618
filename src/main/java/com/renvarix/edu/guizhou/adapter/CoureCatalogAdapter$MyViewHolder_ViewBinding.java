/*
 * Attaches the views of one course catalog row to a CoureCatalogAdapter.MyViewHolder and clears
 * them again. The constructor looks up five child views of the row by resource id and stores each
 * in a field of the holder. unbind nulls the same fields and drops the target, so it works once
 * per binding.
 */
package com.renvarix.edu.guizhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.widget.NumberCircleProgressBar;

public class CoureCatalogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CoureCatalogAdapter.MyViewHolder target;

  @UiThread
  public CoureCatalogAdapter$MyViewHolder_ViewBinding(CoureCatalogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when source has no view with this id; the quoted field name only
    // labels that error.
    target.line = Utils.findRequiredView(source, R.id.item_timeline_view, "field 'line'");
    target.item_timeline_time = Utils.findRequiredViewAsType(source, R.id.item_timeline_time, "field 'item_timeline_time'", TextView.class);
    // The typed lookup also casts the found view, so the layout's view here must be a
    // NumberCircleProgressBar.
    target.numbercircleprogress_bar = Utils.findRequiredViewAsType(source, R.id.numbercircleprogress_bar, "field 'numbercircleprogress_bar'", NumberCircleProgressBar.class);
    target.item_timeline_content = Utils.findRequiredViewAsType(source, R.id.item_timeline_content, "field 'item_timeline_content'", TextView.class);
    target.item_timeline_text = Utils.findRequiredViewAsType(source, R.id.item_timeline_text, "field 'item_timeline_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCatalogAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null, because the first call cleared it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.item_timeline_time = null;
    target.numbercircleprogress_bar = null;
    target.item_timeline_content = null;
    target.item_timeline_text = null;
  }
}
