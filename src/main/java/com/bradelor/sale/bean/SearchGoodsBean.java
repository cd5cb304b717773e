/*
 * Search filter of four text fields; none has a default, so unset ones are null.
 */
package com.bradelor.sale.bean;

public class SearchGoodsBean {

    public String keyword;//商品名输入的关键词
    public String unit_code;
    public String brand_id; //品牌id
    public String class_id; //分类id

}
