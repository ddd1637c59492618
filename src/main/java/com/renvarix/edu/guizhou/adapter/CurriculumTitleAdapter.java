/*
 * Lists curriculum entries through a BaseAdapter, showing each course's name, type, class hours,
 * cost and image, and colours the name of one chosen row. getView reuses a row's holder from its
 * tag or inflates a new row. It then calls fillValue, which writes the entry at that position into
 * the holder. setCheckItem records the chosen index and triggers a redraw, so fillValue picks the
 * selected or unselected colour for every visible row.
 */
package com.renvarix.edu.guizhou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.CurriculumListBean;
import com.renvarix.edu.guizhou.constant.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CurriculumTitleAdapter extends BaseAdapter {
    private Context context;
    private List<CurriculumListBean.DataBean> dataBeen;
    /**
     * Index of the highlighted row; it stays null until setCheckItem is first called, meaning no
     * row is highlighted.
     */
    private Integer checkItemPosition;

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }
    public CurriculumTitleAdapter(Context context, List<CurriculumListBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen=dataBeen;
    }


    @Override
    public int getCount() {
        // dataBeen must be non-null, since size() is called on it directly.
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows the slot, not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row carries its ViewHolder in its tag, set in the branch below, so the id
        // lookups happen only once per inflated row.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent means the inflater applies no layout params from the
            // item's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_curriculum_title, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        fillValue(position, viewHolder,parent);

        return convertView;
    }
    static class ViewHolder {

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
        private void fillValue(int position, ViewHolder viewHolder, ViewGroup parent) {
            viewHolder.course_name.setText(dataBeen.get(position).getCname());
            viewHolder.course_type.setText(dataBeen.get(position).getBaseCourseTypeName());
            // Credit number joined with the class-hour suffix: 3 becomes "3课时".
            viewHolder.course_time.setText(String.valueOf(dataBeen.get(position).getCreditnum()+"课时"));
            viewHolder.course_amount.setText(String.valueOf(dataBeen.get(position).getCcost()));

            // The image URL is HOST joined to the entry's image path. Invalidating it first drops
            // Picasso's memory-cached copy, so every bind reloads the image rather than reusing
            // the cached bitmap.
            Picasso.with(context).invalidate(Constant.HOST+dataBeen.get(position).getCimage());
            Picasso.with(context).load(Constant.HOST+dataBeen.get(position).getCimage()).placeholder(R.drawable.default_icon).into(viewHolder.course_image);

        if (checkItemPosition != null) {
            // checkItemPosition is an Integer compared with an int, so it is unboxed here; the
            // null check above keeps that from throwing.
            if (checkItemPosition == position) {
                viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_selected));

            } else {
                viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));

            }
        } else {
            // Every branch sets a colour because rows are reused: a row last drawn as selected
            // would otherwise keep the selected colour.
            viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));

        }
    }
}
