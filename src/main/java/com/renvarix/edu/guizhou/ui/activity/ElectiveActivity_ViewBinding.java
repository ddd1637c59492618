/*
 * Connects an ElectiveActivity's views to its fields and sends taps on the back bar to back(),
 * then clears it all again in unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root. If any of the four ids is missing or the
 * view has the wrong type, the lookup throws. unbind can run only once per instance.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;

public class ElectiveActivity_ViewBinding implements Unbinder {
  private ElectiveActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back bar.
   */
  private View moreBackView;

  @UiThread
  public ElectiveActivity_ViewBinding(ElectiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectiveActivity_ViewBinding(final ElectiveActivity target, View source) {
    this.target = target;

    View view;
    target.archivesList = Utils.findRequiredViewAsType(source, R.id.archives_list, "field 'archivesList'", RecyclerView.class);
    // The view is looked up once because it both fills a field and gets a listener, and then it is
    // cast separately for the field.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectiveActivity target = this.target;
    // Because target is nulled before anything else, a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.archivesList = null;
    target.more_back = null;
    target.title = null;
    target.shoppingCar = null;

    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
