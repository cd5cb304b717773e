/*
 * Holds a list of allot rows with a string total; each row keeps its numeric type and status codes
 * beside their display texts.
 */
package com.bradelor.transfer.bean;

import java.util.List;

public class BillAllotBean {

    public String total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public int allot_type;
        public int allot_status;
        public String create_at;
        public String status_text;
        public String type_text;
        public String add_name;
        public String out_name;
        public String in_name;
    }
}
