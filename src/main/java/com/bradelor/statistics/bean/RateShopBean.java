package com.bradelor.statistics.bean;

/**
 * rate arrives as text without a percent sign, for example "100.00".
 */
public class RateShopBean {

    /**
     * specs : 克
     * goods_id : 144
     * goods_name : 芬达
     * num : 1
     * rate : 100.00
     */

    public String specs;
    public int goods_id;
    public String goods_name;
    public String num;
    public String rate;
}
