package com.renvarix.edu.mobile.adapter;

import android.content.Context;

import java.util.List;

/**
 * 排序菜单的一级列表(最新, 评分, 学时, 价格), 选中项高亮
 */
public class ListDropDownAdapter extends DropDownListAdapter<String> {

    public ListDropDownAdapter(Context context, List<String> list) {
        // The first sort option starts highlighted.
        super(context, list, 0);
    }

    @Override
    protected String getText(String item) {
        return item;
    }
}
