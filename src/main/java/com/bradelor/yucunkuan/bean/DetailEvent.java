/*
 * Carries an order id and two int status flags, each zero until assigned.
 */
package com.bradelor.yucunkuan.bean;

public class DetailEvent {
    public int price_status;
    public int exceed_status;
    public int orderId;
}
