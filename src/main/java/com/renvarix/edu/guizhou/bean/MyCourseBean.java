/*
 * Holds a course listing as a code string wrapping a DataBean, whose single ResultBean carries an
 * int total and a list of RowsBean, one per course row. Each RowsBean is a flat set of private
 * fields with plain getters and setters, so reading a row never computes, validates or copies
 * anything; lists and BigDecimal values come back as the same references that were stored. Rows
 * sit three levels deep, so code walking getData().getResult().getRows() meets null at whichever
 * level was never set.
 */
package com.renvarix.edu.guizhou.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Nothing is filled on construction; a new instance has a null code and null data.
 */
public class MyCourseBean {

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

    public static class DataBean {

        /**
         * The sole member; rows are reached only through this ResultBean.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * Set on its own and defaulting to 0; nothing ties it to rows.size(), so a list of 10
             * rows can sit beside a total of 37 or of 0, and code showing counts should read each
             * value for what it holds.
             */
            private int total;
            private List<RowsBean> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * Field types are mixed: degree, comments, cperiod, parameters, client_flg and the two
             * courseware counts are ints defaulting to 0; creditnum, ccost and saleprice are
             * BigDecimal defaulting to null; flags are booleans defaulting to false; canTry is a
             * String, not a boolean.
             */
            public static class RowsBean {

                private String id;
                private String cno;
                private String cname;
                private String studystatus;
                private int client_flg;
                /**
                 * A String, so checks against it compare text, and an unset row returns null here
                 * rather than false.
                 */
                private String canTry;
                private int studycwcount;
                /**
                 * Nothing enforces studycwcount <= coursewarecount, and coursewarecount stays 0
                 * when unset, so a caller dividing one by the other must guard against a zero
                 * divisor.
                 */
                private int coursewarecount;
                private String courseTypeName;
                private String cimage;
                /**
                 * BigDecimal.equals also compares scale, so 2.0 and 2.00 differ under equals while
                 * compareTo returns 0; compare creditnum, ccost and saleprice with compareTo.
                 */
                private BigDecimal creditnum;
                private String userid;
                private int degree;
                private int comments;
                private String creditYear;
                /**
                 * Java boolean fields default to false, so a row whose setter was never called
                 * reads false for every flag rather than unknown.
                 */
                private boolean isIncludePackage;
                private String teachername;
                private BigDecimal ccost;
                private String coursetype;
                private String baseCourseType;
                private String baseCourseTypeName;
                private int parameters;
                private String teacherid;
                private int cperiod;
                private boolean isCommen;
                private boolean commenEnable;
                private boolean isExamOnline;
                private boolean isApplyTrain;
                private String eduType;
                private boolean excludeCw;
                private boolean noWaterMark;
                private String classify;
                private BigDecimal saleprice;
                /**
                 * Kept as a String; nothing here parses it into a date or checks its format.
                 */
                private String starttime;
                /**
                 * A list of Integer, not text; getCdesc hands back the stored list itself, or
                 * null.
                 */
                private List<Integer> cdesc;

                public String getStarttime() {
                    return starttime;
                }

                public void setStarttime(String starttime) {
                    this.starttime = starttime;
                }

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

                public String getStudystatus() {
                    return studystatus;
                }

                public void setStudystatus(String studystatus) {
                    this.studystatus = studystatus;
                }

                /**
                 * The accessor keeps the underscore from the field name, so callers use
                 * getClient_flg and setClient_flg.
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
                 * Under JavaBeans naming, isIsIncludePackage and setIsIncludePackage describe a
                 * property called isIncludePackage, matching the field; renaming the getter to
                 * isIncludePackage() would make the property includePackage.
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

                /**
                 * Same pattern as isIsIncludePackage: the doubled prefix keeps the property name
                 * equal to the field isCommen, while isCommenEnable below maps to commenEnable.
                 */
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

                /**
                 * Like ccost, a BigDecimal that may be null, so arithmetic on it needs a null
                 * check and BigDecimal methods rather than operators.
                 */
                public BigDecimal getSaleprice() {
                    return saleprice;
                }

                public void setSaleprice(BigDecimal saleprice) {
                    this.saleprice = saleprice;
                }

                public List<Integer> getCdesc() {
                    return cdesc;
                }

                public void setCdesc(List<Integer> cdesc) {
                    this.cdesc = cdesc;
                }
            }
        }
    }
}
