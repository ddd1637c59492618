/*
 * Lists year entries in the inherited option picker and passes the chosen entry's id, code name
 * and parent code to a listener. Each bean's code name is appended to options in the same order
 * the bean is stored in yearBeen, so the inherited selectedOption index picks the matching bean on
 * submit.
 */
package com.renvarix.edu.mobile.widget.picker;

import android.app.Activity;

import com.renvarix.edu.mobile.bean.YearBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 年份选择器
 */

public class YearPicker extends OptionPicker{

    /**
     * Index-aligned with the code names added to options; the getters below rely on that.
     */
    public List<YearBean.DataBean> yearBeen = new ArrayList<>();
    /**
     * Instantiates a new Year picker.
     *
     * @param activity the activity
     */
    public YearPicker(Activity activity,List<YearBean.DataBean> data) {
        super(activity);
        parseData(data);
    }

    private void parseData(List<YearBean.DataBean> data) {
        // A null list throws NullPointerException here, before anything is copied.
        int optionSize = data.size();
        yearBeen.clear();
        yearBeen.addAll(data);
        List<String> year;
        for (int i = 0; i < optionSize; i++) {
            year = new ArrayList<>();
             YearBean.DataBean yearBean =data.get(i);
                year.add(yearBean.getCodeName());
            options.addAll(year);
        }
    }
    /**
     * Sets selected item.
     *
     * @param selectedOption the selected option
     */
    @Override
    public void setSelectedItem(String selectedOption) {
        super.setSelectedItem(selectedOption);
    }

    @Override
    public void setLabel(String label) {
        super.setLabel(label);
    }

    public interface OnYearListener{
        void onYeardata(String id, String codename, String codeParent);
    }

    private OnYearListener onYearListener;

    public void setOnYearListener(OnYearListener onYearListener) {
        this.onYearListener = onYearListener;
    }

    /**
     * With an empty list any index is out of range, so this throws IndexOutOfBoundsException.
     */
    public String getYeatId(){
        return yearBeen.get(selectedOption).getId();
    }

    public String getYearCodename(){
        return yearBeen.get(selectedOption).getCodeName();
    }

    public String getYearCodeParent(){
        return yearBeen.get(selectedOption).getCodeParent();
    }

    @Override
    public void onSubmit() {
        // Without a listener the selection is dropped silently.
        if (null != onYearListener) {
            String id = getYeatId();
            String codename = getYearCodename();
            String codeParent = getYearCodeParent();
            onYearListener.onYeardata(id, codename, codeParent);
        }
    }
}
