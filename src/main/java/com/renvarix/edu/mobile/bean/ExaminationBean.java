/*
 * Holds one exam paper as a tree of plain getter/setter objects: a top-level status code, a
 * DataBean with the exam's settings, a ConfigDtoBean of further settings, and a list of questions
 * whose options also carry on-screen selection state. No method computes or checks anything. Each
 * getter returns exactly what the matching setter last stored, or the field default when none was
 * called. Most numeric-looking values are kept as String, so any reader that needs a number must
 * parse them and deal with null or non-numeric text itself.
 */
package com.renvarix.edu.mobile.bean;

import android.graphics.Color;

import java.util.List;

public class ExaminationBean {

    /**
     * Status code of the whole response, kept as text; nothing here compares it to any value.
     */
    private String code;
    /**
     * Null until setData is called, so callers must check it before reaching the settings or the
     * questions.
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
     * Exam-level settings plus the question list; this is the only nested object reachable from
     * the top-level bean.
     */
    public static class DataBean {

        private String courseid;
        /**
         * Time limit, start time, total points and pass score are all String fields, so any
         * arithmetic on them needs parsing first, and an unset one reads as null.
         */
        private String timelimit;
        private String starttime;
        private String totalpoint;
        private String passscore;
        /**
         * Defaults to false; as a primitive it cannot tell an unset value from an explicit false.
         */
        private boolean iserror;
        /**
         * A stored count, not derived from questionList; if the list holds 10 entries and this was
         * set to 12, both values are returned as they are.
         */
        private int totalQuestion;
        private boolean showAnswers;
        /**
         * Separate settings object; it may be null even when the other DataBean fields are filled.
         */
        private ConfigDtoBean configDto;
        /**
         * Null until setQuestionList is called; the questions keep the order of the stored list.
         */
        private List<QuestionListBean> questionList;

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getTimelimit() {
            return timelimit;
        }

        public void setTimelimit(String timelimit) {
            this.timelimit = timelimit;
        }

        public String getPassscore() {
            return passscore;
        }

        public void setPassscore(String passscore) {
            this.passscore = passscore;
        }

        public String getTotalpoint() {
            return totalpoint;
        }

