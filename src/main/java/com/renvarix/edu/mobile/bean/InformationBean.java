/*
 * One bean for two responses: the channel list fills data.newstype and a news page fills
 * data.newslist. A list the response omits stays null, so readers check the one they need.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 资讯: /channel/getIndexNews 给出栏目(newstype), /channel/getNewsList 给出一页资讯(newslist)
 */
public class InformationBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewstypeBean> newstype;
        private List<NewslistBean> newslist;

        public List<NewstypeBean> getNewstype() {
            return newstype;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public static class NewstypeBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One news row; NewSubclassAdapter shows its title and createtime and passes the whole
         * bean to its click listener.
         */
        public static class NewslistBean {
            private String id;
            private String title;
            private String author;
            private String createtime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Carried with each row, though NewSubclassAdapter does not show it.
             */
            public String getAuthor() {
                return author;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
