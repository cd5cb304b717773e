/*
 * One named rate item with a description and an amount; toString yields the name.
 */
package com.bradelor.money.bean;

public class CashRateItemBean {

    public String id;
    public String name;
    public String miaoshu;
    public String money;

    @Override
    public String toString() {
        return name;
    }
}
