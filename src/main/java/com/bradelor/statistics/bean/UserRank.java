/*
 * One user's ranking figures, all kept as text: the counts, the amounts, the department and the
 * contact mobile.
 */
package com.bradelor.statistics.bean;

public class UserRank {
    /**
     * user_name : 联想业务员
     * staff_amount : 2
     * staff_count : 1
     * refund_amount : 1
     * deliver_count : 1
     * create_count : 1
     * visit_count : 1
     * depart_name : 福建一地区
     * deliver_amount : 1.00
     */

    public String mobile;
    public String user_name;
    public String staff_amount;
    public String staff_count;
    public String refund_amount;
    public String deliver_count;
    public String create_count;
    public String visit_count;
    public String depart_name;
    public String deliver_amount;
}
