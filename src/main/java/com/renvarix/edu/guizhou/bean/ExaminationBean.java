/*
 * Holds an exam as nested plain objects: a top level with a code string and one DataBean, which
 * carries exam settings, a ConfigDtoBean of further settings and a list of QuestionListBean, each
 * listing OptionListBean choices. Every accessor only reads or writes its field, so nothing here
 * validates, copies or parses anything. Lists go in and come out by reference, so a caller that
 * changes a returned list changes the bean. Options inherit a selection flag and a text colour
 * from SelectedBean, the only part that runs code at construction.
 */
package com.renvarix.edu.guizhou.bean;

import android.graphics.Color;

import java.util.List;

/**
 * Nothing fills fields on construction, so getData() returns null until setData is called; callers
 * must check it before chaining into getData().getQuestionList().
 */
public class ExaminationBean {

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

    /**
     * Field types differ by member: passscore, timelimit, totalpoint and starttime are Strings
     * that nothing here parses, while iserror and showAnswers are booleans defaulting to false.
     */
    public static class DataBean {

        private ConfigDtoBean configDto;
        private String courseid;
        private boolean iserror;
        private String passscore;
        private String timelimit;
        /**
         * Set independently of questionList and defaulting to 0; nothing keeps it equal to
         * questionList.size(), so a caller must not assume the two match.
         */
        private int totalQuestion;
        private String totalpoint;
        private List<QuestionListBean> questionList;
        private String starttime;
        private boolean showAnswers;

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
         * Returns the stored list itself, or null if never set; adding or removing through it
         * changes this bean's contents.
         */
        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * Every field is a String and stays null until set; converting any of them to a number,
         * and handling a value that does not convert, is left to the caller.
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
         * Each question keeps its own courseid and queid; nothing links them to DataBean.courseid
         * or to the queid held by its options.
         */
        public static class QuestionListBean {

            private String convertcontent;
            private String courseid;
            private String defaultgrade;
            private String name;
            private String queid;
            private String qtype;
            /**
             * content and answers are lists of Integer, unlike the String convertcontent; this
             * class neither converts between them nor checks their lengths.
             */
            private List<Integer> content;
            private List<Integer> answers;
            /**
             * Null until set, and an empty list is a separate state, so code iterating options has
             * to handle both.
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
             * Because of SelectedBean, each option object carries its own selection flag and
             * textColor, so selecting one option does not clear another; any single-choice rule
             * has to be enforced by the code that calls setSelected.
             */
            public static class OptionListBean extends SelectedBean {

                private String id;
                private String opcontent;
                private String optiontype;
                /**
                 * Set separately from the parent question's queid, so the two can disagree.
                 */
                private String queid;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getQueid() {
                    return queid;
                }

                public void setQueid(String queid) {
                    this.queid = queid;
                }
            }

            /**
             * Per-option view state kept beside the exam data; a new instance starts unselected
             * with the default colour.
             */
            public static class SelectedBean {
                private boolean isSelected;
                /**
                 * Color.parseColor turns this six-digit hex form into an ARGB int with alpha 0xFF,
                 * giving an opaque grey; because it runs in the field initializer, every new
                 * SelectedBean or OptionListBean calls into android.graphics.Color at
                 * construction.
                 */
                private int textColor = Color.parseColor("#9a9a9a");

                public boolean isSelected() {
                    return isSelected;
                }

                /**
                 * The parameter is named selected while the field is isSelected; isSelected()
                 * returns false until this is called.
                 */
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public int getTextColor() {
                    return textColor;
                }

                /**
                 * Takes a packed ARGB int like the one Color.parseColor returns; no range or
                 * format check is made.
                 */
                public void setTextColor(int textColor) {
                    this.textColor = textColor;
                }
            }
        }
    }
}
