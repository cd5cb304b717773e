/*
 * Request holder pairing a depot id with one string of order ids.
 */
package com.bradelor.deliveryorder.bean;

public class SubApplyBean {
    public String depot_id;//仓库id
    public String order_ids;//订单id
}
