/*
 * Holds the cart list reply: a status code and one entry per cart item, each entry with its
 * course, image, category, credit hours, list price and paid price.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车列表 (/trade/cartList)
 */
public class ShoppingCarListBean {

    private String code;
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

        private String id;//购物车条目id
        private String courseid;//课程id
        private String coursename;//课程名称
        private String cimage;//课程图片
        private String cnoName;//课程分类
        private BigDecimal creditnum;//学时
        private BigDecimal cprice;//课程价格
        /**
         * cprice and creditnum are BigDecimal while price is a double, so comparing or summing
         * them needs a conversion; in double arithmetic 0.1 + 0.2 gives 0.30000000000000004, an
         * error BigDecimal does not make.
         */
        private double price;//购买价格

        public String getId() {
            return id;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getCimage() {
            return cimage;
        }

        public String getCnoName() {
            return cnoName;
        }

        public BigDecimal getCreditnum() {
            return creditnum;
        }

        public BigDecimal getCprice() {
            return cprice;
        }

        public double getPrice() {
            return price;
        }
    }
}
