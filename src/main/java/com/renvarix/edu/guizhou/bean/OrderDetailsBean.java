/*
 * Holds a tree of plain values: a top-level code string and one DataBean, which carries money
 * amounts, payment strings, a single OrderBean and a list of OrderDetailListBean rows. No method
 * here computes or checks anything. Every setter stores its argument as given, and every getter
 * returns the stored value or reference. The objects are filled by whatever code builds them and
 * then read back field by field. Nothing keeps related fields in agreement, such as the detail
 * list and its separate count.
 */
package com.renvarix.edu.guizhou.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Both fields start as null and stay null until their setters run, so code that calls getData()
 * must handle a missing DataBean before reading any amount.
 */
public class OrderDetailsBean {


    /**
     * The code value is held as text, not a number, so any check against it is a string
     * comparison; "0" and "00" count as different values.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an OrderDetailsBean instance and holds no
     * link back to one.
     */
    public static class DataBean {
        /**
         * accountBalance and needPayMoney are primitive doubles that default to 0.0 rather than
         * null, so an amount that was never set cannot be told apart from a real zero.
         */
        private double accountBalance;

        /**
         * Money here mixes double and BigDecimal. Double arithmetic rounds in binary: 0.1 + 0.2
         * evaluates to 0.30000000000000004. hasPayedMoney keeps its decimal digits exactly, so
         * combining it with these fields needs an explicit conversion such as
         * BigDecimal.valueOf(needPayMoney).
         */
        private double needPayMoney;
        private OrderBean order;
        /**
         * This count is stored separately from orderDetailList, and no code here updates one when
         * the other changes. After setOrderDetailList with three rows, getOrderDetailSize() still
         * returns whatever was set before, 0 by default.
         */
        private int orderDetailSize;
        /**
         * Unlike the double amounts, this field defaults to null, so callers must null-check it
         * before calling BigDecimal methods such as add or compareTo.
         */
        private BigDecimal hasPayedMoney;
        /**
         * accountPay, thirdPay, onlinePay and bankPostPay are free-form strings. No set of allowed
         * values is enforced, and any string the setter receives, null included, is kept.
         */
        private String accountPay;
        private String thirdPay;
        /**
         * The setter stores this list by reference without copying, and the getter returns that
         * same list. Adding to or removing from the returned list changes this bean's contents
         * directly. It is null until set.
         */
        private List<OrderDetailListBean> orderDetailList;

        private String onlinePay;
        private String bankPostPay;


        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public double getNeedPayMoney() {
            return needPayMoney;
        }

