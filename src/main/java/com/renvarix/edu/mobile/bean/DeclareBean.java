/*
 * One shape serves two declaration responses: a list request reads data.creditList, and a submit
 * request reads data.result and data.message. Fields a response lacks keep their Java defaults,
 * false or null. Only the record type is Serializable, so a single record can go into an Intent
 * while the wrapper classes cannot.
 */
package com.renvarix.edu.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学分申报: 申报列表(creditList), 以及提交申报的结果(result, message)
 */
public class DeclareBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean result;
        private String message;
        private List<CreditListBean> creditList;

        /**
         * Named getResult rather than isResult; it returns the primitive flag.
         */
        public boolean getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Null when the response had no creditList.
         */
        public List<CreditListBean> getCreditList() {
            return creditList;
        }

        /**
         * 一条申报记录; 作为 Intent 的附加数据传给申报信息界面
         */
        public static class CreditListBean implements Serializable {
            /**
             * Every field is a String, so default Java serialization covers the whole record.
             */
            private String id;
            private String userid;
            private String courseid;
            private String coursename;
            private String coursemode;
            private String codeno;
            private String typeid;
            /**
             * credit and grade stay as the strings sent; nothing here parses them as numbers.
             */
            private String credit;
            private String grade;
            /**
             * 01 未申报, 02 申报成功, 09 申报失败
             */
            private String creditstatus;
            /**
             * 可申报的年度, 多个以逗号分隔
             */
            private String reportyear;
            private String year;
            private String realname;
            private String cardno;
            private String orgname;
            private String starttime;
            private String endtime;

            public String getId() {
                return id;
            }

            public String getUserid() {
                return userid;
            }

            public String getCourseid() {
                return courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            public String getCoursemode() {
                return coursemode;
            }

            public String getCodeno() {
                return codeno;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getCredit() {
                return credit;
            }

            public String getGrade() {
                return grade;
            }

            /**
             * A String code, so callers compare it with equals against "01", "02" or "09".
             */
            public String getCreditstatus() {
                return creditstatus;
            }

            /**
             * Returns the raw comma-separated text; splitting on "," turns "y1,y2" into two
             * entries.
             */
            public String getReportyear() {
                return reportyear;
            }

            public String getYear() {
                return year;
            }

            public String getRealname() {
                return realname;
            }

            public String getCardno() {
                return cardno;
            }

            public String getOrgname() {
                return orgname;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }
        }
    }
}
