/*
 * Shows the study archive rows handed in at construction, one ArchivesBean.DataBean per row, with
 * a year suffix and an hours suffix appended to the raw values.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.ArchivesBean;

import java.util.List;

/**
 * 学习档案列表: 课程名称, 年度, 学时
 */
public class PublicNeedsAdapter extends RecyclerView.Adapter<PublicNeedsAdapter.MyViewHolder> {
    Context context;
    /**
     * May be null, which shows as an empty list.
     */
    List<ArchivesBean.DataBean> dataBeen;

    public PublicNeedsAdapter(Context context, List<ArchivesBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.public_needs_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.courseName.setText(dataBeen.get(position).getCname());
        // The year string is shown unchanged with 年度 appended.
        holder.creditYear.setText(dataBeen.get(position).getCreditYear() + "年度");
        // creditnum is a BigDecimal whose toString keeps its scale, so 1.50 shows "1.50学时"; a
        // missing value shows "null学时".
        holder.creditNum.setText(dataBeen.get(position).getCreditnum() + "学时");
    }

    @Override
    public int getItemCount() {
        return dataBeen != null ? dataBeen.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView courseName;
        TextView creditYear;
        TextView creditNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding only sets text.
            courseName = (TextView) itemView.findViewById(R.id.course_name);
            creditYear = (TextView) itemView.findViewById(R.id.credit_year);
            creditNum = (TextView) itemView.findViewById(R.id.credit_num);
        }
    }
}
