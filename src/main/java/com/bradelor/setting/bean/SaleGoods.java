/*
 * Goods row with its brand and a local check flag.
 */
package com.bradelor.setting.bean;

public class SaleGoods {
    public int id;
    public int goods_id; //商品id
    public String goods_name;  //商品名称
    public String goods_spec;
    public int brand_id;
    public String brand_name;
    public boolean isChecked;
}
