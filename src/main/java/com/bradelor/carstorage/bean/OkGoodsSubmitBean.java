/*
 * Holds one goods unit line to submit: goods identity and spec, quantity and sell price as text,
 * and the unit id and name.
 */
package com.bradelor.carstorage.bean;

public class OkGoodsSubmitBean {

    public int goods_id;
    public String goods_name;
    public String goods_spec;
    public String quantity;//数量
    public String sell_price;//售价
    public String goods_child_id;
    public int unit_id;
    public String unit_name;


    /**
     * Sets every field except goods_child_id, which stays null until it is assigned directly.
     */
    public OkGoodsSubmitBean(int goods_id, String goods_name, String goods_spec, String quantity, String sell_price, int unit_id, String unit_name) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_spec = goods_spec;
        this.quantity = quantity;
        this.sell_price = sell_price;
        this.unit_id = unit_id;
        this.unit_name = unit_name;
    }
}
