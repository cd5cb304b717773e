/*
 * Models a page of staff log entries, each with a name, amount, remark and time.
 */
package com.bradelor.reconciliation.bean;

import java.util.List;

public class StaffLogBean {

    public String total;

    public List<RowsBean> rows;

    public static class RowsBean {

        public String id;
        public String name;
        public String money;
        public String remark;
        public String add_time;
    }
}
