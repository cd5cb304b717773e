/*
 * A unit record with an int id and string name and num.
 */
package com.bradelor.goods.bean;

public class GoodsUnit {
    public int id;
    public String unit_name;
    public String num;

}
