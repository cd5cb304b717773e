/*
 * A goods line to submit: goods_id, its ids joined into one comma-separated string, and per-unit
 * quantities.
 */
package com.bradelor.display.bean;

import java.util.List;

public class SubCashGoods {


    /**
     * goods_id : 3
     * str_d_goods_ids : 1,61,62,63
     * arr_convert_unit : [{"num":1,"unit_id":"1","unit_name":"条"}]
     */

    public int goods_id;
    public String str_d_goods_ids;
    public List<SubCashUnit> arr_convert_unit;
}
