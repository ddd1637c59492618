/*
 * Holds one order's payment and content snapshot as a plain mutable data tree: a top-level code
 * string plus a DataBean, which carries balance and payment-option strings, one OrderBean header
 * and a list of OrderDetailListBean line items. Nothing is computed here, and every getter returns
 * exactly what its setter last stored. Setters keep the given objects and lists rather than
 * copying them, so the only shared state is those references. Accessor names follow JavaBean
 * conventions, so a property-based mapper binds by names such as needPayMoney or client_flg, and
 * renaming an accessor changes that property name.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailsBean {

    /**
     * code is a String, so any status check compares text. Unset, it stays null, and data likewise
     * stays null, so a caller reading getData().getOrder() must check each level for null first.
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
     * Amounts here use two numeric types. accountBalance and needPayMoney are primitive doubles
     * that read 0.0 when never set, while hasPayedMoney is a BigDecimal that reads null. So a
     * missing paid amount can be told apart from a zero one only for that field.
     */
    public static class DataBean {

        private double accountBalance;
        /**
         * accountPay, bankPostPay, onlinePay and thirdPay are Strings with no parsing here;
         * whatever text is stored comes back unchanged, and null when never set.
         */
        private String accountPay;
        private String bankPostPay;
        /**
         * Combining this with needPayMoney needs a conversion, such as BigDecimal.valueOf(12.5)
         * for the double side or hasPayedMoney.doubleValue(), which keeps only about 17
         * significant digits.
         */
        private BigDecimal hasPayedMoney;
        /**
         * As a double, sums can drift: 0.1 + 0.2 gives 0.30000000000000004, so the value needs
         * rounding or formatting before it is shown as money.
         */
        private double needPayMoney;//需要支付的钱
        private String onlinePay;
        private OrderBean order;
        /**
         * orderDetailSize is stored on its own. setOrderDetailList does not update it, so it can
         * differ from orderDetailList.size() unless whoever fills the bean sets both.
         */
        private int orderDetailSize;
        private String thirdPay;
        /**
         * This is null until set, not empty. getOrderDetailList returns the same list object that
         * was stored, so adding or removing items through it changes this bean's contents.
         */
        private List<OrderDetailListBean> orderDetailList;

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
         * Order header. ordmoneysum and ordoffers are doubles defaulting to 0.0, and the two int
         * fields default to 0. Every String field, including createtime and lastedittime, stays
         * null until set, and no date parsing is done.
         */
        public static class OrderBean {

            private int applyInvoiceStatus;
            /**
             * client_flg keeps its underscore in both the field and getClient_flg/setClient_flg,
             * so the property name seen by bean tooling is client_flg, unlike the camelCase names
             * elsewhere.
             */
            private int client_flg;
            private String coursenames;
            private String createtime;
            private String creator;
            private String delflag;
            private String fgttype;
            private String hrid;
            private String id;
            private String lastedittime;
            /**
             * ordmoneysum and ordoffers are stored independently; nothing here subtracts one from
             * the other or relates either to DataBean.needPayMoney.
             */
            private double ordmoneysum;
            private String ordno;
            private double ordoffers;
            private String ordstatus;
            private String ordtempno;
            private String organization;
            private String platformsiteid;
            private String realname;
            private String userid;
            private String username;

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
         * One line item per entry of orderDetailList. It carries the order link twice, as orderid
         * and orderno, and neither is checked against the owning OrderBean's id or ordno.
         */
        public static class OrderDetailListBean {

            private String buyflag;
            private String cno;
            private String courseid;
            private String coursename;
            private String courseno;
            private String createtime;
            /**
             * creditnum and version are ints here, whereas the same-named fields in
             * OrderSubclassBean's DetailBean are BigDecimal. Copying between the two needs
             * BigDecimal.valueOf(creditnum) one way and intValue() the other, which drops any
             * fraction, so 2.5 becomes 2.
             */
            private int creditnum;
            private String delflag;
            private String dropstatus;
            private String id;
            private String lastedittime;
            private String orderid;
            private String orderno;
            /**
             * price and savedmoney are doubles defaulting to 0.0. No net amount is derived, so a
             * caller wanting the net computes it itself, for example 99.0 - 10.0 = 89.0.
             */
            private double price;
            private double savedmoney;
            private String siteid;
            private String studystatus;
            private String userid;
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