        public void setNeedPayMoney(double needPayMoney) {
            this.needPayMoney = needPayMoney;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public String getAccountPay() {
            return accountPay;
        }

        public void setAccountPay(String accountPay) {
            this.accountPay = accountPay;
        }

        public String getThirdPay() {
            return thirdPay;
        }

        public void setThirdPay(String thirdPay) {
            this.thirdPay = thirdPay;
        }

        public BigDecimal getHasPayedMoney() {
            return hasPayedMoney;
        }

        public void setHasPayedMoney(BigDecimal hasPayedMoney) {
            this.hasPayedMoney = hasPayedMoney;
        }

        public int getOrderDetailSize() {
            return orderDetailSize;
        }

        public void setOrderDetailSize(int orderDetailSize) {
            this.orderDetailSize = orderDetailSize;
        }

        public String getOnlinePay() {
            return onlinePay;
        }

        public void setOnlinePay(String onlinePay) {
            this.onlinePay = onlinePay;
        }

        public String getBankPostPay() {
            return bankPostPay;
        }

        public void setBankPostPay(String bankPostPay) {
            this.bankPostPay = bankPostPay;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * Static nested holder for one order's header fields. createtime and lastedittime are
         * plain strings, so no date parsing or format check happens when they are set. The two
         * double amounts default to 0.0.
         */
        public static class OrderBean {

            private String id;
            private String userid;
            private String ordno;
            private String ordtempno;
            private String ordstatus;
            private double ordmoneysum;
            private double ordoffers;
            private String fgttype;
            private String creator;
            private String createtime;
            private String lastedittime;
            private String delflag;
            private String platformsiteid;
            private String username;
            private String realname;
            private String organization;
            /**
             * applyInvoiceStatus and client_flg are primitive ints that default to 0 when never
             * set, so 0 also stands for "unset".
             */
            private int applyInvoiceStatus;
            /**
             * The underscore is kept in the accessor names getClient_flg and setClient_flg, which
             * match the field. Renaming the field or only one accessor breaks the JavaBeans
             * get/set pairing that property-based tools rely on.
             */
            private int client_flg;
            private String hrid;
            private String coursenames;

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

            public String getOrdno() {
                return ordno;
            }

            public void setOrdno(String ordno) {
                this.ordno = ordno;
            }

            public String getOrdtempno() {
                return ordtempno;
            }

            public void setOrdtempno(String ordtempno) {
                this.ordtempno = ordtempno;
            }

            public String getOrdstatus() {
                return ordstatus;
            }

            public void setOrdstatus(String ordstatus) {
                this.ordstatus = ordstatus;
            }

            public double getOrdmoneysum() {
                return ordmoneysum;
            }

            public void setOrdmoneysum(double ordmoneysum) {
                this.ordmoneysum = ordmoneysum;
            }

            public double getOrdoffers() {
                return ordoffers;
            }

            public void setOrdoffers(double ordoffers) {
                this.ordoffers = ordoffers;
            }

            public String getFgttype() {
                return fgttype;
            }

            public void setFgttype(String fgttype) {
                this.fgttype = fgttype;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getLastedittime() {
                return lastedittime;
            }

            public void setLastedittime(String lastedittime) {
                this.lastedittime = lastedittime;
            }

            public String getDelflag() {
                return delflag;
            }

            public void setDelflag(String delflag) {
                this.delflag = delflag;
            }

            public String getPlatformsiteid() {
                return platformsiteid;
            }

            public void setPlatformsiteid(String platformsiteid) {
                this.platformsiteid = platformsiteid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getOrganization() {
                return organization;
            }

            public void setOrganization(String organization) {
                this.organization = organization;
            }

            public int getApplyInvoiceStatus() {
                return applyInvoiceStatus;
            }

            public void setApplyInvoiceStatus(int applyInvoiceStatus) {
                this.applyInvoiceStatus = applyInvoiceStatus;
            }

            public int getClient_flg() {
                return client_flg;
            }

            public void setClient_flg(int client_flg) {
                this.client_flg = client_flg;
            }

            public String getHrid() {
                return hrid;
            }

            public void setHrid(String hrid) {
                this.hrid = hrid;
            }

            public String getCoursenames() {
                return coursenames;
            }

            public void setCoursenames(String coursenames) {
                this.coursenames = coursenames;
            }
        }

        /**
         * One row of orderDetailList. It shares most field names with
         * OrderSubclassBean.DetailBean, but here price and savedmoney are double and creditnum and
         * version are int. Values therefore cannot move between the two row types without
         * conversion; for example, a BigDecimal creditnum of 2.5 becomes 2 through intValue().
         */
        public static class OrderDetailListBean {

            private String id;
            private String userid;
            private String orderid;
            private String orderno;
            private String courseid;
            /**
             * price and savedmoney default to 0.0, so a row whose amounts were never set reports
             * zero money rather than null.
             */
            private double price;
            private double savedmoney;
            private String delflag;
            private String cno;
            private String courseno;
            private String studystatus;
            private String coursename;
            private int creditnum;
            private String createtime;
            private String siteid;
            private String dropstatus;
            private String lastedittime;
            private String buyflag;
            /**
             * version defaults to 0, and nothing here increments or compares it; any change to it
             * comes only through setVersion.
             */
            private int version;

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

            public double getSavedmoney() {
                return savedmoney;
            }

            public void setSavedmoney(double savedmoney) {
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

            public int getCreditnum() {
                return creditnum;
            }

            public void setCreditnum(int creditnum) {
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

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
