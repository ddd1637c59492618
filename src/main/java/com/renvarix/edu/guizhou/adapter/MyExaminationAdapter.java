/*
 * Shows a user's exams as rows with a course image, the course name, a pass-status label and, for
 * exams already sat, a view-answer label. onCreateViewHolder inflates each row and attaches one
 * click listener, which opens ExaminationActivity with the clicked item's course id and exam
 * status. onBindViewHolder fills the views from the item at the bound position.
 */
package com.renvarix.edu.guizhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.MyExaminationBean;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.ui.activity.ExaminationActivity;
import com.renvarix.edu.guizhou.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyExaminationAdapter extends RecyclerView.Adapter<MyExaminationAdapter.MyViewHolder> {
    List<MyExaminationBean.DataBean> dataBeen;
    Context context;

    public MyExaminationAdapter(Context context,List<MyExaminationBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_image)
        ImageView newsImage;
        @BindView(R.id.news_context)
        TextView newsContext;
        @BindView(R.id.news_time)
        TextView newsTime;
        @BindView(R.id.news_browsing_number)
        TextView newsBrowsingNumber;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.my_examination_item,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        // The listener is added once per holder, so it reads the holder's current adapter position
        // at click time rather than a position fixed at creation.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle=new Bundle();
                int position= holder.getAdapterPosition();
                bundle.putString("courseid",dataBeen.get(position).getId());
                bundle.putString("examstatus",dataBeen.get(position).getExamstatus());
                context.startActivity(new Intent(context, ExaminationActivity.class).putExtras(bundle));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item's image path is appended to Constant.HOST, and the default icon shows until
        // Picasso finishes loading.
        Picasso.with(context).load(Constant.HOST + dataBeen.get(position).getCimage()).placeholder(R.drawable.default_icon).into(holder.newsImage);
        holder.newsContext.setText(dataBeen.get(position).getCname());

        // Status "02" (passed) and "03" (failed) show the answer label, and "01" (not taken) hides
        // it. Any other value changes neither text view, and a null status throws
        // NullPointerException in the string switch.
        switch (dataBeen.get(position).getExamstatus()) {
            case "02"://已过
                holder.newsTime.setText("已通过");
                holder.newsBrowsingNumber.setText("查看答案");
                holder.newsBrowsingNumber.setVisibility(View.VISIBLE);
                break;
            case "03"://未过
                holder.newsTime.setText("未通过");
                holder.newsBrowsingNumber.setText("查看答案");
                holder.newsBrowsingNumber.setVisibility(View.VISIBLE);
                break;
            case "01"://未考
                holder.newsTime.setText("未考试");
                holder.newsBrowsingNumber.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are just the row positions, so an item's id changes when items shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind call reaches dataBeen.
        if (dataBeen != null) {
            return dataBeen.size();
        }
        return 0;
    }


}
