/*
 * Holds a list of year entries under a status code; each entry has an id, a display name and a
 * parent code.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 年份(基础数据)
 */
public class YearBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String codeName;
        /**
         * Unlike the outer class, each entry has setters for all three fields, so code can build
         * or change entries itself.
         */
        private String codeParent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeParent() {
            return codeParent;
        }

        public void setCodeParent(String codeParent) {
            this.codeParent = codeParent;
        }
    }
}
