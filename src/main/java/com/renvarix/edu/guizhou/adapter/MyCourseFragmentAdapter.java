/*
 * Shows the user's courses in a RecyclerView, one row per entry with an image, name, study status,
 * course type and class hours. onCreateViewHolder inflates a row and adds a NoDoubleClickListener.
 * That listener passes the entry at the row's current position to the callback set with
 * setOnItemClickListener. onBindViewHolder writes the entry's values into the row. toTimeStr and
 * zero together turn a second count into an hh:mm:ss string, which is logged and returned.
 */
package com.renvarix.edu.guizhou.adapter;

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
import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.MyCourseBean;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class MyCourseFragmentAdapter extends RecyclerView.Adapter<MyCourseFragmentAdapter.MyViewHolder> {

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Held by reference from the caller; null is treated as an empty list.
     */
    List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen;
    Context context;


    public MyCourseFragmentAdapter(Context context, List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen) {
        this.context = context;
        this.rowsBeen = rowsBeen;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    int position;

    /**
     * Splits seconds into hours, minutes and seconds by repeated division by 60. For example, 3725
     * gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, so the result is "01:02:05".
     * Below 60 seconds both branches are skipped, so 45 gives "00:00:45". Hours are not capped, so
     * 360000 gives "100:00:00".
     */
    private String toTimeStr(int sec) {
        int hour = 0, min = 0, sed = sec;
        if (sed >= 60) {
            min = sed / 60;
            sed = sed % 60;
            // Minutes are split into hours only when there are at least 60 of them; otherwise hour
            // stays 0.
            if (min >= 60) {
                hour = min / 60;
                min = min % 60;
            }
        }
        // Logs the same string that is returned on the next line.
        Logger.d("SweatLAU----------------" + zero(hour) + ":" + zero(min) + ":" + zero(sed));
        return zero(hour) + ":" + zero(min) + ":" + zero(sed);
    }

    /**
     * Pads to two digits: 7 gives "07", 12 stays the Integer 12.
     * Serializable is the common type of String and Integer, and both are joined by
     * their text.
     */
    private Serializable zero(int i) {
        return i < 10 ? "0" + i : i;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_course_fragment_item, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Read at click time, so inserts or removals since binding don't select the wrong
                // entry.
                int absolutePosition = holder.getAdapterPosition();
                MyCourseBean.DataBean.ResultBean.RowsBean listBean = rowsBeen.get(absolutePosition);
                if (mOnItemClickListener != null) {
                    // view here is the row inflated in the enclosing method, not the handler's
                    // parameter v; both point to the same row. Its tag is cast to String, and this
                    // adapter never sets that tag.
                    mOnItemClickListener.onItemClick(view, (String) view.getTag(), listBean);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The URL is not invalidated first, so Picasso may reuse a memory-cached image;
        // default_icon shows until the load finishes.
        Picasso.with(context).load(Constant.HOST + (rowsBeen.get(position).getCimage())).placeholder(R.drawable.default_icon).into(holder.courseImage);
        holder.courseName.setText(rowsBeen.get(position).getCname());

        // Maps studystatus codes to labels: "01" is not studied, "02" is studying, "03" is
        // studied. Other codes set no text, and a null code throws, because a String switch
        // dereferences its value.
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
        // Class hours joined with the 课时 suffix: 4 becomes "4课时".
        holder.courseTime.setText(rowsBeen.get(position).getCreditnum() + "课时");

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id changes when its row moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return rowsBeen != null ? rowsBeen.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_type)
        TextView courseType;
        @BindView(R.id.course_image)
        ImageView courseImage;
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


    /**
     * Row click callback: it receives the row view, that view's tag as text, and the course entry
     * at the clicked position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data, MyCourseBean.DataBean.ResultBean.RowsBean bean);
    }

}
