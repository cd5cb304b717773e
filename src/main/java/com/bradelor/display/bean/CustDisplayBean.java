/*
 * Holds one page of a customer's display records with summary figures. rows carries the records
 * and total a count, while the four summary values arrive as strings. Each RowsBean mirrors one
 * record with its status codes, their labels and its phase progress.
 */
package com.bradelor.display.bean;

import java.util.List;

public class CustDisplayBean {

    /**
     * expected : 1.4
     * expect : 94
     * nopass : 1
     * noexpected : 7
     */

    public String expected;
    /**
     * expected, expect, nopass and noexpected are strings, so a figure such as 1.4 must be parsed
     * before any arithmetic.
     */
    public String expect;
    public String nopass;
    public String noexpected;
    public int total;
    public List<RowsBean> rows;

    /**
     * One record in rows; each int code such as status, step or type travels with a matching
     * *_text field that holds its label.
     */
    public static class RowsBean {
        /**
         * no : 20190701000023
         * staff_id : 18
         * type : 0
         * status_text : 已生效
         * step_status : 1
         * status : 1
         * show_day : 1
         * step : 4
         * check_time : 2019-07-01
         * create_at_text : 2019-07-01 16:00:57
         * start_time_text : 2019-07-01 00:00:00
         * delete_at : 1
         * display_name : 事实上发生
         * type_text : 拜访
         * end_time_text : 2019-07-31 00:00:00
         * expected : 0.8
         * step_text : 完成
         * step_status_text : 审核通过
         * create_at : 2019-07-01 16:00:57
         * d_cust_id : 8
         * cust_id : 44
         * expect : 50
         * now_phase_num : 3
         * display_content : 对方是否
         * start_time : 2019-07-01
         * dealer_id : 41
         * is_change : 2
         */

        public String no;
        public int staff_id;
        public int type;
        public String status_text;
        public int step_status;
        public int status;
        public String cust_name;
        public int show_day;
        public String staff_name;
        public int step;
        public String check_time;
        public String create_at_text;
        public String start_time_text;
        public int delete_at;
        public String display_name;
        public String type_text;
        public String end_time_text;
        public String expected;
        public String step_text;
        public String step_status_text;
        public String create_at;
        public int d_cust_id;
        public int cust_id;
        public String expect;
        /**
         * now_phase_num and cash_phase_num are strings here, unlike the int fields with the same
         * names in AttendDisplay.
         */
        public String now_phase_num;
        public String cash_phase_num;
        public String display_content;
        public String start_time;
        public int dealer_id;
        public int is_change;
        public String end_time;
        public String next_phase_time;
        public int model_id;
    }
}
