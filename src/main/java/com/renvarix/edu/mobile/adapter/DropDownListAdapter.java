/*
 * Base for the drop-down menu lists. It holds the items and one checked position, builds each row
 * from the shared item_list_drop_down layout with the subclass's getText, and colours the checked
 * row differently from the rest.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

import java.util.List;

/**
 * 下拉菜单的列表, 选中项高亮
 */
public abstract class DropDownListAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    /**
     * Index of the highlighted row; a value outside 0..size-1, such as -1, highlights none.
     */
    private int checkItemPosition;

    protected DropDownListAdapter(Context context, List<T> list, int checkItemPosition) {
        this.context = context;
        this.list = list;
        this.checkItemPosition = checkItemPosition;
    }

    /**
     * 列表项显示的文字
     */
    protected abstract String getText(T item);

    public void setCheckItem(int position) {
        // Redraws every row so the old row loses the selected colour and the new one gains it.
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
        // Reuses a recycled row when one is given; text and colour are both reset below, so a
        // reused row keeps nothing from its old position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text);
        text.setText(getText(list.get(position)));
        text.setTextColor(context.getResources().getColor(checkItemPosition == position ? R.color.drop_down_selected : R.color.drop_down_unselected));
        return convertView;
    }
}
