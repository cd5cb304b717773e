package com.bradelor.statistics.bean;

/**
 * A goods sale type of the ranking filter (goodsType).
 */
public class SaleTypeBean {
    public String id;
    public String name;

    public SaleTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
