/*
 * Shows the user's examinations in a RecyclerView, one row per MyExaminationBean.DataBean. Each
 * row loads the course image, shows the course name and turns the exam status string into a label
 * and an optional answer link. onCreateViewHolder inflates a row, binds its views through
 * ButterKnife and attaches a click listener that opens ExaminationActivity. onBindViewHolder fills
 * the views for one position. The adapter keeps the caller's list reference, and the context must
 * be able to start activities.
 */
package com.renvarix.edu.mobile.adapter;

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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MyExaminationBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.activity.ExaminationActivity;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyExaminationAdapter extends RecyclerView.Adapter<MyExaminationAdapter.MyViewHolder> {
    Context context;
    List<MyExaminationBean.DataBean> dataBeen;

    public MyExaminationAdapter(Context context, List<MyExaminationBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public MyExaminationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own LayoutParams are kept.
        View view = LayoutInflater.from(context).inflate(R.layout.my_examination_item, parent, false);
        MyExaminationAdapter.MyViewHolder holder = new MyExaminationAdapter.MyViewHolder(view);
        //给item加监听器
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // The position is read when the click happens, not captured at creation, so a
                // holder later rebound to another row opens that row's course.
                int position = holder.getAdapterPosition();
                // ExaminationActivity receives the item's id under "courseid" and its raw status
                // string under "examstatus".
                bundle.putString("courseid",dataBeen.get(position).getId());
                bundle.putString("examstatus",dataBeen.get(position).getExamstatus());
                context.startActivity(new Intent(context,ExaminationActivity.class).putExtras(bundle));
            }
        });
        return holder;

    }

    @Override
    public void onBindViewHolder(MyExaminationAdapter.MyViewHolder holder, int position) {
        // The image URL is Constant.HOST followed by the item's cimage value; the default icon
        // shows while Picasso loads it.
        Picasso.with(context).load(Constant.HOST + dataBeen.get(position).getCimage()).placeholder(R.drawable.default_icon).into(holder.newsImage);
        holder.newsContext.setText(dataBeen.get(position).getCname());
        // A switch on a String compares with equals, so a null status throws NullPointerException;
        // any status other than the three cases leaves both texts as they were.
        switch (dataBeen.get(position).getExamstatus()) {
            case "03":
                // "03" is labelled not passed and "02" passed, and both offer a view-answers link;
                // "01" is labelled not yet examined.
                holder.newsTime.setText("未通过");
                holder.newsBrowsingNumber.setText("查看答案");
                holder.newsBrowsingNumber.setVisibility(View.VISIBLE);
                break;
            case "02":
                holder.newsTime.setText("已通过");
                holder.newsBrowsingNumber.setText("查看答案");
                holder.newsBrowsingNumber.setVisibility(View.VISIBLE);
                break;
            case "01":
                holder.newsTime.setText("未考试");
                // Status "01" hides the answer link; "02" and "03" show it again on a recycled row.
                holder.newsBrowsingNumber.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever items move.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return dataBeen != null ? dataBeen.size() : 0;
    }

    /**
     * The four fields stay null until ButterKnife.bind in the constructor fills them from the row
     * view.
     */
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


}
