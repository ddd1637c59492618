/*
 * Holds a response made of a string code and a list of entries, each entry a flat record of
 * fourteen fields with plain getters and setters. The outer object can only be built through its
 * two-argument constructor, while each DataBean can be built empty and filled through setters, or
 * built at once through its fourteen-argument constructor. No method checks, copies or transforms
 * its input, so nulls and shared list references pass straight through.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

public class CourelistsBean {

    private String code;
    /**
     * The constructor and setData keep the caller's list itself, so later changes the caller makes
     * to that list show up here, and a null list is accepted.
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

    /**
     * Arguments run code then data, the reverse of CurriculumListBean's constructor. There is no
     * no-argument constructor, so every instance is built through this one.
     */
    public CourelistsBean(String code, List<DataBean> data) {
        this.code = code;
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * order and delflag are BigDecimal while every other field is a String, so they read as
         * null rather than zero when unset. Compare them with compareTo, since BigDecimal.equals
         * also compares scale: 1 and 1.0 are unequal under equals but compareTo returns 0.
         */
        private BigDecimal order;
        private String name;
        private String type;
        private String desc;
        private BigDecimal delflag;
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
         * Parameters follow field declaration order. Most are Strings in long runs, so swapping
         * neighbours such as creatorid and baseNo still compiles and silently stores each value in
         * the other field.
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
         * Leaves every field null, for callers that fill the record through the setters.
         */
        public DataBean() {
        }
    }
}
