/*
 * Response for course counts by type: data.typeStatistic holds entries pairing a type code with
 * its count.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 用户主页: 各类课程的数量 (baseTypeid 01 公需, 02 专业, 03 选修)
 */
public class ArchiversNum {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TypeStatisticBean> typeStatistic;

        public List<TypeStatisticBean> getTypeStatistic() {
            return typeStatistic;
        }

        public static class TypeStatisticBean {
            private String baseTypeid;
            /**
             * A primitive, so an entry without a count reads as 0.
             */
            private int cnum;

            public String getBaseTypeid() {
                return baseTypeid;
            }

            public int getCnum() {
                return cnum;
            }
        }
    }
}
