/*
 * Flat display strings for a settlement receipt: shop, contact, time, totals and returns, prepaid
 * and cash amounts, remark, and the cart goods to print.
 */
package com.bradelor.print.bean;

import com.bradelor.sale.bean.CarGoods;

import java.util.ArrayList;

public class OrderSettlePrintBean {
    public String shopName;
    public String namePhone;
    public String time;
    public String totalMoney;
    public String totalNum;
    public String returnMoney;
    public String returnNum;
    public String preGoodsMoney;//预订送货 待结算
    public String preMoney;
    public String cashMoney;
    public String saleMoney;
    public String remark;
    public ArrayList<CarGoods> carList;
}
