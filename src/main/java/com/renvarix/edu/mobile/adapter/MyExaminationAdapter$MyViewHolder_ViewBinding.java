/*
 * Wires a MyExaminationAdapter.MyViewHolder to the four views of its row. The constructor finds
 * the image view and three text views under the given root view, checks each one's type and stores
 * it in the matching holder field. unbind later sets those fields back to null.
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

public class MyExaminationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyExaminationAdapter.MyViewHolder target;

  @UiThread
  public MyExaminationAdapter$MyViewHolder_ViewBinding(MyExaminationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the row layout lacks this id or holds
    // another view class, so a mismatched layout fails as soon as the holder is built.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    target.newsContext = Utils.findRequiredViewAsType(source, R.id.news_context, "field 'newsContext'", TextView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
    target.newsBrowsingNumber = Utils.findRequiredViewAsType(source, R.id.news_browsing_number, "field 'newsBrowsingNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExaminationAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImage = null;
    target.newsContext = null;
    target.newsTime = null;
    target.newsBrowsingNumber = null;
  }
}
