/*
 * Pairs a unit number with its name, and the constructor takes the number first.
 */
package com.bradelor.commen.bean;

public class UnitSynBean {
    public String unitName;

    public String unitNum;

    public UnitSynBean(String unitNum, String unitName) {
        this.unitNum = unitNum;
        this.unitName = unitName;
    }


}