        public void setTotalpoint(String totalpoint) {
            this.totalpoint = totalpoint;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public boolean isShowAnswers() {
            return showAnswers;
        }

        public void setShowAnswers(boolean showAnswers) {
            this.showAnswers = showAnswers;
        }

        public boolean isIserror() {
            return iserror;
        }

        public void setIserror(boolean iserror) {
            this.iserror = iserror;
        }

        public int getTotalQuestion() {
            return totalQuestion;
        }

        public void setTotalQuestion(int totalQuestion) {
            this.totalQuestion = totalQuestion;
        }

        public ConfigDtoBean getConfigDto() {
            return configDto;
        }

        public void setConfigDto(ConfigDtoBean configDto) {
            this.configDto = configDto;
        }


        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * Every field is a String, including those named like percentages, points and counts, so
         * none of them is range-checked or converted here.
         */
        public static class ConfigDtoBean {

            private String examanswer;
            private String examjudgepercent;
            private String exammultipleprecent;
            private String exampasspoint;
            private String examradiopercent;
            private String examresult;
            private String examtime;
            private String examtopicnum;
            private String examtotalpoint;

            public String getExamanswer() {
                return examanswer;
            }

            public void setExamanswer(String examanswer) {
                this.examanswer = examanswer;
            }

            public String getExamjudgepercent() {
                return examjudgepercent;
            }

            public void setExamjudgepercent(String examjudgepercent) {
                this.examjudgepercent = examjudgepercent;
            }

            public String getExammultipleprecent() {
                return exammultipleprecent;
            }

            public void setExammultipleprecent(String exammultipleprecent) {
                this.exammultipleprecent = exammultipleprecent;
            }

            public String getExampasspoint() {
                return exampasspoint;
            }

            public void setExampasspoint(String exampasspoint) {
                this.exampasspoint = exampasspoint;
            }

            public String getExamradiopercent() {
                return examradiopercent;
            }

            public void setExamradiopercent(String examradiopercent) {
                this.examradiopercent = examradiopercent;
            }

            public String getExamresult() {
                return examresult;
            }

            public void setExamresult(String examresult) {
                this.examresult = examresult;
            }

            public String getExamtime() {
                return examtime;
            }

            public void setExamtime(String examtime) {
                this.examtime = examtime;
            }

            public String getExamtopicnum() {
                return examtopicnum;
            }

            public void setExamtopicnum(String examtopicnum) {
                this.examtopicnum = examtopicnum;
            }

            public String getExamtotalpoint() {
                return examtotalpoint;
            }

            public void setExamtotalpoint(String examtotalpoint) {
                this.examtotalpoint = examtotalpoint;
            }
        }

        /**
         * One question. Its course id and question id are kept independently of DataBean's course
         * id, and nothing checks that they match.
         */
        public static class QuestionListBean {

            private String name;
            private String queid;
            private String convertcontent;
            private String qtype;
            private String defaultgrade;
            private String courseid;

            /**
             * Content and answers are lists of Integer rather than text; callers decide how to
             * read each element.
             */
            private List<Integer> content;
            private List<Integer> answers;
            /**
             * Options for this question; each one also carries selection state inherited from
             * SelectedBean.
             */
            private List<OptionListBean> optionList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getQueid() {
                return queid;
            }

            public void setQueid(String queid) {
                this.queid = queid;
            }

            public String getConvertcontent() {
                return convertcontent;
            }

            public void setConvertcontent(String convertcontent) {
                this.convertcontent = convertcontent;
            }

            public String getQtype() {
                return qtype;
            }

            public void setQtype(String qtype) {
                this.qtype = qtype;
            }

            public String getDefaultgrade() {
                return defaultgrade;
            }

            public void setDefaultgrade(String defaultgrade) {
                this.defaultgrade = defaultgrade;
            }

            public String getCourseid() {
                return courseid;
            }

            public void setCourseid(String courseid) {
                this.courseid = courseid;
            }

            public List<Integer> getContent() {
                return content;
            }

            public void setContent(List<Integer> content) {
                this.content = content;
            }

            /**
             * Returned by reference, like the other list getters, so a caller editing it edits the
             * question.
             */
            public List<Integer> getAnswers() {
                return answers;
            }

            public void setAnswers(List<Integer> answers) {
                this.answers = answers;
            }

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public void setOptionList(List<OptionListBean> optionList) {
                this.optionList = optionList;
            }

            /**
             * Adds data fields on top of SelectedBean, so a single object both describes an option
             * and records whether it is picked and which text color to draw it in.
             */
            public static class OptionListBean extends SelectedBean{

                private String id;
                private String opcontent;
                private String optiontype;
                /**
                 * Question id stored on the option itself; it is set separately from the owning
                 * QuestionListBean's queid.
                 */
                private String queid;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getQueid() {
                    return queid;
                }

                public void setQueid(String queid) {
                    this.queid = queid;
                }

                public String getOpcontent() {
                    return opcontent;
                }

                public void setOpcontent(String opcontent) {
                    this.opcontent = opcontent;
                }

                public String getOptiontype() {
                    return optiontype;
                }

                public void setOptiontype(String optiontype) {
                    this.optiontype = optiontype;
                }

            }

            /**
             * Mutable display state with no link to the other fields. Each instance gets its own
             * copy of these fields, so two options never share it.
             */
            public static class SelectedBean {
                /**
                 * Starts false on every new instance, so nothing appears selected until
                 * setSelected(true) is called.
                 */
                private boolean isSelected;
                /**
                 * Initialised on each construction by parsing a fixed color string into a packed
                 * ARGB int; with no alpha digits given, Color.parseColor makes it fully opaque.
                 * This needs the Android Color class at runtime.
                 */
                private int textColor=Color.parseColor("#9a9a9a");

                public boolean isSelected() {
                    return isSelected;
                }

                /**
                 * Writes the isSelected field; the method and the field share a name, which Java
                 * allows.
                 */
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public int getTextColor() {
                    return textColor;
                }

                /**
                 * Takes a packed ARGB int, the same form getTextColor returns; no validation is
                 * done.
                 */
                public void setTextColor(int textColor) {
                    this.textColor = textColor;
                }
            }
        }
    }
}
