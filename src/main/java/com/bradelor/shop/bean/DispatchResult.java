/*
 * Groups driver and car fields with lists of order and allot nodes.
 */
package com.bradelor.shop.bean;

import java.util.List;

public class DispatchResult {
    public int is_batch;
    public String driver_name;
    public String car;
    public String driver_mobile;
    public List<OrderList> order_list;
    public List<AllotList> allot_list;

}
