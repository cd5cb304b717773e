/*
 * A list of delivery bills together with overall bill and total amounts, both as strings.
 */
package com.bradelor.deliveryorder.bean;

import java.util.ArrayList;

public class DeliveryList {
    public ArrayList<DeliveryBill> list;
    public String bill_amount;
    public String total_amount;
}
