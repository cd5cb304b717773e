/*
 * Event that carries a list of order detail groups; the constructor keeps the given list itself,
 * not a copy.
 */
package com.bradelor.deliveryorder.bean;

import java.util.ArrayList;

public class CopyEvent {
    public ArrayList<OrderDetailInfoBean> sales;

    public CopyEvent(ArrayList<OrderDetailInfoBean> sales) {
        this.sales = sales;
    }
}
