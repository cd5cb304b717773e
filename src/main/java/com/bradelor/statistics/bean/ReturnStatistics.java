package com.bradelor.statistics.bean;

/**
 * count and money are text; count is the number of returned orders.
 */
public class ReturnStatistics {
    /**
     * count : 1
     * user_name : 联想业务员
     * user_id : 5
     * depart_name : 福建三班
     */

    public String depart_name;//部门

    public String user_name;//业务员名称

    //退单
    public String count;
    public String money;//退款
    public String user_id;
}
