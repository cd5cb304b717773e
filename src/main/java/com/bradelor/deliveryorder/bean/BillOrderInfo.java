/*
 * Plain data holder for one bill's details, such as customer, staff, depot, route, location and
 * amounts, all kept as strings, with the goods split into GoodsDataBean groups.
 */
package com.bradelor.deliveryorder.bean;

import java.util.List;

public class BillOrderInfo {
    public String bill_code;
    public String cust_name;
    public String mobile;
    public String cust_address;
    public String order_id;
    public String create_at;
    public String account_type_text;
    public String count_total;
    public String depot_name;
    public String staff_name;
    public String staff_mobile;
    public String line_name;
    public String left_amount;
    public String boss;
    public String latitude;
    public String longitude;
    public String delivery_ask_text;
    /**
     * Each group has no child rows until its setSub runs.
     */
    public List<GoodsDataBean> goods_data;

}
