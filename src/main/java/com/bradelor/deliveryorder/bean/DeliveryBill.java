/*
 * One row of a delivery listing, holding order and bill identifiers, the customer, an arrival time
 * and two amounts, all as strings.
 */
package com.bradelor.deliveryorder.bean;

public class DeliveryBill {
    public String order_id;
    public String bill_code;
    public String cust_name;
    public String arrive_at;
    public String total_amount;
    public String bill_amount;
}
