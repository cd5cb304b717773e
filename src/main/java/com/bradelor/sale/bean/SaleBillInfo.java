/*
 * Aggregates a sale bill: CarGoods lines, grouped bill goods, totals and money kept as text, a
 * SubBillOrder header, edited sub-goods, and two booleans for return and exchange content.
 */
package com.bradelor.sale.bean;

import java.util.List;

public class SaleBillInfo {
    public List<CarGoods> carGoods;
    public List<SaleBillGoods> billGoods;

    public int shopId;/*1盘点2进货*/
    public String shopName;
    public int orderType;
    public String totalMoney;
    public String saleMoney;
    public String returnMoney;
    public String returnNum;
    public String totalNum;
    public String yhMoney;
    public String cashMoney;/*50的现金*/
    public String preMoney; /*100的现金*/
    public String preGoodsMoney; /*-100的欠款和优惠*/

    public SubBillOrder billOrder;
    public List<SaleSubGoods> editGoods;
    public boolean hasReturn;
    public boolean hasExIn; /*修改的订单是否有换货单*/
}
