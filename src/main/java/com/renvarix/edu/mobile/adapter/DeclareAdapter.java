/*
 * Lists credit entries and opens a detail screen for the one tapped. onBindViewHolder turns each
 * entry's status code into a fixed label and fills in the name, image, credit hours and code
 * number. The image URL's cache entry is dropped first, so the picture is fetched again on every
 * bind. A tap reads the holder's current position and starts DeclareInfoActivity with that
 * position and the entry as extras.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.activity.DeclareInfoActivity;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DeclareAdapter extends RecyclerView.Adapter<DeclareAdapter.ViewHolder> {
    Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<DeclareBean.DataBean.CreditListBean> creditListBeen;

    public DeclareAdapter(Context context, List<DeclareBean.DataBean.CreditListBean> creditListBeen) {
        this.context = context;
        this.creditListBeen = creditListBeen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_declare_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               // Reads the position at tap time, because the holder can be rebound to another row
               // after it is created.
               int absolutePosition = viewHolder.getAdapterPosition();
               DeclareBean.DataBean.CreditListBean creditListBean= creditListBeen.get(absolutePosition);

                Intent intent=new Intent(context,DeclareInfoActivity.class);    //当前页面上下文，新页面
                intent.putExtra("position",absolutePosition);
                // putExtra with an object compiles only if CreditListBean is Serializable or
                // Parcelable.
                intent.putExtra("data",creditListBean);
                
                context.startActivity(intent);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Switching on a null status throws NullPointerException. A code other than the three
        // listed leaves whatever label the recycled view showed before.
        switch (creditListBeen.get(position).getCreditstatus()) {
            case "01":
                viewHolder.courseAmount.setText("未申报");
                break;
            case "02":
                viewHolder.courseAmount.setText("申报成功");
                break;
            case "09":
                viewHolder.courseAmount.setText("申报失败");
                break;
        }
        viewHolder.courseName.setText(creditListBeen.get(position).getCoursename());

        // clear the cached image
        Picasso.with(context).invalidate(Constant.HOST+ creditListBeen.get(position).getCoursemode());
        // then load it again
        Picasso.with(context).load(Constant.HOST+ creditListBeen.get(position).getCoursemode()).into(viewHolder.courseImage);

        // String concatenation turns the numeric credit into text before the fixed suffix is
        // added.
        viewHolder.courseTime.setText(creditListBeen.get(position).getCredit()+"学时");
        viewHolder.courseTypename.setText(creditListBeen.get(position).getCodeno());
    }

    @Override
    public int getItemCount() {
        return creditListBeen != null ? creditListBeen.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_image)
        ImageView courseImage;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.course_time)
        TextView courseTime;
        @BindView(R.id.course_amount)
        TextView courseAmount;
        @BindView(R.id.course_type_name)
        TextView courseTypename;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
