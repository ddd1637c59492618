/*
 * News detail response. Reading the article goes through getData().getInfo(), and either level is
 * null when the response lacks it.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 资讯详情: /channel/newsinfo
 */
public class InforantionDeatailsBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String title;
            private String author;
            private String createtime;
            /**
             * The article body as sent; nothing here unescapes or formats it.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
