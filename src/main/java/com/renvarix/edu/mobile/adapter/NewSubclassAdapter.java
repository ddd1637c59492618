/*
 * News list bound to the caller's list. Each row holder gets one click handler that looks up the
 * bean at the row's current position and, if a listener is set, passes it with the row view to
 * OnRecyclerViewItemClickListener.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.InformationBean;

import java.util.List;

/**
 * 资讯列表: 标题和发布时间, 点击交给调用者设置的监听
 */
public class NewSubclassAdapter extends RecyclerView.Adapter<NewSubclassAdapter.ViewHolder> {
    private Context context;
    /**
     * Null until allList is called; getItemCount reports 0 meanwhile.
     */
    private List<InformationBean.DataBean.NewslistBean> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public NewSubclassAdapter(Context context) {
        this.context = context;
    }

    /**
     * 调用者持有整个列表, 每次传入的都是它的全部资讯
     */
    public void allList(List<InformationBean.DataBean.NewslistBean> list) {
        // Keeps the reference and sends no change notice; edits the caller makes show on the next
        // bind.
        this.list = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // May be set or replaced at any time, since the click handler reads the field when the tap
        // happens.
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_subclass_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Attached once per holder instead of on every bind; getAdapterPosition gives the row's
        // position at tap time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, list.get(holder.getAdapterPosition()));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.newsTitle.setText(list.get(position).getTitle());
        holder.newsTime.setText(list.get(position).getCreatetime());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newsTitle;
        TextView newsTime;

        ViewHolder(View itemView) {
            super(itemView);
            newsTitle = (TextView) itemView.findViewById(R.id.news_title);
            newsTime = (TextView) itemView.findViewById(R.id.news_title_time);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row view and its NewslistBean.
         */
        void onItemClick(View view, InformationBean.DataBean.NewslistBean data);
    }
}
