/*
 * Attaches the five views of a DeclareAdapter.ViewHolder from a declaration row and releases them
 * on unbind. The field courseTypename is read from the course_type_name id. Each of the other
 * fields uses the snake_case id made of the same words. A missing id or a view of the wrong type
 * stops the constructor with an exception.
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

public class DeclareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeclareAdapter.ViewHolder target;

  @UiThread
  public DeclareAdapter$ViewHolder_ViewBinding(DeclareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
    target.courseAmount = Utils.findRequiredViewAsType(source, R.id.course_amount, "field 'courseAmount'", TextView.class);
    target.courseTypename = Utils.findRequiredViewAsType(source, R.id.course_type_name, "field 'courseTypename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseImage = null;
    target.courseName = null;
    target.courseTime = null;
    target.courseAmount = null;
    target.courseTypename = null;
  }
}
