/*
 * Holds one page of customer rows with visit cycle, last visit and assigned user fields, plus the
 * total as text.
 */
package com.bradelor.warning.bean;

import java.util.List;

public class LeakageShopBean {

    /**
     * LeakageShopWarningPresent converts this with StringUtils.toInt.
     */
    public String total;
    public List<DataBean> data;

    public static class DataBean {
        public String cust_id;
        public String id;
        public String mobile;
        public String cust_name;
        public String address;
        public String boss;
        public String visit_cycle;
        public String visit_day;
        public String user_name;
        public String user_mobile;
        public String last_visit_time;
        public String user_id;
    }
}
