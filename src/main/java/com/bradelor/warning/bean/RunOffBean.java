/*
 * Holds one page of customer rows with last order and visit cycle fields, plus the total as text.
 */
package com.bradelor.warning.bean;

import java.util.List;

public class RunOffBean {

    /**
     * RunOffWarningPresent converts this with StringUtils.toInt.
     */
    public String total;
    public List<DataBean> data;

    public static class DataBean {

        public String cust_name;
        public String id;
        public String mobile;
        public String boss;
        public String address;
        public String last_order_time;
        public String user_name;
        public String user_mobile;
        public String last_order_day;
        public String visit_cycle_time;
        public String visit_cycle_now;
    }
}
