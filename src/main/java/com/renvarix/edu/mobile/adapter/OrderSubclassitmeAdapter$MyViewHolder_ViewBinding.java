/*
 * Wires an OrderSubclassitmeAdapter.MyViewHolder to the course image, name and price views of one
 * nested order row, looking up each by id and type under the source view. unbind nulls the three
 * fields and marks the binding as cleared.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

public class OrderSubclassitmeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderSubclassitmeAdapter.MyViewHolder target;

  @UiThread
  public OrderSubclassitmeAdapter$MyViewHolder_ViewBinding(
      OrderSubclassitmeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the nested row layout lacks this id or uses another view
    // class.
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
    target.orderContext = Utils.findRequiredViewAsType(source, R.id.order_context, "field 'orderContext'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubclassitmeAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderImg = null;
    target.orderContext = null;
    target.orderPrice = null;
  }
}
