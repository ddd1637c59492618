/*
 * Holds a top-level code and a list of DataBean order entries, each with an id, order number,
 * status, a BigDecimal total and count, and its own list of DetailBean rows. Every setter only
 * stores its argument and every getter only returns it; nothing computes, validates or copies.
 * Most numbers here are BigDecimal rather than primitives, so an unset number reads as null
 * instead of 0.
 */
package com.renvarix.edu.guizhou.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderSubclassBean {


    private String code;
    /**
     * This field is a list, whereas OrderDetailsBean holds a single DataBean. It is null until
     * setData runs, and an empty list means no entries.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String ordno;
        /**
         * detailSize is a BigDecimal, not an int, and is not tied to detail.size(). To compare the
         * two, a caller must null-check it and convert it, and intValue() drops any fraction: 2.5
         * becomes 2.
         */
        private BigDecimal detailSize;
        private String ordstatus;
        /**
         * BigDecimal.equals also compares scale, so new BigDecimal("10.0").equals(new
         * BigDecimal("10")) is false while compareTo returns 0. Use compareTo when checking this
         * total against another amount.
         */
        private BigDecimal ordSum;
        /**
         * The setter stores this list by reference and the getter returns it without copying, so
         * changes made through either side are shared.
         */
        private List<DetailBean> detail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public BigDecimal getDetailSize() {
            return detailSize;
        }

        public void setDetailSize(BigDecimal detailSize) {
            this.detailSize = detailSize;
        }

        public String getOrdno() {
            return ordno;
        }

        public void setOrdno(String ordno) {
            this.ordno = ordno;
        }

        public String getOrdstatus() {
            return ordstatus;
        }

        public void setOrdstatus(String ordstatus) {
            this.ordstatus = ordstatus;
        }

        public BigDecimal getOrdSum() {
            return ordSum;
        }

        public void setOrdSum(BigDecimal ordSum) {
            this.ordSum = ordSum;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Field types are mixed here. price is a primitive double that defaults to 0.0, while
         * savedmoney, creditnum and version are BigDecimal and default to null. An unset price
         * therefore reads as zero, but an unset savedmoney reads as null.
         */
        public static class DetailBean {

            private String id;
            private String userid;
            private String orderid;
            private String orderno;
            private String courseid;
            /**
             * Combining price with savedmoney needs a conversion and a null check first, for
             * example BigDecimal.valueOf(price).subtract(savedmoney). BigDecimal.valueOf turns
             * 19.9 into 19.9, whereas new BigDecimal(19.9) keeps the binary rounding error in many
             * extra digits.
             */
            private double price;
            private String delflag;
            private String cno;
            private BigDecimal savedmoney;
            private String courseno;
            private String studystatus;
            private String coursename;
            private BigDecimal creditnum;
            private String createtime;
            private String siteid;
            private String dropstatus;
            private String lastedittime;
            private String buyflag;
            /**
             * As a BigDecimal, version can hold a fraction such as 1.5; nothing here checks that
             * it is a whole number.
             */
            private BigDecimal version;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getCourseid() {
                return courseid;
            }

            public void setCourseid(String courseid) {
                this.courseid = courseid;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public BigDecimal getSavedmoney() {
                return savedmoney;
            }

            public void setSavedmoney(BigDecimal savedmoney) {
                this.savedmoney = savedmoney;
            }

            public String getDelflag() {
                return delflag;
            }

            public void setDelflag(String delflag) {
                this.delflag = delflag;
            }

            public String getCno() {
                return cno;
            }

            public void setCno(String cno) {
                this.cno = cno;
            }

            public String getCourseno() {
                return courseno;
            }

            public void setCourseno(String courseno) {
                this.courseno = courseno;
            }

            public String getStudystatus() {
                return studystatus;
            }

            public void setStudystatus(String studystatus) {
                this.studystatus = studystatus;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public BigDecimal getCreditnum() {
                return creditnum;
            }

            public void setCreditnum(BigDecimal creditnum) {
                this.creditnum = creditnum;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getSiteid() {
                return siteid;
            }

            public void setSiteid(String siteid) {
                this.siteid = siteid;
            }

            public String getDropstatus() {
                return dropstatus;
            }

            public void setDropstatus(String dropstatus) {
                this.dropstatus = dropstatus;
            }

            public String getLastedittime() {
                return lastedittime;
            }

            public void setLastedittime(String lastedittime) {
                this.lastedittime = lastedittime;
            }

            public String getBuyflag() {
                return buyflag;
            }

            public void setBuyflag(String buyflag) {
                this.buyflag = buyflag;
            }

            public BigDecimal getVersion() {
                return version;
            }

            public void setVersion(BigDecimal version) {
                this.version = version;
            }
        }
    }
}
