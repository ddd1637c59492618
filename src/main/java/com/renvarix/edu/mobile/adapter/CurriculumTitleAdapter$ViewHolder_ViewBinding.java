/*
 * Connects a curriculum list row holder to the five views in its row layout and releases them. The
 * constructor looks up each child by id and stores it in the matching field, throwing if a view is
 * missing or not of the expected class. unbind nulls the fields and throws if it is called a
 * second time.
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

public class CurriculumTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CurriculumTitleAdapter.ViewHolder target;

  @UiThread
  public CurriculumTitleAdapter$ViewHolder_ViewBinding(CurriculumTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    // The only image view; the other four are cast to TextView.
    target.course_image = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'course_image'", ImageView.class);
    target.course_type = Utils.findRequiredViewAsType(source, R.id.course_type, "field 'course_type'", TextView.class);
    target.course_time = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'course_time'", TextView.class);
    target.course_amount = Utils.findRequiredViewAsType(source, R.id.course_amount, "field 'course_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_name = null;
    target.course_image = null;
    target.course_type = null;
    target.course_time = null;
    target.course_amount = null;
  }
}
