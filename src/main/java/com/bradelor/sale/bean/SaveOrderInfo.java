/*
 * Holds a stock id, a driver id and a shop name as public fields.
 */
package com.bradelor.sale.bean;

//用于第二次点提交时，订单需要展示的信息
public class SaveOrderInfo {
    public int stockId;
    public String driverId;
    public String shopName;
}
