/*
 * Holds a course list as nested plain objects: a status code, then data, then a result with a
 * total and a list of rows. Each RowsBean describes one course with ids, names, counters, flags
 * and amounts, and every getter simply returns what its setter stored. No method validates,
 * converts or derives values, so callers must handle null Strings, null BigDecimals and lists that
 * were never set.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

public class MyCourseBean {

    /**
     * Response status, kept as text and never interpreted here.
     */
    private String code;
    /**
     * Null until set, and the result inside it can be null as well, so reaching the rows takes two
     * null checks.
     */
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
     * Wrapper whose only content is the result object.
     */
    public static class DataBean {

        private ResultBean result;


        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }


        /**
         * One result block holding an overall total and a list of rows.
         */
        public static class ResultBean {

            /**
             * Stored as given and not tied to rows.size(), so the two can differ; for example, a
             * total of 40 can sit beside a list of 10 rows.
             */
            private int total;
            /**
             * Returned by reference from getRows, so changes made through the returned list show
             * up in this bean.
             */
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
             * One course entry. Primitive fields read 0 or false when never set, while object
             * fields read null.
             */
            public static class RowsBean {

                private String id;
                private String cno;
                private String cname;
                private String starttime;
                private String studystatus;
                /**
                 * Kept as an int with an underscore in its name; the getter and setter use the
                 * same spelling.
                 */
                private int client_flg;
                private String userid;
                /**
                 * The degree and comments fields are ints that default to 0, which cannot be told
                 * apart from a real zero.
                 */
                private int degree;
                private int comments;
                private String creditYear;
                /**
                 * Boolean fields named isX get accessors named isIsX and setIsX, so their names
                 * differ from the usual isX form.
                 */
                private boolean isIncludePackage;
                /**
                 * Cost, credit number and sale price are BigDecimal, so exact decimal values are
                 * kept without binary rounding. Compare them with compareTo, since equals also
                 * compares scale, and 2.0 and 2.00 are not equal under it.
                 */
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
                /**
                 * The canTry field is text rather than a boolean, so callers must compare its
                 * string value themselves.
                 */
                private String canTry;
                /**
                 * Studied courseware and total courseware are separate counters; no ratio is
                 * computed here, so a caller dividing one by the other must handle a zero total.
                 */
                private int studycwcount;
                private int coursewarecount;
                private String courseTypeName;
                private String teachername;
                private BigDecimal creditnum;
                private String cimage;
                private boolean excludeCw;
                private String eduType;
                private boolean noWaterMark;
                private String classify;
                private BigDecimal saleprice;
                /**
                 * A list of Integer values rather than a String; how they map to text is up to the
                 * caller.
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
                 * Accessor pair for isIncludePackage; the doubled "Is" comes from the field name.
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

                /**
                 * Stores the given BigDecimal reference; BigDecimal is immutable, so sharing the
                 * reference cannot change this value.
                 */
                public void setSaleprice(BigDecimal saleprice) {
                    this.saleprice = saleprice;
                }

                /**
                 * Returned by reference; null unless setCdesc was called.
                 */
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
