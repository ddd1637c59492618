/*
 * Fills a list of curriculum entries in a BaseAdapter-backed list, with one optional entry marked
 * as selected. Each row shows the name, course type, credit count, cost and a cover image. getView
 * inflates a row only when no recycled view is offered, stores its holder in the row's tag and
 * reuses it later, then fillValue writes every field for the given position. setCheckItem records
 * the selected position and asks the list to redraw, so the name colours are recomputed.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CurriculumListBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CurriculumTitleAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount calls size() on it without a check.
     */
    private List<CurriculumListBean.DataBean> dataBeen;
    private Context context;
    /**
     * Boxed so that null can mean no row is selected; until setCheckItem is called, every name
     * uses the unselected colour.
     */
    private Integer checkItemPosition;
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }
    public CurriculumTitleAdapter(Context context, List<CurriculumListBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            // A recycled view always carries its holder in the tag, because the tag is set when
            // the view is first inflated below.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_curriculum_title, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        fillValue(position, viewHolder,parent);
        return convertView;
    }

    private void fillValue(int position, ViewHolder viewHolder,ViewGroup parent) {
        viewHolder.course_name.setText(dataBeen.get(position).getCname());
        viewHolder.course_type.setText(dataBeen.get(position).getBaseCourseTypeName());
        viewHolder.course_time.setText(String.valueOf(dataBeen.get(position).getCreditnum()+"课时"));
        viewHolder.course_amount.setText(String.valueOf(dataBeen.get(position).getCcost()));
        // clear the cached image
        Picasso.with(context).invalidate(Constant.HOST+ dataBeen.get(position).getCimage());
        // then load it again
        Picasso.with(context).load(Constant.HOST+ dataBeen.get(position).getCimage()).placeholder(R.drawable.default_icon).into(viewHolder.course_image);
        if(checkItemPosition!=null){
            // checkItemPosition is unboxed here, so the comparison is by value; with 2 selected,
            // only the row at position 2 gets the selected colour.
            if (checkItemPosition == position) {
                viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));

            }
        }else {
            viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));

        }
    }

    static
    class ViewHolder {
        @BindView(R.id.course_name)
        TextView course_name;
        @BindView(R.id.course_image)
        ImageView course_image;
        @BindView(R.id.course_type)
        TextView course_type;
        @BindView(R.id.course_time)
        TextView course_time;
        @BindView(R.id.course_amount)
        TextView course_amount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
