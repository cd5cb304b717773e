/*
 * Holds one page of warning rows plus a total count kept as text; CashWarningPresent reads both.
 */
package com.bradelor.warning.bean;

import java.util.List;

public class CashWarningBean {

    /**
     * CashWarningPresent parses this with Integer.parseInt.
     */
    public String total;
    public List<DataBean> data;

    public static class DataBean {
        public String cust_name;
        public String display_name;
        public String time;
        public String boss;
        public String d_phase_id;
        public String title;
    }
}
