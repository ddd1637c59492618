/*
 * Shows a list of courses and reports taps to an optional listener. Each row has a cover image, a
 * name, a study-status label, a course type and a credit count. onCreateViewHolder inflates a row
 * and attaches a tap handler that reads the holder's position at tap time. That handler passes the
 * row view, its tag and the row's entry to the listener. onBindViewHolder fills each row from the
 * entry at its position.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MyCourseBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class MyCourseFragmentAdapter extends RecyclerView.Adapter<MyCourseFragmentAdapter.MyViewHolder> {
    List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen;
    Context context;
    /**
     * Optional; while null, taps are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    int position;

    public MyCourseFragmentAdapter(Context context, List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen) {
        this.context = context;
        this.rowsBeen = rowsBeen;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and joins them as hh:mm:ss. For
     * 3725, m = 62 and s = 5; since 62 > 60, h = 1 and m = 2, giving 01:02:05.
     */
    private String toTimeStr(int secTotal) {
        int h = 0;
        int m = 0;
        int s = secTotal;
        if (s > 60) {
            m = s / 60;
            s = s % 60;
            if (m > 60) {
                h = m / 60;
                m = m % 60;
            }
        }
        Logger.d("TimeTrace----------------" + zero(h) + ":" + zero(m) + ":" + zero(s));
        return zero(h) + ":" + zero(m) + ":" + zero(s);
    }

    /**
     * Returns a String when padding is needed and the Integer itself otherwise; in either case the
     * concatenation in toTimeStr uses its text form.
     */
    private Serializable zero(int v) {
        // Pads single digits with a leading zero, e.g. 5 becomes "05".
        return v < 10 ? "0" + v : v;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_course_fragment_item, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                int absolutePosition = holder.getAdapterPosition();
               MyCourseBean.DataBean.ResultBean.RowsBean  listBean = rowsBeen.get(absolutePosition);
                if(mOnItemClickListener!=null){
                    // view is the inflated row captured from the enclosing method, the same object
                    // as v and itemView.
                    mOnItemClickListener.onItemClick(view,(String) view.getTag(),listBean);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Unlike the other adapters, this one does not invalidate the URL first, so Picasso may
        // serve a cached copy; default_icon shows until the load finishes.
        Picasso.with(context).load(Constant.HOST + rowsBeen.get(position).getCimage()).placeholder(R.drawable.default_icon).into(holder.courseImage);
        holder.courseName.setText(rowsBeen.get(position).getCname());
        // A null status throws NullPointerException. Codes other than 01, 02 and 03 set no label,
        // which leaves the text from the row this view last showed.
        switch (rowsBeen.get(position).getStudystatus()) {
            case "01":
                holder.courseAmount.setText("未学习");
                break;
            case "02":
                holder.courseAmount.setText("学习中");
                break;
            case "03":
                holder.courseAmount.setText("已学习");
                break;
        }
        holder.courseType.setText(rowsBeen.get(position).getBaseCourseTypeName());
        holder.courseTime.setText(rowsBeen.get(position).getCreditnum()+"课时");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return rowsBeen != null ? rowsBeen.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_image)
        ImageView courseImage;
        @BindView(R.id.course_type)
        TextView courseType;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.course_time)
        TextView courseTime;
        @BindView(R.id.course_amount)
        TextView courseAmount;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * tag is the row view's tag cast to String, so a non-String tag makes the tap throw
         * ClassCastException.
         */
        void onItemClick(View view, String tag, MyCourseBean.DataBean.ResultBean.RowsBean listBean);
    }
}
