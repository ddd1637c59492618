/*
 * Shows each category bean by its name in a DropDownListAdapter row.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;

import com.renvarix.edu.mobile.bean.CourelistsBean;

import java.util.List;

/**
 * 分类菜单的二级分类列表, 选中项高亮
 */
public class ConstellationAdapter extends DropDownListAdapter<CourelistsBean.DataBean> {

    public ConstellationAdapter(Context context, List<CourelistsBean.DataBean> list) {
        // -1 matches no position, so no row is highlighted until setCheckItem runs.
        super(context, list, -1);
    }

    @Override
    protected String getText(CourelistsBean.DataBean item) {
        return item.getName();
    }
}
