package com.bradelor.shop.bean;

/**
 * One choice of the customer filter's sales-info tab: its label, the value it stands for, and
 * whether it is ticked.
 */
public class BaseBean {
    public String name;
    public int value;
    public boolean isChosed;

    public BaseBean(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
