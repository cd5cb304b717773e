/*
 * One staff member's sales figures, all as text such as "154.70", with the staff name and id; it
 * is Serializable so it can be passed in extras.
 */
package com.bradelor.statistics.bean;

import java.io.Serializable;

public class SaleSummaryBean implements Serializable {

    /**
     * deposit_amount : 0
     * return_cost : 0.00
     * total_amount : 154.70
     * return_amount : 0.00
     * staff_name : 店长001
     * staff_id : 19
     * refund_goods_amount : 0.00
     * give_cost : 0.00
     * sale_cost : 0.00
     * gross_profit_amount : 76.70
     */

    public String deposit_amount;
    public String return_cost;
    public String total_amount;
    public String return_amount;
    public String staff_name;
    public String staff_id;
    public String refund_goods_amount;
    public String give_cost;
    public String sale_cost;
    public String gross_profit_amount;

}
