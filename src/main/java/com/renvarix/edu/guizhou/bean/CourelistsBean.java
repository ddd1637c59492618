/*
 * Carries a code string with a list of flat records, each record holding fourteen properties
 * behind JavaBean getters and setters. Values go in only through the constructors and setters. No
 * method here filters, sorts, validates or copies anything, so any use of order, parentid or
 * delflag is left to the code that reads these objects.
 */
package com.renvarix.edu.guizhou.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:列表分类接口实体类
 */
public class CourelistsBean {

    private String code;
    /**
     * Holds whatever list reference was supplied and may be null, so callers that loop over
     * getData() have to check for null first.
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

    /**
     * Stores the caller's list itself rather than a copy, so adding to or clearing that list
     * afterwards changes what getData() returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * This is the only constructor, so new CourelistsBean() does not compile and every instance
     * starts from an explicit code and list, either of which may be null.
     */
    public CourelistsBean(String code, List<DataBean> data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Static nested, so a record can be built without an enclosing CourelistsBean. Other classes
     * in this package also declare a nested DataBean, so code that uses more than one must write
     * the outer class name to tell them apart.
     */
    public static class DataBean {

        private String id;
        /**
         * Kept as BigDecimal, whose equals also compares scale: new BigDecimal("1").equals(new
         * BigDecimal("1.0")) is false while compareTo returns 0. Sorting on this field, or
         * matching delflag against a constant, should go through compareTo.
         */
        private BigDecimal order;

        private String name;
        private String type;
        private String desc;
        private BigDecimal delflag;

        /**
         * Held as plain text; no date parsing or format check happens here.
         */
        private String createTime;
        private String creatorid;
        private String baseNo;
        private String parentid;
        private String show;
        private String level;
        private String eduType;
        private String siteId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public BigDecimal getOrder() {
            return order;
        }

        public void setOrder(BigDecimal order) {
            this.order = order;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public BigDecimal getDelflag() {
            return delflag;
        }

        public void setDelflag(BigDecimal delflag) {
            this.delflag = delflag;
        }


        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreatorid() {
            return creatorid;
        }

        public void setCreatorid(String creatorid) {
            this.creatorid = creatorid;
        }

        public String getBaseNo() {
            return baseNo;
        }

        public void setBaseNo(String baseNo) {
            this.baseNo = baseNo;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getEduType() {
            return eduType;
        }

        public void setEduType(String eduType) {
            this.eduType = eduType;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }



        /**
         * Assigns all fourteen fields in declaration order. Because many neighbouring parameters
         * are Strings, swapping two of them still compiles and silently stores values in the wrong
         * fields.
         */
        public DataBean(String id, BigDecimal order, String name, String type, String desc, BigDecimal delflag, String createTime, String creatorid, String baseNo, String parentid, String show, String level, String eduType, String siteId) {
            this.id = id;
            this.order = order;
            this.name = name;
            this.type = type;
            this.desc = desc;
            this.delflag = delflag;
            this.createTime = createTime;
            this.creatorid = creatorid;
            this.baseNo = baseNo;
            this.parentid = parentid;
            this.show = show;
            this.level = level;
            this.eduType = eduType;
            this.siteId = siteId;
        }

        /**
         * Leaves every field null, for code that fills a record one property at a time through the
         * setters.
         */
        public DataBean() {
        }
    }
}
