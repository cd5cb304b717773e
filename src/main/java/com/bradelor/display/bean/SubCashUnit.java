package com.bradelor.display.bean;

/**
 * One unit of a payout goods in SubCashGoods.arr_convert_unit, e.g. {"num":1,"unit_id":"1","unit_name":"条"}.
 */
public class SubCashUnit {
    public String num;
    public String unit_id;
    public String unit_name;
}
