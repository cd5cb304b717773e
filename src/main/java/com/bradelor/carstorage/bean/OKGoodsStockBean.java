/*
 * Holds a stock answer for one goods id: depot and truck stock fields and their minimum-stock
 * counterparts, all received as strings.
 */
package com.bradelor.carstorage.bean;

public class OKGoodsStockBean {
//    {"goods_id":"110","depot_count":"\u51cf\u91cf\u9a8c\u8bc1空-2.0000-50.00000000","depot_count_min":"\u63d0\u793a\u8bba证空-8.0000","truck_count":"\u51cf\u91cf\u9a8c\u8bc1空-0.0000-1.0000","truck_count_min":"\u63d0\u793a\u8bba证空-0.0000-1.0000"}

    public String goods_id;

    public String depot_count; //库房库存是否满足，true满足false不满足
    public String depot_count_min;//库房是否超出最低库存

    public String truck_count;//车存是否满足
    public String truck_count_min;//车存是否超过最低库存

}
