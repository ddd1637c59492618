/*
 * Carries the graded questions of one course: each question has its type, its text, the ids of its
 * correct options and its options, and each option notes whether the examinee chose it. An answer
 * is graded by comparing the ids in convertanswers with the ids of the options whose selected
 * field is set.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 参考答案: 已考课程的试题, 每题带正确答案和考生所选
 */
public class ReExaminationBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String courseid;
        /**
         * Nothing here initialises the list, so it stays null when it was never filled.
         */
        private List<QuestionListBean> questionList;

        public String getCourseid() {
            return courseid;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public static class QuestionListBean {
            private String qtype;
            private String convertcontent;
            /**
             * 正确答案的选项id, 多选时以逗号分隔
             */
            private String convertanswers;
            private List<OptionListBean> optionList;

            public String getQtype() {
                return qtype;
            }

            public String getConvertcontent() {
                return convertcontent;
            }

            /**
             * Returns the raw string: for example, "12,15" must be split on "," into the ids 12
             * and 15, and each id is then matched against OptionListBean.getId().
             */
            public String getConvertanswers() {
                return convertanswers;
            }

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public static class OptionListBean {
                private String id;
                private String optiontype;
                private String opcontent;
                /**
                 * 考生选过的选项为 "selected"
                 */
                private String selected;

                public String getId() {
                    return id;
                }

                public String getOptiontype() {
                    return optiontype;
                }

                public String getOpcontent() {
                    return opcontent;
                }

                /**
                 * Compare it with "selected" using equals; any other value, null included, means
                 * the option was not chosen.
                 */
                public String getSelected() {
                    return selected;
                }
            }
        }
    }
}
