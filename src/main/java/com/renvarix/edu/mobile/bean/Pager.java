/*
 * toString renders the two fields, e.g. {page=2, rows=10} after setPage(2); rows has no setter, so
 * it stays 10.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 分页: 第几页(从0开始)和每页条数, 写进请求的body
 */
public class Pager {
    private int page = 0;
    private int rows = 10;

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "{" +
                "page=" + page +
                ", rows=" + rows +
                '}';
    }
}
