/*
 * Models a nested course-detail response: an outer code plus one DataBean, which pairs a
 * CourseBean with two strings, and the CourseBean in turn holds a list of ListBean entries. Every
 * class is a plain mutable holder with getters, setters and the default no-argument constructor,
 * so instances start empty and are filled field by field. Nothing validates, copies or derives
 * values, and lists are kept exactly as given. Primitive fields read as 0, 0.0 or false until set,
 * while object fields read as null, and anyone walking the structure must allow for both.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

public class CourseDeatilsBean {

    private String code;
    /**
     * Unlike CourelistsBean and CurriculumListBean, data here is a single object rather than a
     * list. A caller reaches the course through getData().getCourse(), and each level can be null,
     * so each one must be checked.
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
     * Groups the course with the two free-text strings descStr and memo. No setter touches another
     * field, so a DataBean can hold a course with no text, or text with no course.
     */
    public static class DataBean {

        private CourseBean course;
        private String descStr;
        private String memo;

        /**
         * Returns null when setCourse was never called, because the field has no initializer.
         */
        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public String getDescStr() {
            return descStr;
        }

        public void setDescStr(String descStr) {
            this.descStr = descStr;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * Uses the same core field names as CurriculumListBean.DataBean but different numeric
         * types. client_flg, degree, parameters and cperiod are int, and saleprice is double,
         * where that class uses BigDecimal for all five. Code that moves values between the two
         * must convert them. Amounts held as double are binary approximations, so 0.1 plus 0.2
         * gives 0.30000000000000004 rather than exactly 0.3.
         */
        public static class CourseBean {

            private String id;
            /**
             * coursePercent is kept as a String, so any numeric use needs parsing by the caller.
             * The list-level bean has no field of this name.
             */
            private String coursePercent;
            private String cno;
            private String cname;
            /**
             * client_flg, degree, comments, parameters and cperiod are primitive ints, so an unset
             * value reads as 0 and cannot be told apart from an explicit 0.
             */
            private int client_flg;
            private String canTry;
            private String courseTypeName;
            private String cimage;
            private BigDecimal creditnum;
            private int degree;
            private int comments;
            private String creditYear;
            private String isShow;
            private String pkgFlag;
            /**
             * The boolean fields default to false, so false can mean either never set or
             * explicitly false.
             */
            private boolean isIncludePackage;
            private String courseStatus;
            private String teachername;
            /**
             * ccost is a BigDecimal and can be null, while saleprice below is a double that reads
             * 0.0 when unset. The two prices therefore differ in both precision and null handling.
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
            private String eduType;
            private boolean excludeCw;
            private boolean noWaterMark;
            private String classify;
            private double saleprice;
            /**
             * Elements are boxed Integer values and may be null, and unboxing a null element into
             * an int throws NullPointerException.
             */
            private List<Integer> cdesc;
            /**
             * Holds the per-entry ListBean records. It stays null until setList is called and is
             * kept by reference afterward.
             */
            private List<ListBean> list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCoursePercent() {
                return coursePercent;
            }

            public void setCoursePercent(String coursePercent) {
                this.coursePercent = coursePercent;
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
             * The field is already named isIncludePackage, so the boolean accessor gets a second
             * is prefix. JavaBeans introspection reads isIsIncludePackage as the property
             * isIncludePackage, so renaming this method changes the property name seen by any code
             * that works through bean accessors.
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
             * Follows the same doubled-prefix rule as isIsIncludePackage, as do isIsExamOnline and
             * isIsApplyTrain.
             */
            public boolean isIsCommen() {
                return isCommen;
            }

            public void setIsCommen(boolean isCommen) {
                this.isCommen = isCommen;
            }

            /**
             * commenEnable carries no is prefix in its field name, so its getter has only one,
             * giving the property commenEnable. excludeCw and noWaterMark follow the same pattern.
             */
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
             * Returns 0.0 when the price was never set, not null, unlike the BigDecimal ccost.
             */
            public double getSaleprice() {
                return saleprice;
            }

            public void setSaleprice(double saleprice) {
                this.saleprice = saleprice;
            }

            /**
             * Returns the stored list itself, so changes made through the returned reference alter
             * this bean's contents.
             */
            public List<Integer> getCdesc() {
                return cdesc;
            }

            public void setCdesc(List<Integer> cdesc) {
                this.cdesc = cdesc;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Replaces the whole list reference rather than merging with entries already held, so
             * the previous list is dropped from this bean.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One entry of the course's list. It repeats some course-level names (id, teacherid,
             * client_flg, creditnum) with values of its own. Its creditnum is a double, while
             * CourseBean.creditnum is a BigDecimal, so combining or comparing the two needs a
             * conversion.
             */
            public static class ListBean {

                private String id;
                private String cwname;
                /**
                 * period, client_flg, lessonlocation and lessonprocess are ints that read as 0
                 * until set, so an unset entry is indistinguishable from one whose values are
                 * genuinely zero.
                 */
                private int period;
                private String moduldtype;
                private String cwno;
                private String createtype;
                private double creditnum;
                private String courseid;
                private String teacherid;
                private String cwreleasedir;
                private String cwscorm;
                /**
                 * time is an unparsed String; nothing here reads it as a date or duration.
                 */
                private String time;
                private int client_flg;
                private String zbostate;
                private String ismultiBit;
                /**
                 * studystatus, zbostate and ismultiBit are plain Strings with no set of allowed
                 * values enforced, so any text, including null, is stored as given.
                 */
                private String studystatus;
                private int lessonlocation;
                private int lessonprocess;
                private String cwimage;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCwname() {
                    return cwname;
                }

                public void setCwname(String cwname) {
                    this.cwname = cwname;
                }

                public int getPeriod() {
                    return period;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public String getModuldtype() {
                    return moduldtype;
                }

                public void setModuldtype(String moduldtype) {
                    this.moduldtype = moduldtype;
                }

                public String getCwno() {
                    return cwno;
                }

                public void setCwno(String cwno) {
                    this.cwno = cwno;
                }

                public String getCreatetype() {
                    return createtype;
                }

                public void setCreatetype(String createtype) {
                    this.createtype = createtype;
                }

                /**
                 * A double, so converting it to the course-level BigDecimal with
                 * BigDecimal.valueOf(0.1) gives exactly 0.1. new BigDecimal(0.1) instead keeps the
                 * full binary expansion, 0.1000000000000000055511151231257827...
                 */
                public double getCreditnum() {
                    return creditnum;
                }

                public void setCreditnum(double creditnum) {
                    this.creditnum = creditnum;
                }

                public String getCourseid() {
                    return courseid;
                }

                public void setCourseid(String courseid) {
                    this.courseid = courseid;
                }

                public String getTeacherid() {
                    return teacherid;
                }

                public void setTeacherid(String teacherid) {
                    this.teacherid = teacherid;
                }

                public String getCwreleasedir() {
                    return cwreleasedir;
                }

                public void setCwreleasedir(String cwreleasedir) {
                    this.cwreleasedir = cwreleasedir;
                }

                public String getCwscorm() {
                    return cwscorm;
                }

                public void setCwscorm(String cwscorm) {
                    this.cwscorm = cwscorm;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public int getClient_flg() {
                    return client_flg;
                }

                public void setClient_flg(int client_flg) {
                    this.client_flg = client_flg;
                }

                public String getZbostate() {
                    return zbostate;
                }

                public void setZbostate(String zbostate) {
                    this.zbostate = zbostate;
                }

                public String getIsmultiBit() {
                    return ismultiBit;
                }

                public void setIsmultiBit(String ismultiBit) {
                    this.ismultiBit = ismultiBit;
                }

                public String getStudystatus() {
                    return studystatus;
                }

                public void setStudystatus(String studystatus) {
                    this.studystatus = studystatus;
                }

                public int getLessonlocation() {
                    return lessonlocation;
                }

                public void setLessonlocation(int lessonlocation) {
                    this.lessonlocation = lessonlocation;
                }

                public int getLessonprocess() {
                    return lessonprocess;
                }

                public void setLessonprocess(int lessonprocess) {
                    this.lessonprocess = lessonprocess;
                }

                /**
                 * Returns null when the image was never set; the field has no default.
                 */
                public String getCwimage() {
                    return cwimage;
                }

                public void setCwimage(String cwimage) {
                    this.cwimage = cwimage;
                }
            }
        }
    }
}
