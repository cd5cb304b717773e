/*
 * A Serializable holder of basic goods fields and a list of image strings; every field is public
 * and starts null.
 */
package com.bradelor.goods.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsSysBean implements Serializable {
    public String origin_place;
    public String goods_name;
    public String goods_class;
    public String specs;
    public String goods_unit;
    public String goods_price;
    public String goods_base_price;
    public String unit_code;
    public List<String> img;

}
