/*
 * Fills the five views of a CurriculumTitleAdapter.ViewHolder from a course title row and clears
 * them on unbind. Each lookup throws when the id is missing or the view has a different type, so
 * the row layout must contain all five ids. unbind takes the target, nulls it, then nulls each
 * field.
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

public class CurriculumTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurriculumTitleAdapter.ViewHolder target;

  @UiThread
  public CurriculumTitleAdapter$ViewHolder_ViewBinding(CurriculumTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_image = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'course_image'", ImageView.class);
    target.course_type = Utils.findRequiredViewAsType(source, R.id.course_type, "field 'course_type'", TextView.class);
    target.course_time = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'course_time'", TextView.class);
    target.course_amount = Utils.findRequiredViewAsType(source, R.id.course_amount, "field 'course_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumTitleAdapter.ViewHolder target = this.target;
    // unbind is single-use: after the first call target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_name = null;
    target.course_image = null;
    target.course_type = null;
    target.course_time = null;
    target.course_amount = null;
  }
}
