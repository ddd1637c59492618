/*
 * Connects the nine views of an order row holder to their layout ids and releases them again. The
 * constructor finds each required view in the source view, including the nested RecyclerView for
 * the order's courses and four buttons, and stores it on the holder. unbind nulls every field and
 * the target.
 */
package com.renvarix.edu.guizhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;

public class OrderSubclassAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private OrderSubclassAdapter.MyViewHolder target;

    @UiThread
    public OrderSubclassAdapter$MyViewHolder_ViewBinding(OrderSubclassAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
        // The order_list view must be a RecyclerView in the layout, or the lookup fails.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
        target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", Button.class);
        target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", Button.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        // The underscored field names are kept as written; the quoted names only label lookup
        // errors, and the ids decide which view is found.
        target.course_number = Utils.findRequiredViewAsType(source, R.id.course_number, "field 'course_number'", TextView.class);
        target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
        target.delete_order = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'delete_order'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSubclassAdapter.MyViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw rather than do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNumber = null;
        target.payState = null;
        target.orderList = null;
        target.see = null;
        target.cancelOrder = null;
        target.btnPay = null;
        target.course_number = null;
        target.course_price = null;
        target.delete_order = null;
    }
}
