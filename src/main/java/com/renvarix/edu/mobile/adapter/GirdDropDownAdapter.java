/*
 * First-level category list of the drop-down menu, each bean shown by name.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;

import com.renvarix.edu.mobile.bean.CourelistsBean;

import java.util.List;

/**
 * 分类菜单的一级分类列表, 选中项高亮
 */
public class GirdDropDownAdapter extends DropDownListAdapter<CourelistsBean.DataBean> {

    public GirdDropDownAdapter(Context context, List<CourelistsBean.DataBean> list) {
        // Starts at 0, so the first category is highlighted before any choice.
        super(context, list, 0);
    }

    @Override
    protected String getText(CourelistsBean.DataBean item) {
        return item.getName();
    }
}
