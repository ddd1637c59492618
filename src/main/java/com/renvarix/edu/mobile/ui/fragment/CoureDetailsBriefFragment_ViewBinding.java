/*
 * Looks up each of the brief fragment's eight views by id in the inflated layout, checks its type
 * and assigns it to the matching field. unbind() drops the target and nulls every field, so a
 * second call throws IllegalStateException.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.ExpandableTextView;

public class CoureDetailsBriefFragment_ViewBinding implements Unbinder {
  private CoureDetailsBriefFragment target;

  @UiThread
  public CoureDetailsBriefFragment_ViewBinding(CoureDetailsBriefFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, and the
    // quoted field name goes into that error.
    target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", TextView.class);
    target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", ImageButton.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    target.lecturer_detail = Utils.findRequiredViewAsType(source, R.id.lecturer_detail, "field 'lecturer_detail'", WebView.class);
    target.lecturer_name = Utils.findRequiredViewAsType(source, R.id.lecturer_name, "field 'lecturer_name'", TextView.class);
    target.lecturer_introduction = Utils.findRequiredViewAsType(source, R.id.lecturer_introduction, "field 'lecturer_introduction'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.for_years = Utils.findRequiredViewAsType(source, R.id.for_years, "field 'for_years'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureDetailsBriefFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, through the local copy.
    this.target = null;

    target.expandable_text = null;
    target.expand_collapse = null;
    target.expand_text_view = null;
    target.lecturer_detail = null;
    target.lecturer_name = null;
    target.lecturer_introduction = null;
    target.year = null;
    target.for_years = null;
  }
}
