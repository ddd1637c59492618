/*
 * Binds the two views of one option row to a ViewHolder's fields through ButterKnife: the
 * constructor looks each view up by id in the row and stores it in the target, and unbind later
 * clears those fields. unbind must follow construction and may run only once.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

public class ReExaminationAdapter$ListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReExaminationAdapter.ListViewAdapter.ViewHolder target;

  @UiThread
  public ReExaminationAdapter$ListViewAdapter$ViewHolder_ViewBinding(ReExaminationAdapter.ListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.voteSubmitSelectImageA = Utils.findRequiredViewAsType(source, R.id.vote_submit_select_image_a, "field 'voteSubmitSelectImageA'", CheckBox.class);
    target.voteSubmitSelectTextA = Utils.findRequiredViewAsType(source, R.id.vote_submit_select_text_a, "field 'voteSubmitSelectTextA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReExaminationAdapter.ListViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteSubmitSelectImageA = null;
    target.voteSubmitSelectTextA = null;
  }
}
