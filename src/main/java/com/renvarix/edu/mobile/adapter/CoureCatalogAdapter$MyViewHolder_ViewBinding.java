/*
 * Connects a catalog row holder to the views inside its row layout and later releases them. The
 * constructor finds each child of the row view by id and stores it in the matching holder field. A
 * missing view, or one of the wrong class, makes the lookup throw with the quoted field name in
 * the message. unbind clears the same fields and may be called only once.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.NumberCircleProgressBar;

public class CoureCatalogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CoureCatalogAdapter.MyViewHolder target;

  @UiThread
  public CoureCatalogAdapter$MyViewHolder_ViewBinding(CoureCatalogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Kept as a plain View with no cast, since the adapter only toggles its visibility.
    target.line = Utils.findRequiredView(source, R.id.item_timeline_view, "field 'line'");
    target.item_timeline_time = Utils.findRequiredViewAsType(source, R.id.item_timeline_time, "field 'item_timeline_time'", TextView.class);
    target.numbercircleprogress_bar = Utils.findRequiredViewAsType(source, R.id.numbercircleprogress_bar, "field 'numbercircleprogress_bar'", NumberCircleProgressBar.class);
    target.item_timeline_content = Utils.findRequiredViewAsType(source, R.id.item_timeline_content, "field 'item_timeline_content'", TextView.class);
    target.item_timeline_text = Utils.findRequiredViewAsType(source, R.id.item_timeline_text, "field 'item_timeline_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCatalogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.item_timeline_time = null;
    target.numbercircleprogress_bar = null;
    target.item_timeline_content = null;
    target.item_timeline_text = null;
  }
}
