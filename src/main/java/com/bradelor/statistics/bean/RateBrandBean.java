package com.bradelor.statistics.bean;

/**
 * rate arrives as text without a percent sign, for example "100.00".
 */
public class RateBrandBean {
    /**
     * brand_id : 1
     * num : 1
     * rate : 100.00
     * specs : 克
     * brand_name : 加多宝
     */

    public int brand_id;
    public String num;
    public String rate;
    public String specs;
    public String brand_name;
}
