/*
 * Holds one customer entry with coordinates, distances and a selection flag.
 */
package com.bradelor.completethedelivery.bean;

public class OrderGuideBean {
    public String cust_name;
    public String cust_id;
    public String order_count;
    public String latitude;
    public String longitude;
    public String distance;
    public String distance1;
    public boolean isChosed;
}
