/*
 * Holds a list of entries under a code string; unlike MyCourseBean, data is directly a List of
 * DataBean, with no result wrapper and no total. DataBean carries every field of MyCourseBean's
 * RowsBean plus finishtime and examstatus, but the two classes share no supertype, so a field
 * added to one is not reachable through the other. Every accessor reads or writes its field
 * directly, with no parsing, validation or copying.
 */
package com.renvarix.edu.guizhou.bean;

import java.math.BigDecimal;
import java.util.List;

public class MyExaminationBean {

    private String code;
    /**
     * Null until setData runs; with no total field, the list's own size is the only count
     * available.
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
     * Fields default to null, 0 or false when never set, since no constructor or initializer gives
     * them values.
     */
    public static class DataBean {

        private String cname;
        private BigDecimal creditnum;
        private String id;
        private String starttime;
        /**
         * A String like starttime; nothing orders or compares the two, so a finishtime earlier
         * than starttime, or one present without the other, is accepted.
         */
        private String finishtime;
        private String studystatus;
        private String userid;
        private String classify;
        private String teachername;
        private BigDecimal saleprice;
        private int cperiod;
        /**
         * One of the two fields absent from MyCourseBean.RowsBean; a String, so status checks
         * compare text and must handle null from an unset entry.
         */
        private String examstatus;
        private String coursetype;
        /**
         * creditnum, saleprice and ccost are BigDecimal; compare them with compareTo, since equals
         * treats 1.5 and 1.50 as different.
         */
        private BigDecimal ccost;
        private String baseCourseType;
        private String baseCourseTypeName;
        private int parameters;
        private String teacherid;
        private int degree;
        private int comments;
        private String creditYear;
        private boolean isIncludePackage;
        private boolean isApplyTrain;
        private boolean noWaterMark;
        private boolean excludeCw;
        private String eduType;
        /**
         * studycwcount and coursewarecount are separate ints defaulting to 0 with no link between
         * them; guard against a 0 coursewarecount before dividing.
         */
        private int studycwcount;
        private int coursewarecount;
        private int client_flg;
        /**
         * A String rather than a boolean, so an unset entry yields null here.
         */
        private String canTry;
        private String cno;
        private boolean isExamOnline;
        private boolean isCommen;
        private boolean commenEnable;
        private List<Integer> cdesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFinishtime() {
            return finishtime;
        }

        public void setFinishtime(String finishtime) {
            this.finishtime = finishtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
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

        public String getStudystatus() {
            return studystatus;
        }

        public void setStudystatus(String studystatus) {
            this.studystatus = studystatus;
        }

        /**
         * Keeps the underscore of client_flg in the accessor name, matching MyCourseBean's row.
         */
        public int getClient_flg() {
            return client_flg;
        }

        public void setClient_flg(int client_flg) {
            this.client_flg = client_flg;
        }

        public String getCanTry() {
            return canTry;
        }

        public void setCanTry(String canTry) {
            this.canTry = canTry;
        }

        public int getStudycwcount() {
            return studycwcount;
        }

        public void setStudycwcount(int studycwcount) {
            this.studycwcount = studycwcount;
        }

        public int getCoursewarecount() {
            return coursewarecount;
        }

        public void setCoursewarecount(int coursewarecount) {
            this.coursewarecount = coursewarecount;
        }

        /**
         * Reads the courseTypeName field declared further down; Java lets a method use a field
         * declared after it, so where that declaration sits does not matter.
         */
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Declared after the methods that use them; moving these two lines among the other fields
         * changes nothing at runtime.
         */
        private String courseTypeName;
        private String cimage;

        public String getExamstatus() {
            return examstatus;
        }

        public void setExamstatus(String examstatus) {
            this.examstatus = examstatus;
        }

        public int getDegree() {
            return degree;
        }

        public void setDegree(int degree) {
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

        /**
         * As in MyCourseBean, the doubled prefix gives a JavaBeans property named
         * isIncludePackage, the same as the field; isIsCommen, isIsExamOnline and isIsApplyTrain
         * follow the same rule.
         */
        public boolean isIsIncludePackage() {
            return isIncludePackage;
        }

        public void setIsIncludePackage(boolean isIncludePackage) {
            this.isIncludePackage = isIncludePackage;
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

        public int getParameters() {
            return parameters;
        }

        public void setParameters(int parameters) {
            this.parameters = parameters;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public int getCperiod() {
            return cperiod;
        }

        public void setCperiod(int cperiod) {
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
         * Returns the stored Integer list itself, or null; changes made through it alter this
         * bean.
         */
        public List<Integer> getCdesc() {
            return cdesc;
        }

        public void setCdesc(List<Integer> cdesc) {
            this.cdesc = cdesc;
        }
    }
}
