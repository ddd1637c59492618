/*
 * Binds home-page course cells from whatever list setList last supplied, one HomeConfig.DataBean
 * per cell: image, course name and hours.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.HomeConfig;
import com.renvarix.edu.mobile.constant.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页课程格子: 图片, 课程名, 课时. 图片请求以本适配器为标签, 页面不可见时暂停(stop), 可见时继续(start)
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Context context;
    /**
     * Null until setList is called; getItemCount then reports 0 so nothing binds.
     */
    private List<HomeConfig.DataBean> list;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list and sends no change notice.
     */
    public void setList(List<HomeConfig.DataBean> list) {
        this.list = list;
    }

    public void start() {
        // Resumes only requests tagged with this instance, leaving other Picasso requests alone.
        Picasso.with(context).resumeTag(this);
    }

    public void stop() {
        Picasso.with(context).pauseTag(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeConfig.DataBean bean = list.get(position);
        // The URL is Constant.HOST followed by cimage as sent; the placeholder shows until the
        // load finishes. The tag ties this request to start and stop.
        Picasso.with(context).load(Constant.HOST + bean.getCimage()).placeholder(R.drawable.default_icon).tag(this).into(holder.courseImage);
        holder.courseName.setText(bean.getCname());
        // creditnum is an int, so 12 gives "12课时".
        holder.courseTime.setText(bean.getCreditnum() + "课时");
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView courseImage;
        TextView courseName;
        TextView courseTime;

        ViewHolder(View itemView) {
            super(itemView);
            courseImage = (ImageView) itemView.findViewById(R.id.course_image);
            courseName = (TextView) itemView.findViewById(R.id.course_name);
            courseTime = (TextView) itemView.findViewById(R.id.course_time);
        }
    }
}
