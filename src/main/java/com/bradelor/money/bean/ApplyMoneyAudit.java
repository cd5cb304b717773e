/*
 * Holds one page of money applications for auditing: summary figures kept as strings plus the row
 * list, each row naming the applicant, role, amount, funds type, time and status.
 */
package com.bradelor.money.bean;

import java.util.List;

public class ApplyMoneyAudit {

    public String total;
    public String total_money;
    public String yes_money;
    public String no_money;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public String user_name;
        public String user_role;
        public String money;
        public String funds_type;
        public String create_time;
        public String status_text;
        public String status;
    }
}
