/*
 * Plain holder pairing a goods name with its goods id string.
 */
package com.bradelor.sale.bean;

public class UnSaleGoods {
    public String goods_name;
    public String goods_id;
}
