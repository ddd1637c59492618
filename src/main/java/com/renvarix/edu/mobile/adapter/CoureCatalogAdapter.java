/*
 * Shows the lessons of the course held in the App singleton as a vertical timeline. The
 * constructor reads the list once from App's course details, so that data must be loaded before
 * the adapter is built. Each row shows the lesson name, its time, and its progress both on a
 * circle bar and as a percentage. Tapping a row passes the row view, its tag and the lesson to an
 * optional listener.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.NumberCircleProgressBar;

import java.util.List;

public class CoureCatalogAdapter extends RecyclerView.Adapter<CoureCatalogAdapter.MyViewHolder> {
    Context mContext;
    private List<CourseDeatilsBean.DataBean.CourseBean.ListBean> list;
    /**
     * Optional; while null, row taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    int position;

    public CoureCatalogAdapter(Context mContext) {
        this.mContext = mContext;
        // Throws NullPointerException if any level of the course details is null; a null list
        // itself is allowed and gives zero rows.
        this.list = App.getInstance().getCourseDeatilsBean().getData().getCourse().getList();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.coure_catalog_item_view, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the position at tap time rather than capturing it at creation, because a
                // holder is reused for different rows.
                int absolutePosition = holder.getAdapterPosition();
                CourseDeatilsBean.DataBean.CourseBean.ListBean  listBean = list.get(absolutePosition);
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(view,(String) view.getTag(),listBean);
                }

            }
        });
        return holder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        this.position = position;
        holder.item_timeline_content.setText(list.get(position).getCwname());

        holder.item_timeline_text.setText(list.get(position).getTime());

        holder.numbercircleprogress_bar.setProgress(list.get(position).getLessonprocess());

        // The same progress value drives the bar and this label, so a value of 40 shows as 40 on
        // the bar and as "40%" here.
        holder.item_timeline_time.setText(list.get(position).getLessonprocess()+"%");
        // the timeline connector is hidden only on the last item
        if(position ==list.size()-1){
            holder.line.setVisibility(View.GONE);
        } else {
            // The visible case must be set explicitly, because a holder last used for the final
            // row may be recycled for another row.
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_timeline_view)
        View line;
        @BindView(R.id.item_timeline_time)
        TextView item_timeline_time;
        @BindView(R.id.numbercircleprogress_bar)
        NumberCircleProgressBar numbercircleprogress_bar;
        @BindView(R.id.item_timeline_content)
        TextView item_timeline_content;
        @BindView(R.id.item_timeline_text)
        TextView item_timeline_text;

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
        void onItemClick(View view, String tag, CourseDeatilsBean.DataBean.CourseBean.ListBean listBean);
    }
}
