/*
 * Builds a single-column picker from year records: the constructor copies the records and adds
 * each code name to the inherited options, and on submit the selected position is mapped back to
 * its record so that its id, code name and parent code go to the listener.
 */
package com.renvarix.edu.guizhou.widget.picker;

import android.app.Activity;

import com.renvarix.edu.guizhou.bean.YearBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单文字滚轮选择器
 *
 */
public class YearPicker extends OptionPicker {

    /**
     * Holds the records in display order; parseData clears it before copying.
     */
    public List<YearBean.DataBean> yearBeen = new ArrayList<>();
    private OnYearListener onYearListener;

    public YearPicker(Activity activity, List<YearBean.DataBean> yearBeen) {
        super(activity);
        parseData(yearBeen);
    }

    /**
     * Keeps the records and appends one label per record in the same order, which lets the getters
     * use selectedOption as an index into yearBeen.
     */
    private void parseData(List<YearBean.DataBean> data) {
        int yearSize = data.size();
        this.yearBeen.clear();
        this.yearBeen.addAll(data);
        for (int i = 0; i < yearSize; i++) {
            ArrayList<String> year = new ArrayList<>();
            YearBean.DataBean year_data = data.get(i);
            year.add(year_data.getCodeName());
            options.addAll(year);
        }
    }

    /**
     * 配置初始选项，通过此方法配置Picker初始选中的调节项
     *
     * @param selectedItem 选中项的文字内容
     */
    @Override
    public void setSelectedItem(String selectedItem) {
        super.setSelectedItem(selectedItem);
    }

    /**
     * 设置调节项的单位标签
     *
     * @param label 调节项的单位标签
     */
    @Override
    public void setLabel(String label) {
        super.setLabel(label);
    }

    /**
     * 设置选择结果的监听器
     *
     * @param onYearListener 监听器
     */
    public void setOnYearListener(OnYearListener onYearListener) {
        this.onYearListener = onYearListener;
    }

    public String getYeatId() {
        // Reads the record at the selected position; with an empty list this get throws
        // IndexOutOfBoundsException.
        return yearBeen.get(selectedOption).getId();
    }

    public String getYearCodename() {
        return yearBeen.get(selectedOption).getCodeName();
    }

    public String getYearCodeParent() {
        return yearBeen.get(selectedOption).getCodeParent();

    }


    @Override
    public void onSubmit() {
        // With no listener set, submitting does nothing.
        if (onYearListener != null) {
            String id = getYeatId();
            String codename = getYearCodename();
            String codeParent = getYearCodeParent();
            onYearListener.onYeardata(id, codename, codeParent);
        }
    }

    /**
     * 监听器，用于监听Picker的选择结果。
     */
    public interface OnYearListener {
        void onYeardata(String id, String codename, String codeParent);
    }
}
