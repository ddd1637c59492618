/*
 * Event payload carrying an id, a name and a parent code; of the three, only codename has a
 * getter.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 选中的年份, 经 EventBus 发给申报列表
 */
public class EventBean {
    private String id;
    private String codename;
    private String codeParent;

    public EventBean(String id, String codename, String codeParent) {
        this.id = id;
        this.codename = codename;
        this.codeParent = codeParent;
    }

    public String getCodename() {
        return codename;
    }
}
