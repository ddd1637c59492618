/*
 * Connects the three views of a course row within an order (image, name, price) to their layout
 * ids and releases them. The constructor stores each required view found in the source view on the
 * holder. unbind nulls those fields and the target, so it may run only once.
 */
package com.renvarix.edu.guizhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;

public class OrderSubclassitmeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private OrderSubclassitmeAdapter.MyViewHolder target;

    @UiThread
    public OrderSubclassitmeAdapter$MyViewHolder_ViewBinding(OrderSubclassitmeAdapter.MyViewHolder target,
                                                             View source) {
        this.target = target;

        // Fails at bind time if order_img is missing or is not an ImageView.
        target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
        target.orderContext = Utils.findRequiredViewAsType(source, R.id.order_context, "field 'orderContext'",
                TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSubclassitmeAdapter.MyViewHolder target = this.target;
        // A second unbind sees the null target and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderImg = null;
        target.orderContext = null;
        target.orderPrice = null;
    }
}
