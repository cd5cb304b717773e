/*
 * One shop's stock summary row; every value, counts included, is a string.
 */
package com.bradelor.shop.bean;

public class ShopStockListBean {
    public String cust_id;
    public String cust_name;
    public String boss;
    public String goods_count;
    public String mobile;
    public String update_at;
}
