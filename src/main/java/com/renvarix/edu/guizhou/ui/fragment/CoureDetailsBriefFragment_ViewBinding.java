/*
 * Connects each bound view field of the course introduction fragment to its view in the inflated
 * layout by id and expected class, then sets all of them back to null on unbind.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.widget.ExpandableTextView;

public class CoureDetailsBriefFragment_ViewBinding implements Unbinder {
  private CoureDetailsBriefFragment target;

  @UiThread
  public CoureDetailsBriefFragment_ViewBinding(CoureDetailsBriefFragment target, View source) {
    this.target = target;

    // Each of the eight lookups fills one field on its own, so their order has no effect.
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
    // Clearing the target reference first makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed layout's views.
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
