/*
 * Lists course comments in a RecyclerView. Rows come only through addll, which appends each batch
 * of CoureCommentBean rows after the ones already held, and each row binds name, time and content
 * text.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CoureCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论列表: 评论人, 时间, 内容
 */
public class CoureCommetAdapter extends RecyclerView.Adapter<CoureCommetAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before any addll call.
     */
    private List<CoureCommentBean.DataBean.RowsBean> list = new ArrayList<>();

    public CoureCommetAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends in order and sends no change notice from here; passing the same rows twice shows
     * them twice, and a null argument throws from addAll.
     */
    public void addll(List<CoureCommentBean.DataBean.RowsBean> rows) {
        list.addAll(rows);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.coure_commet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.comment_name.setText(list.get(position).getUsername());
        holder.comment_time.setText(list.get(position).getCreatetime());
        holder.comment_content.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView comment_name;
        TextView comment_time;
        TextView comment_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding only has to set text.
            comment_name = (TextView) itemView.findViewById(R.id.comment_name);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
            comment_content = (TextView) itemView.findViewById(R.id.comment_content);
        }
    }
}
