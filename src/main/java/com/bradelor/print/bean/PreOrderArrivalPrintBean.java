/*
 * Flat receipt values: shop, contact, time, totals and returns. carList holds BaseNode items, so
 * the goods can form the node tree that the list library's node adapters display.
 */
package com.bradelor.print.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;

//预订到货
public class PreOrderArrivalPrintBean {
    public String shopName;
    public String namePhone;
    public String time;
    public String totalMoney;
    public String totalNum;
    public String returnMoney;
    public String returnNum;
    public ArrayList<BaseNode> carList;
}
