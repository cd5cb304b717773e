/*
 * Keeps transfer search filters: five ids that start at -1, and start and end time strings that
 * start empty.
 */
package com.bradelor.transfer.bean;

public class SearchTransferBean {
    public int out_id = -1;
    public int in_id = -1;
    public int add_id = -1;
    public int allot_type = -1;//调拨类型
    public int allot_status = -1;//单据状态
    public String start_time = "";
    public String end_time = "";

    /**
     * Leaves start_time and end_time unchanged.
     */
    public void reset() {
        out_id = -1;
        in_id = -1;
        add_id = -1;
        allot_type = -1;
        allot_status = -1;
    }
}
