/*
 * Keeps every behaviour of ElectiveActivity except the title and toString. For example, Rows 10
 * and page 1 give {Rows='10', pageNum='1', baseCourseType='02'}.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;

/**
 * 专业: 与精品选修同样的学习档案列表, 课程类别 02
 */
public class ProfessionalActivity extends ElectiveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("专业");
    }

    @Override
    public String toString() {
        return "{Rows='" + Rows + "', pageNum='" + pageNum + "', baseCourseType='02'}";
    }
}
