/*
 * Connects the four views of an exam row holder to their layout ids and later releases them. The
 * constructor finds each id inside the source view and assigns it to the matching holder field.
 * unbind sets those fields and the stored target to null.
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

public class MyExaminationAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MyExaminationAdapter.MyViewHolder target;

    @UiThread
    public MyExaminationAdapter$MyViewHolder_ViewBinding(MyExaminationAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or the view has another type; the
        // quoted field name labels that error.
        target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
        target.newsContext = Utils.findRequiredViewAsType(source, R.id.news_context, "field 'newsContext'", TextView.class);
        target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
        target.newsBrowsingNumber = Utils.findRequiredViewAsType(source, R.id.news_browsing_number, "field 'newsBrowsingNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyExaminationAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsImage = null;
        target.newsContext = null;
        target.newsTime = null;
        target.newsBrowsingNumber = null;
    }
}
