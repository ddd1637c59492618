/*
 * Keeps every behaviour of ElectiveActivity except the title and toString. For example, Rows 10
 * and page 1 give {Rows='10', pageNum='1', baseCourseType='01'}.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;

/**
 * 公需: 与精品选修同样的学习档案列表, 课程类别 01
 */
public class PublicNeedsActivity extends ElectiveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("公需");
    }

    @Override
    public String toString() {
        return "{Rows='" + Rows + "', pageNum='" + pageNum + "', baseCourseType='01'}";
    }
}
