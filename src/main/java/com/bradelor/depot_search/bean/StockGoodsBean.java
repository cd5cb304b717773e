/*
 * Holds one goods entry's id, name, spec, conversion text and quantity.
 */
package com.bradelor.depot_search.bean;

public class StockGoodsBean {

    public int goods_id;
    public String goods_name;
    public String goods_spec;
    public String goods_convert;
    public String goods_num;
}
