/*
 * Connects PayActivity's view fields and click handlers to its layout, and undoes this in unbind.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * assigns it. It also installs debounced click listeners that call back or payResult on the
 * target. unbind clears the target reference, then every assigned field and every listener, so a
 * second call is rejected. All three click views are held here because the target has no fields
 * for two of them, and unbind needs all three to detach their listeners.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and its null state marks the binding as
   * cleared.
   */
  private PayActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View viewMoreBack;
  private View viewContinueCourse;
  private View viewStartStudy;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // inflated into the window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type. The quoted description is used only in that message.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.result_order_number = Utils.findRequiredViewAsType(source, R.id.result_order_number, "field 'result_order_number'", TextView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.result_order_list = Utils.findRequiredViewAsType(source, R.id.result_order_list, "field 'result_order_list'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipayCheckbox, "field 'alipayCheckbox'", CheckBox.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", LinearLayout.class);
    target.weChatCheckbox = Utils.findRequiredViewAsType(source, R.id.weChatCheckbox, "field 'weChatCheckbox'", CheckBox.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", LinearLayout.class);
    target.wait_pay_layout = Utils.findRequiredViewAsType(source, R.id.wait_pay_layout, "field 'wait_pay_layout'", RelativeLayout.class);
    target.pay_result_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_layout, "field 'pay_result_layout'", RelativeLayout.class);
    target.pay_state = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'pay_state'", TextView.class);
    target.course_number = Utils.findRequiredViewAsType(source, R.id.course_number, "field 'course_number'", TextView.class);
    target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // Looked up once and used for both the field and the click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    viewMoreBack = view;
    // The debouncing listener drops further taps until the current click has been handled, so a
    // double tap cannot run back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lineaAlreadyPaid = Utils.findRequiredViewAsType(source, R.id.linea_already_paid, "field 'lineaAlreadyPaid'", LinearLayout.class);
    target.alredy = Utils.findRequiredViewAsType(source, R.id.alreadypaid, "field 'alredy'", TextView.class);
    // This view is not assigned to any target field and is kept only in viewContinueCourse for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.continue_course, "method 'payResult'");
    viewContinueCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so payResult can tell this button apart from start_study, which
        // calls the same method.
        target.payResult(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_study, "method 'payResult'");
    viewStartStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payResult(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Guards against a second unbind. The target reference is cleared before the fields, so any
    // repeated call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to these views so it no longer points at them after
    // unbinding.
    target.orderNumber = null;
    target.result_order_number = null;
    target.orderList = null;
    target.result_order_list = null;
    target.total = null;
    target.balance = null;
    target.btnPay = null;
    target.alipayCheckbox = null;
    target.alipay = null;
    target.weChatCheckbox = null;
    target.weChat = null;
    target.wait_pay_layout = null;
    target.pay_result_layout = null;
    target.pay_state = null;
    target.course_number = null;
    target.course_price = null;
    target.progress = null;
    target.more_back = null;
    target.title = null;
    target.lineaAlreadyPaid = null;
    target.alredy = null;

    // The listeners are removed too, because the anonymous listeners capture the target and would
    // keep it reachable through the views.
    viewMoreBack.setOnClickListener(null);
    viewMoreBack = null;
    viewContinueCourse.setOnClickListener(null);
    viewContinueCourse = null;
    viewStartStudy.setOnClickListener(null);
    viewStartStudy = null;
  }
}
