/*
 * Models one detail result as three nested levels: a code string with one data object, which holds
 * a course record plus two text fields, and the course record in turn holds a list of item
 * records. Every level has only the implicit no-argument constructor, so instances start empty and
 * are filled through setters from the outside in. Many counters and flags are primitive int,
 * double and boolean fields, which read 0, 0.0 or false until set, so an unset value looks the
 * same as a real zero or false. Nothing here validates, copies or derives values, and each getter
 * returns the last value set.
 */
package com.renvarix.edu.guizhou.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述:课程详情接口
 */

public class CourseDeatilsBean {

    private String code;
    /**
     * Null until setData is called, so getData().getCourse() throws NullPointerException on a
     * fresh object.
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
     * Public and static nested, so it can be created as new CourseDeatilsBean.DataBean() without
     * an outer instance. The other beans in this package declare their own unrelated DataBean, so
     * qualify the name when more than one is in scope.
     */
    public static class DataBean {

        /**
         * Stays null until set; descStr and memo are separate fields and are not filled from it.
         */
        private CourseBean course;
        private String descStr;
        private String memo;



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
         * Shares most property names with CurriculumListBean.DataBean but not their types:
         * client_flg, degree, parameters and cperiod are int here and BigDecimal there, and
         * saleprice is double here and BigDecimal there. Copying across with BigDecimal.intValue()
         * drops the fraction (2.7 becomes 2), and calling it on a null BigDecimal throws, so
         * conversions need explicit checks.
         */
        public static class CourseBean {

            private String cno;
            private String id;
            private String coursePercent;
            private String cname;
            /**
             * Primitive int, so a record whose value was never set reads 0 rather than null.
             */
            private int client_flg;
            private String courseStatus;
            private String cimage;
            private String teachername;
            /**
             * BigDecimal here, while ListBean.creditnum is a double, so summing item credits in
             * double arithmetic and comparing the result with this value can differ by rounding.
             * For example, 0.1 + 0.2 gives 0.30000000000000004 as doubles but exactly 0.3 with
             * BigDecimal.add.
             */
            private BigDecimal creditnum;
            private BigDecimal ccost;
            private String creditYear;
            private String canTry;
            private String coursetype;
            private String baseCourseType;
            private String baseCourseTypeName;
            private String teacherid;
            /**
             * The boolean fields default to false, so an object whose flags were never set reports
             * every one of them as off.
             */
            private boolean isIncludePackage;
            private int degree;
            private int parameters;
            private int comments;
            private String courseTypeName;
            private int cperiod;
            private boolean isCommen;
            private boolean commenEnable;
            private boolean isExamOnline;
            private boolean isApplyTrain;
            private String eduType;
            private boolean excludeCw;
            private boolean noWaterMark;
            private String classify;
            /**
             * A double price sits beside the BigDecimal ccost, so sums or comparisons between them
             * need an explicit conversion. BigDecimal.valueOf(19.9) gives 19.9, while new
             * BigDecimal(19.9) gives the long exact binary expansion of that double.
             */
            private double saleprice;
            /**
             * Boxed integers: assigning a null element to an int throws NullPointerException on
             * unboxing, so loops reading this list should allow for null elements and for the list
             * itself being null.
             */
            private List<Integer> cdesc;
            /**
             * Items stay in whatever order they were stored. Nothing here sorts them or ties them
             * to this course beyond each item's own courseid text.
             */
            private List<ListBean> list;
            private String isShow;

            private String pkgFlag;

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
             * The doubled Is follows JavaBeans rules for a boolean field already named isX: the
             * introspected property name is isIncludePackage, matching the field, and
             * setIsIncludePackage is its setter.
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
             * Follows the same pattern and gives property isCommen. isCommenEnable below gives
             * property commenEnable, because that field has no is prefix.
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
             * Returns the raw double, and prices like 19.9 have no exact binary form, so displayed
             * amounts may need rounding.
             */
            public double getSaleprice() {
                return saleprice;
            }

            public void setSaleprice(double saleprice) {
                this.saleprice = saleprice;
            }

            /**
             * Returns the stored list itself, so a caller that edits it also changes this course's
             * data.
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
             * Stores the given list reference as it is; passing null makes getList() return null.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Each item carries its own id, courseid, teacherid and client_flg. These repeat names
             * from CourseBean but are separate fields, so setting one level never updates the
             * other.
             */
            public static class ListBean {

                private String courseid;
                private String cwname;
                private String cwscorm;
                private int period;
                private String cwno;
                private String teacherid;
                private String id;
                private String createtype;
                private String moduldtype;
                /**
                 * A double, unlike the BigDecimal creditnum on CourseBean, so the rounding caution
                 * noted there applies before summing these.
                 */
                private double creditnum;
                private String cwreleasedir;
                private String cwimage;
                private String ismultiBit;
                private String studystatus;
                /**
                 * lessonlocation and lessonprocess are primitive ints, so an item with no recorded
                 * value reads 0 for both.
                 */
                private int lessonlocation;
                private int lessonprocess;
                private String zbostate;
                /**
                 * Kept as text; no parsing or unit conversion happens in this class.
                 */
                private String time;
                private int client_flg;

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
