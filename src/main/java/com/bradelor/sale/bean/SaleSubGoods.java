/*
 * Records one sub-goods line of a bill. Ids, quantity, price and money are text, while
 * activity_type, goods_type and the long order field are numeric, so sorting by order needs no
 * parsing.
 */
package com.bradelor.sale.bean;

public class SaleSubGoods {
    public int id;
    public String goods_id;
    public String info; //商品详情
    public String front_type; /*前端区分的类型*/
    public String type; /*1普通商品 2折扣*/
    public String goods_child_id; /*sku id*/
    public String quantity;
    public String goods_price;
    public String goods_money;
    public String goods_production_date;

    public int activity_type;
    public String activity_id;
    public String activity_count;
    public int goods_type;
    public String unit_id;
    public long order;//配送顺序
}
