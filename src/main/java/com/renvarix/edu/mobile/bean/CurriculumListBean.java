/*
 * Models a course list response: a string code plus a list of DataBean course records, with
 * toString methods that render the whole structure as text. Neither class has a no-argument
 * constructor, so each instance is built through its all-arguments constructor and can then be
 * changed through setters. The outer toString concatenates data, and List.toString calls each
 * DataBean's toString in turn, so one call prints every course. No method validates, copies or
 * compares values, and equals is not overridden, so two beans with identical fields are still
 * unequal.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

public class CurriculumListBean {

    private String code;

    /**
     * The constructor and setData store the caller's list itself, so later edits to that list by
     * the caller show up in getData and in toString.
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
     * Takes data before code, the reverse of CourelistsBean's constructor. Because the two
     * parameter types differ, a call with the arguments swapped fails to compile rather than
     * misassigning them.
     */
    public CurriculumListBean(List<DataBean> data, String code){
        this.data = data;
        this.code = code;
    }



    /**
     * A flat course record whose numeric fields are mostly BigDecimal; comments is the only int.
     * CourseDeatilsBean.CourseBean uses int or double for several of the same names, so values
     * copied between the two need conversion.
     */
    public static class DataBean {

        private String id;
        private String cno;
        private String cname;
        /**
         * client_flg, degree, parameters and cperiod are BigDecimal, so they are null when absent.
         * Under equals they also compare by scale: new BigDecimal("2") and new BigDecimal("2.0")
         * are unequal, while compareTo returns 0.
         */
        private BigDecimal client_flg;
        private String canTry;
        private String courseTypeName;
        private String cimage;
        private BigDecimal creditnum;
        private BigDecimal degree;
        /**
         * The only primitive numeric field, so a missing value reads as 0 rather than null.
         */
        private int comments;
        private String creditYear;
        private String isShow;
        private String pkgFlag;
        /**
         * The boolean fields are primitives and default to false, so false can mean either never
         * set or explicitly false.
         */
        private boolean isIncludePackage;
        private String courseStatus;
        private String teachername;
        private BigDecimal ccost;
        private String coursetype;
        private String baseCourseType;
        private String baseCourseTypeName;
        private BigDecimal parameters;
        private String teacherid;
        private BigDecimal cperiod;
        private boolean isCommen;
        private boolean commenEnable;
        private boolean isExamOnline;
        private boolean isApplyTrain;
        private String eduType;
        private boolean excludeCw;
        private boolean noWaterMark;
        private String classify;
        /**
         * Unlike CourseBean's double saleprice, this BigDecimal keeps exact decimal amounts and
         * can be null.
         */
        private BigDecimal saleprice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCno() {
            return cno;
        }

        public void setCno(String cno) {
            this.cno = cno;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public BigDecimal getClient_flg() {
            return client_flg;
        }

        public void setClient_flg(BigDecimal client_flg) {
            this.client_flg = client_flg;
        }

        public String getCanTry() {
            return canTry;
        }

        public void setCanTry(String canTry) {
            this.canTry = canTry;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public String getCimage() {
            return cimage;
        }

        public void setCimage(String cimage) {
            this.cimage = cimage;
        }

        public BigDecimal getCreditnum() {
            return creditnum;
        }

        public void setCreditnum(BigDecimal creditnum) {
            this.creditnum = creditnum;
        }

        public BigDecimal getDegree() {
            return degree;
        }

        public void setDegree(BigDecimal degree) {
            this.degree = degree;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public String getCreditYear() {
            return creditYear;
        }

        public void setCreditYear(String creditYear) {
            this.creditYear = creditYear;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getPkgFlag() {
            return pkgFlag;
        }

        public void setPkgFlag(String pkgFlag) {
            this.pkgFlag = pkgFlag;
        }

        /**
         * The field is already named isIncludePackage, so the accessor doubles the prefix. Bean
         * introspection maps isIsIncludePackage back to the property isIncludePackage, and
         * isIsCommen, isIsExamOnline and isIsApplyTrain work the same way.
         */
        public boolean isIsIncludePackage() {
            return isIncludePackage;
        }

        public void setIsIncludePackage(boolean isIncludePackage) {
            this.isIncludePackage = isIncludePackage;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public BigDecimal getCcost() {
            return ccost;
        }

        public void setCcost(BigDecimal ccost) {
            this.ccost = ccost;
        }

        public String getCoursetype() {
            return coursetype;
        }

        public void setCoursetype(String coursetype) {
            this.coursetype = coursetype;
        }

        public String getBaseCourseType() {
            return baseCourseType;
        }

        public void setBaseCourseType(String baseCourseType) {
            this.baseCourseType = baseCourseType;
        }

        public String getBaseCourseTypeName() {
            return baseCourseTypeName;
        }

        public void setBaseCourseTypeName(String baseCourseTypeName) {
            this.baseCourseTypeName = baseCourseTypeName;
        }

        public BigDecimal getParameters() {
            return parameters;
        }

        public void setParameters(BigDecimal parameters) {
            this.parameters = parameters;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public BigDecimal getCperiod() {
            return cperiod;
        }

        public void setCperiod(BigDecimal cperiod) {
            this.cperiod = cperiod;
        }

        public boolean isIsCommen() {
            return isCommen;
        }

        public void setIsCommen(boolean isCommen) {
            this.isCommen = isCommen;
        }

        public boolean isCommenEnable() {
            return commenEnable;
        }

        public void setCommenEnable(boolean commenEnable) {
            this.commenEnable = commenEnable;
        }

        public boolean isIsExamOnline() {
            return isExamOnline;
        }

        public void setIsExamOnline(boolean isExamOnline) {
            this.isExamOnline = isExamOnline;
        }

        public boolean isIsApplyTrain() {
            return isApplyTrain;
        }

        public void setIsApplyTrain(boolean isApplyTrain) {
            this.isApplyTrain = isApplyTrain;
        }

        public String getEduType() {
            return eduType;
        }

        public void setEduType(String eduType) {
            this.eduType = eduType;
        }

        public boolean isExcludeCw() {
            return excludeCw;
        }

        public void setExcludeCw(boolean excludeCw) {
            this.excludeCw = excludeCw;
        }

        public boolean isNoWaterMark() {
            return noWaterMark;
        }

        public void setNoWaterMark(boolean noWaterMark) {
            this.noWaterMark = noWaterMark;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public BigDecimal getSaleprice() {
            return saleprice;
        }

        public void setSaleprice(BigDecimal saleprice) {
            this.saleprice = saleprice;
        }

        /**
         * Assigns all 32 fields in declaration order with no checks or defaults. Runs of
         * same-typed neighbours still compile when swapped, for example the four booleans
         * isCommen, commenEnable, isExamOnline and isApplyTrain, or the Strings courseTypeName and
         * cimage, so arguments must be matched by position against the field list.
         */
        public DataBean(String id, String cno, String cname, BigDecimal client_flg, String canTry, String courseTypeName, String cimage, BigDecimal creditnum, BigDecimal degree, int comments, String creditYear, String isShow, String pkgFlag, boolean isIncludePackage, String courseStatus, String teachername, BigDecimal ccost, String coursetype, String baseCourseType, String baseCourseTypeName, BigDecimal parameters, String teacherid, BigDecimal cperiod, boolean isCommen, boolean commenEnable, boolean isExamOnline, boolean isApplyTrain, String eduType, boolean excludeCw, boolean noWaterMark, String classify, BigDecimal saleprice) {
            this.id = id;
            this.cno = cno;
            this.cname = cname;
            this.client_flg = client_flg;
            this.canTry = canTry;
            this.courseTypeName = courseTypeName;
            this.cimage = cimage;
            this.creditnum = creditnum;
            this.degree = degree;
            this.comments = comments;
            this.creditYear = creditYear;
            this.isShow = isShow;
            this.pkgFlag = pkgFlag;
            this.isIncludePackage = isIncludePackage;
            this.courseStatus = courseStatus;
            this.teachername = teachername;
            this.ccost = ccost;
            this.coursetype = coursetype;
            this.baseCourseType = baseCourseType;
            this.baseCourseTypeName = baseCourseTypeName;
            this.parameters = parameters;
            this.teacherid = teacherid;
            this.cperiod = cperiod;
            this.isCommen = isCommen;
            this.commenEnable = commenEnable;
            this.isExamOnline = isExamOnline;
            this.isApplyTrain = isApplyTrain;
            this.eduType = eduType;
            this.excludeCw = excludeCw;
            this.noWaterMark = noWaterMark;
            this.classify = classify;
            this.saleprice = saleprice;
        }

        /**
         * Puts String fields in single quotes and leaves numbers and booleans bare. An id of "7"
         * with a null cname renders as id='7', cname='null', while a null ccost renders as
         * ccost=null. As a result, a null String and the literal text null print the same.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", cno='" + cno + '\'' +
                    ", cname='" + cname + '\'' +
                    ", client_flg=" + client_flg +
                    ", canTry='" + canTry + '\'' +
                    ", courseTypeName='" + courseTypeName + '\'' +
                    ", cimage='" + cimage + '\'' +
                    ", creditnum=" + creditnum +
                    ", degree=" + degree +
                    ", comments=" + comments +
                    ", creditYear='" + creditYear + '\'' +
                    ", isShow='" + isShow + '\'' +
                    ", pkgFlag='" + pkgFlag + '\'' +
                    ", isIncludePackage=" + isIncludePackage +
                    ", courseStatus='" + courseStatus + '\'' +
                    ", teachername='" + teachername + '\'' +
                    ", ccost=" + ccost +
                    ", coursetype='" + coursetype + '\'' +
                    ", baseCourseType='" + baseCourseType + '\'' +
                    ", baseCourseTypeName='" + baseCourseTypeName + '\'' +
                    ", parameters=" + parameters +
                    ", teacherid='" + teacherid + '\'' +
                    ", cperiod=" + cperiod +
                    ", isCommen=" + isCommen +
                    ", commenEnable=" + commenEnable +
                    ", isExamOnline=" + isExamOnline +
                    ", isApplyTrain=" + isApplyTrain +
                    ", eduType='" + eduType + '\'' +
                    ", excludeCw=" + excludeCw +
                    ", noWaterMark=" + noWaterMark +
                    ", classify='" + classify + '\'' +
                    ", saleprice=" + saleprice +
                    '}';
        }
    }

    /**
     * Renders data through List.toString, which joins the DataBean strings with commas inside
     * brackets. A list of two courses prints as data=[DataBean{...}, DataBean{...}], an empty list
     * as data=[], and a null list as data=null.
     */
    @Override
    public String toString() {
        return "CurriculumListBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

}
