/*
 * Holds one page of check rows: a total as a string, and RowsBean entries with an int id and
 * string user, department, time, role, type and status fields.
 */
package com.bradelor.staffmanager.bean;

import java.util.List;

public class SignCheckBean {
    public String total;
    public List<RowsBean> rows;

    public static class RowsBean {
        public int id;
        public String user_name;
        public String mobile;
        public String depart_name;
        public String create_at;
        public String role;
        public String type;
        public String status;
    }
}
