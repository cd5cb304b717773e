/*
 * Text-only record of one past goods entry; goods_num and goods_price arrive as strings, not
 * numbers.
 */
package com.bradelor.sale.bean;

public class HistoryGoods {

    /**
     * goods_num : 26
     * goods_price : 0.00
     * create_at : 06-14 14:19
     */

    public String goods_num;
    public String goods_price;
    public String create_at;
    public String info;
    public String left_num;
    public String id;
}
