/*
 * Pairs an int time type with its display name; toString returns the name for display.
 */
package com.bradelor.carstorage.bean;

public class OkSearchTimeBean {
    /**
     * type : 1
     * type_name : 订单时间
     */

    public int type;
    public String type_name;

    public OkSearchTimeBean(int type, String type_name) {
        this.type = type;
        this.type_name = type_name;
    }

    @Override
    public String toString() {
        return type_name;
    }
}
