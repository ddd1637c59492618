/*
 * Holds a list of orders with their course line items as a plain data tree: a code string plus
 * DataBean entries, each with order number, status, total, sub-order count and a list of
 * DetailBean records. No logic runs here. Setters keep the given objects and lists by reference
 * and getters return them unchanged, so callers walk data and then detail for each order. Most
 * numeric fields are BigDecimal and read null when unset, while price is a primitive double
 * reading 0.0.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderSubclassBean {

    private String code;
    /**
     * data is a list here, unlike the single object in OrderDetailsBean, and it stays null, not
     * empty, until setData is called.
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
        /**
         * As a BigDecimal, a count of three may arrive as 3 or 3.0. new
         * BigDecimal("3.0").equals(new BigDecimal("3")) is false while compareTo returns 0, so
         * numeric checks use compareTo. detailSize is also not tied to detail.size().
         */
        private BigDecimal detailSize;//子订单数
        private String ordno;//订单号
        private String ordstatus;//订单状态
        /**
         * ordSum is stored as given and never recomputed from the details' price and savedmoney.
         */
        private BigDecimal ordSum;//订单总额
        /**
         * This is null until set, and the getter hands back the stored list itself, so edits
         * through it change this entry.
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
         * Mirrors OrderDetailsBean's OrderDetailListBean field for field, but with creditnum,
         * savedmoney and version as BigDecimal instead of int or double. So the two types cannot
         * share instances, and values must be converted when moving between them.
         */
        public static class DetailBean {

            private String buyflag;
            private String cno;//课程序号
            private String courseid;//课程id
            private String coursename;//课程名称
            private String courseno;//课程编号
            private String createtime;//创建时间
            private BigDecimal creditnum;//学分
            private String delflag;
            private String dropstatus;
            private String id;//课程订单id
            private String lastedittime;//最后修改时间
            private String orderid;//订单id
            private String orderno;//订单号
            /**
             * price alone stays a double, so combining it with savedmoney needs a conversion such
             * as BigDecimal.valueOf(price).subtract(savedmoney); for price 99.9 and savedmoney 10
             * that gives 89.9.
             */
            private double price;//单价
            private BigDecimal savedmoney;//优惠金额
            private String siteid;//平台id
            private String studystatus;//学习状态
            private String userid;//用户id
            /**
             * version can hold fractions; a caller needing an int calls intValue(), which
             * truncates, so 2.7 becomes 2.
             */
            private BigDecimal version;//版本号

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
