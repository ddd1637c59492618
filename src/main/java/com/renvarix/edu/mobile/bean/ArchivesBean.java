/*
 * Response wrapper: code plus a list of archive rows, each giving a course name, a year and hours.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 学习档案 (/user/studyArchives): 已购课程的学时记录, 按课程类别 baseCourseType 查询 (01 公需, 02 专业, 03 选修)
 */
public class ArchivesBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cname;//课程名称
        private String creditYear;//学时年度
        /**
         * BigDecimal keeps fractional hours exact, so 0.5 stays 0.5 with no binary rounding.
         */
        private BigDecimal creditnum;//学时

        public String getCname() {
            return cname;
        }

        public String getCreditYear() {
            return creditYear;
        }

        public BigDecimal getCreditnum() {
            return creditnum;
        }
    }
}
