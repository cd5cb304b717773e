/*
 * One user's sales figures for a day, all as signed text such as "-5100.00"; it is Serializable so
 * it can go into Intent or Bundle extras.
 */
package com.bradelor.statistics.bean;

import java.io.Serializable;

public class DaySaleBean implements Serializable {
    /**
     * user_id : 17
     * depart_name : ceshiyixiaozu
     * sale_money : 20877.22
     * deposit_money : -5100.00
     * cash_amount : 102616.72
     * back_money : 22877.22
     * goods_money : 20877.22
     * total_amount : 101716.72
     * driver_money : 0.00
     * prize_amount : 102716.72
     * clear_money : -1000.50
     */

    public String user_name;
    /**
     * user_id is text, even though the sample shows a number.
     */
    public String user_id;
    public String depart_name;
    public String sale_money;
    public String deposit_money;
    public String cash_amount;
    public String back_money;
    public String goods_money;//配送金额，销售额+押金
    public String total_amount;
    public String driver_money;
    public String prize_amount;
    /**
     * Can be negative, as in the sample "-1000.50".
     */
    public String clear_money;//代销清账
}
