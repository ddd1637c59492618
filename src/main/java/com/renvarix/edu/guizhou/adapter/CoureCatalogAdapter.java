/*
 * Shows the chapter list of the course held by the App singleton as a RecyclerView timeline. Each
 * row holds a name, a time, a progress circle and a percentage. The list reference is read once in
 * the constructor, so the App's course details must already be loaded when the adapter is built.
 * onCreateViewHolder inflates a row and attaches a click handler that passes the row's current
 * entry to the listener set with setOnItemClickListener. onBindViewHolder fills the row and hides
 * the connector line on the last row.
 */
package com.renvarix.edu.guizhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.CourseDeatilsBean;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.widget.NumberCircleProgressBar;

import java.util.List;

public class CoureCatalogAdapter extends RecyclerView.Adapter<CoureCatalogAdapter.MyViewHolder> {

    /**
     * Chapter entries shared by reference with the App's course details; a null list is shown as
     * empty by getItemCount.
     */
    private  List<CourseDeatilsBean.DataBean.CourseBean.ListBean> list;
    private CoureCatalogAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    Context mContext;

    int position;
    public CoureCatalogAdapter(Context context) {
        mContext=context;
        // Walks the whole chain during construction; a null link anywhere in the App's course
        // details throws here.
        list = App.getInstance().getCourseDeatilsBean().getData().getCourse().getList();
    }

    public void setOnItemClickListener(CoureCatalogAdapter.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public CoureCatalogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.coure_catalog_item_view,parent,false);
        final MyViewHolder holder = new MyViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at click time rather than bind time, so the click
                // still maps to the right entry after earlier rows were inserted or removed.
                int absolutePosition = holder.getAdapterPosition();
                CourseDeatilsBean.DataBean.CourseBean.ListBean listBean = list.get(absolutePosition);
                if (mOnItemClickListener != null) {
                    // The row's tag is cast to String for the listener; this adapter never sets
                    // that tag itself.
                    mOnItemClickListener.onItemClick(view, (String)view.getTag(),listBean);
                }
            }
        });
        return holder;
    }

    //将数据与界面进行绑定
    @Override
    public void onBindViewHolder(CoureCatalogAdapter.MyViewHolder holder, int position) {
        this.position = position;
        holder.item_timeline_content.setText(list.get(position).getCwname());
        holder.item_timeline_text.setText(list.get(position).getTime());
        // Lessonprocess drives both the circle and the label beside it: a value of 40 sets the
        // circle to 40 and the label to "40%".
        holder.numbercircleprogress_bar.setProgress(list.get(position).getLessonprocess());
        holder.item_timeline_time.setText(list.get(position).getLessonprocess()+"%");
        // The connector line joins a row to the next one, so the last row (index 4 of 5, say)
        // hides it. The else branch is needed because a recycled holder may last have shown a last
        // row.
        if (position == list.size()-1){
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (null != list ? list.size() : 0);
    }

    //自定义ViewHolder，得到每个列表项子View的引用
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_timeline_content)TextView item_timeline_content;
        @BindView(R.id.item_timeline_text)TextView item_timeline_text;
        @BindView(R.id.item_timeline_time)TextView item_timeline_time;
        @BindView(R.id.numbercircleprogress_bar)NumberCircleProgressBar numbercircleprogress_bar;
        @BindView(R.id.item_timeline_view)View line;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row click callback: it receives the clicked view, that view's tag as text, and the entry at
     * the row's position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view,String data, CourseDeatilsBean.DataBean.CourseBean.ListBean bean);
    }


}
