package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CourelistsBean;

import java.util.List;

/**
 * 分类菜单的二级分类列表, 选中项高亮
 */
public class ConstellationAdapter extends BaseAdapter {
    private Context context;
    private List<CourelistsBean.DataBean> list;
    private int checkItemPosition = -1;

    public ConstellationAdapter(Context context, List<CourelistsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text);
        text.setText(list.get(position).getName());
        text.setTextColor(context.getResources().getColor(checkItemPosition == position ? R.color.drop_down_selected : R.color.drop_down_unselected));
        return convertView;
    }
}
