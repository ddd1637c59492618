/*
 * Sort-menu second-level list of plain strings, each shown as given.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;

import java.util.List;

/**
 * 排序菜单的二级列表(从高到低, 从低到高), 选中项高亮
 */
public class SortItmeListAdapter extends DropDownListAdapter<String> {

    public SortItmeListAdapter(Context context, List<String> list) {
        // -1 leaves no direction highlighted until one is chosen.
        super(context, list, -1);
    }

    @Override
    protected String getText(String item) {
        return item;
    }
}
