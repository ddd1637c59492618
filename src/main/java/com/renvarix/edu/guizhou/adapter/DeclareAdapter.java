/*
 * Shows a RecyclerView of credit declarations, each row with a course name, image, hours, code and
 * a status label. onCreateViewHolder builds the row and installs a NoDoubleClickListener that
 * opens DeclareInfoActivity for the tapped entry. onBindViewHolder fills the row from the entry at
 * its position. The list is held by reference, and a null list shows no rows.
 */
package com.renvarix.edu.guizhou.adapter;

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

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.DeclareBean;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.ui.activity.DeclareInfoActivity;
import com.renvarix.edu.guizhou.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DeclareAdapter extends RecyclerView.Adapter<DeclareAdapter.ViewHolder> {

    List<DeclareBean.DataBean.CreditListBean> creditListBeen;
    Context context;

    public DeclareAdapter(Context context, List<DeclareBean.DataBean.CreditListBean> creditListBeen) {
        this.context = context;
        this.creditListBeen = creditListBeen;
    }


    @Override
    public DeclareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_declare_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The position is read at click time, not bind time, so the extras describe the
                // row the user actually tapped.
                int position = viewHolder.getAdapterPosition();
                DeclareBean.DataBean.CreditListBean bean = creditListBeen.get(position);
                Intent intent = new Intent(context, DeclareInfoActivity.class);
                // The activity receives both the index and the entry, under the keys "position"
                // and "data"; passing the bean through putExtra requires it to be Serializable or
                // Parcelable.
                intent.putExtra("position", position);
                intent.putExtra("data",bean);
                context.startActivity(intent);

            }
        });
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Maps creditstatus codes to labels: "01" is not declared, "02" is declaration succeeded,
        // "09" is declaration failed. Other codes set no text, and a null code throws, because a
        // String switch dereferences its value.
        switch (creditListBeen.get(position).getCreditstatus()){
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
        // The image path comes from getCoursemode with HOST prefixed; invalidating first makes
        // Picasso skip its memory cache for this URL.
        Picasso.with(context).invalidate(Constant.HOST + (creditListBeen.get(position).getCoursemode()));
        Picasso.with(context).load(Constant.HOST + (creditListBeen.get(position).getCoursemode())).into(viewHolder.courseImage);
        // Credit joined with the study-hour suffix: 2 becomes "2学时".
        viewHolder.courseTime.setText(creditListBeen.get(position).getCredit() + "学时");
        // The type-name view shows the entry's codeno.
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
