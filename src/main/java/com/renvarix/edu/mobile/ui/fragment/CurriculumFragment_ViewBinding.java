/*
 * Binds CurriculumFragment's drop-down menu and title, and sends clicks on the search and
 * shopping-car views to its onClick. The two clicked views are kept so that unbind can detach
 * their listeners. Unbind also nulls the fragment's fields and may run only once.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.DropDownMenu;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  private View searchView;
  private View shoppingCarView;

  @UiThread
  public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    // DebouncingOnClickListener drops further clicks from any ButterKnife listener until the main
    // loop has run once, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_car, "method 'onClick'");
    shoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.title = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // fragment through them.
    searchView.setOnClickListener(null);
    searchView = null;
    shoppingCarView.setOnClickListener(null);
    shoppingCarView = null;
  }
}
