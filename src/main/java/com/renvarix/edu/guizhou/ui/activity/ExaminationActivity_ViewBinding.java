/*
 * Connects ExaminationActivity's ten views (a ReaderViewPager with its dot row, the top bar
 * pieces, a progress area and the reExamination button) to its fields. Taps on reExamination are
 * sent to reExamination(). That button is the only view given a listener; all the others are plain
 * field assignments. unbind nulls the ten fields and removes the listener, and a second call
 * throws.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.widget.viewpager.ReaderViewPager;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  /**
   * This is the only clickable view, kept so that unbind can detach its listener.
   */
  private View reExaminationView;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view has another type, and the message names
    // the field.
    target.voteSubmitViewpager = Utils.findRequiredViewAsType(source, R.id.vote_submit_viewpager, "field 'voteSubmitViewpager'", ReaderViewPager.class);
    target.voteSubmitLinearDot = Utils.findRequiredViewAsType(source, R.id.vote_submit_linear_dot, "field 'voteSubmitLinearDot'", LinearLayout.class);
    target.voteSubmitRelative = Utils.findRequiredViewAsType(source, R.id.vote_submit_relative, "field 'voteSubmitRelative'", RelativeLayout.class);
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);
    target.edit_delete = Utils.findRequiredViewAsType(source, R.id.edit_delete, "field 'edit_delete'", LinearLayout.class);
    // more_back is bound only as the field back; no click handler is attached to it here.
    target.back = Utils.findRequiredViewAsType(source, R.id.more_back, "field 'back'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoppingcar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingcar'", RelativeLayout.class);
    // This view is fetched once because it both fills a field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.reExamination, "field 'reExamination' and method 'reExamination'");
    target.reExamination = Utils.castView(view, R.id.reExamination, "field 'reExamination'", RelativeLayout.class);
    reExaminationView = view;
    // Debouncing stops a quick double tap from calling reExamination() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reExamination();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // Because target is nulled first, a repeated unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteSubmitViewpager = null;
    target.voteSubmitLinearDot = null;
    target.voteSubmitRelative = null;
    target.edit_delete_text = null;
    target.edit_delete = null;
    target.back = null;
    target.progressbar = null;
    target.title = null;
    target.shoppingcar = null;
    target.reExamination = null;

    // The listener is removed through the kept reference, because the target's own field has
    // already been nulled.
    reExaminationView.setOnClickListener(null);
    reExaminationView = null;
  }
}
