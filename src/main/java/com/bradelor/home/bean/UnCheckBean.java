/*
 * Pairs a display name with a count, both set through the only constructor.
 */
package com.bradelor.home.bean;

public class UnCheckBean {
    public String name;
    public int num;

    public UnCheckBean(String name, int num) {
        this.name = name;
        this.num = num;
    }
}
