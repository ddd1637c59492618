/*
 * Comment response: code plus data.rows, the comments returned by one request.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 课程评论(/course/comment)的返回
 */
public class CoureCommentBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Each row feeds one CoureCommetAdapter item; addll appends, so rows from successive
         * responses add up in the list.
         */
        public static class RowsBean {
            private String username;
            private String content;
            private String createtime;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
