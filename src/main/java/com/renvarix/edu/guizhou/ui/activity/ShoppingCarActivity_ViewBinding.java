/*
 * Connects ShoppingCarActivity's fields to views found by id and wires their clicks. Four views
 * forward clicks to SweatOnClick and the back row forwards to back(). The constructor looks up
 * each required view under a source view, which is the window's decor view by default. unbind
 * reverses this: it nulls every field, detaches the five listeners, and throws if called a second
 * time. The views that carry listeners are also kept in fields here, so unbind can reach them
 * after the activity's own fields are cleared.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvarix.edu.guizhou.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as its "already unbound" marker.
   */
  private ShoppingCarActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View addCourseView;
  private View editDeleteView;
  private View btnDeleteView;
  private View btnPayView;
  private View moreBackView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.add_course, "field 'addCourse' and method 'SweatOnClick'");
    // castView checks that the found view is a TextView before storing it in the activity field.
    target.addCourse = Utils.castView(view, R.id.add_course, "field 'addCourse'", TextView.class);
    addCourseView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to SweatOnClick with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SweatOnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together and throws if either
    // fails.
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.shoppingCarList = Utils.findRequiredViewAsType(source, R.id.shopping_car_list, "field 'shoppingCarList'", SwipeMenuListView.class);
    target.btn_check_all = Utils.findRequiredViewAsType(source, R.id.btn_check_all, "field 'btn_check_all'", CheckBox.class);
    target.btn_check_all_deit = Utils.findRequiredViewAsType(source, R.id.btn_check_all_deit, "field 'btn_check_all_deit'", CheckBox.class);
    target.tv_add_all = Utils.findRequiredViewAsType(source, R.id.tv_add_all, "field 'tv_add_all'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
    target.add_course_re = Utils.findRequiredViewAsType(source, R.id.add_course_re, "field 'add_course_re'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'edit_delete' and method 'SweatOnClick'");
    target.edit_delete = Utils.castView(view, R.id.edit_delete, "field 'edit_delete'", LinearLayout.class);
    editDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SweatOnClick(p0);
      }
    });
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);
    target.layout_edit_bar = Utils.findRequiredViewAsType(source, R.id.layout_edit_bar, "field 'layout_edit_bar'", RelativeLayout.class);
    target.layout_pay_bar = Utils.findRequiredViewAsType(source, R.id.layout_pay_bar, "field 'layout_pay_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'SweatOnClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SweatOnClick(p0);
      }
    });
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    // The btn_pay id is stored in the field pay and cast to RelativeLayout, so the layout must
    // declare it as one.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'pay' and method 'SweatOnClick'");
    target.pay = Utils.castView(view, R.id.btn_pay, "field 'pay'", RelativeLayout.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SweatOnClick(p0);
      }
    });
    target.shoppingcar_layout = Utils.findRequiredViewAsType(source, R.id.shopping_car_layout, "field 'shoppingcar_layout'", RelativeLayout.class);
    // The progressbar field is bound from the id progressbars, with a trailing s.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbars, "field 'progressbar'", ProgressBar.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared first; the local copy is used for the rest of the teardown.
    this.target = null;

    target.addCourse = null;
    target.linearlayout = null;
    target.shoppingCarList = null;
    target.btn_check_all = null;
    target.btn_check_all_deit = null;
    target.tv_add_all = null;
    target.tv_total = null;
    target.tv_count = null;
    target.relativelayout = null;
    target.add_course_re = null;
    target.edit_delete = null;
    target.edit_delete_text = null;
    target.layout_edit_bar = null;
    target.layout_pay_bar = null;
    target.btn_delete = null;
    target.tv_pay = null;
    target.pay = null;
    target.shoppingcar_layout = null;
    target.progressbar = null;
    target.shoppingCar = null;
    target.more_back = null;
    target.title = null;

    // Removing each listener drops the anonymous classes that hold the activity, not just the view
    // references.
    addCourseView.setOnClickListener(null);
    addCourseView = null;
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
