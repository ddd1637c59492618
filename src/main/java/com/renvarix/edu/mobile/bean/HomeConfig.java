/*
 * Holds only the data list; HomeAdapter binds one grid cell to each entry.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 首页配置: /sys/config 里 view_app_course 的课程, 在首页的格子里显示
 */
public class HomeConfig {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String cname;
        /**
         * A path that HomeAdapter appends to Constant.HOST to load the image.
         */
        private String cimage;
        private String teachername;
        /**
         * Whole hours as an int, which HomeAdapter shows with 课时.
         */
        private int creditnum;

        public String getId() {
            return id;
        }

        public String getCname() {
            return cname;
        }

        public String getCimage() {
            return cimage;
        }

        public String getTeachername() {
            return teachername;
        }

        public int getCreditnum() {
            return creditnum;
        }
    }
}
