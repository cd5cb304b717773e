/*
 * Text-only record pairing a goods id and unit with its last price and quantity.
 */
package com.bradelor.sale.bean;

public class GoodsLastPrice{

    public String goods_id;
    public String unit_id;
    public String unit_type;
    public String unit_name;
    public String depot_stock_text;
    public String last_goods_price;
    public String last_quantity;

}
