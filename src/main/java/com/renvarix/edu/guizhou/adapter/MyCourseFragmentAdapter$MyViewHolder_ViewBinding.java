/*
 * Binds and unbinds the five views of a MyCourseFragmentAdapter.MyViewHolder. The constructor
 * finds each view by id in the row, casts it to its field's type, and throws if one is absent.
 * unbind clears the stored target first, then every field, leaving the holder with null views.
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

public class MyCourseFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseFragmentAdapter.MyViewHolder target;

  @UiThread
  public MyCourseFragmentAdapter$MyViewHolder_ViewBinding(MyCourseFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseType = Utils.findRequiredViewAsType(source, R.id.course_type, "field 'courseType'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
    target.courseAmount = Utils.findRequiredViewAsType(source, R.id.course_amount, "field 'courseAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseFragmentAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseImage = null;
    target.courseName = null;
    target.courseType = null;
    target.courseTime = null;
    target.courseAmount = null;
  }
}
