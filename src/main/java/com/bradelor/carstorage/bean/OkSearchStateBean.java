/*
 * Pairs an int type with its display name; toString returns that name so list widgets show it.
 */
package com.bradelor.carstorage.bean;

public class OkSearchStateBean {
    /**
     * type : 66
     * type_name : 三批推送
     */

    public int type;
    public String type_name;

    public OkSearchStateBean(int type, String type_name) {
        this.type = type;
        this.type_name = type_name;
    }

    @Override
    public String toString() {
        return type_name;
    }
}
