/*
 * Attaches a NewsDetailsAcitivity's views to its fields and removes them again. The constructor
 * looks up each view by id under a root view and writes it into the activity's field. It also
 * gives the more_back row a click listener that calls back(). unbind() later nulls all those
 * fields and detaches that listener. The activity's fields are written directly, so each one must
 * be reachable from this package.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

public class NewsDetailsAcitivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), so a second unbind() call throws instead
   * of clearing twice.
   */
  private NewsDetailsAcitivity target;

  /**
   * Kept only so unbind() can remove the listener it was given.
   */
  private View moreBackView;

  @UiThread
  public NewsDetailsAcitivity_ViewBinding(NewsDetailsAcitivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up anywhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsAcitivity_ViewBinding(final NewsDetailsAcitivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.newsTitleType = Utils.findRequiredViewAsType(source, R.id.news_title_type, "field 'newsTitleType'", TextView.class);
    target.newsTitleTime = Utils.findRequiredViewAsType(source, R.id.news_title_time, "field 'newsTitleTime'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsContext = Utils.findRequiredViewAsType(source, R.id.news_context, "field 'newsContext'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_back = null;
    target.title = null;
    target.newsTitleType = null;
    target.newsTitleTime = null;
    target.newsTitle = null;
    target.newsContext = null;
    target.progressbar = null;

    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
