/*
 * Carries one display record for review lists, mostly as server strings and int codes;
 * DisplayManagerAdapter reads its number, name, phase counts, step status and creation time.
 */
package com.bradelor.display.bean;

public class AttendDisplay {
    public String no;
    public String display_name;
    public String expected;
    public String expect;
    public String display_content;
    public String start_time;
    public String end_time;
    public int step_status;
    public String step_status_text;
    public int step;
    public String step_text;
    public int status;
    public String status_text;
    public String create_at;
    public int staff_id;
    public int model_id;
    public int dealer_id;
    public int cash_phase_num;
    public String next_phase_time;
    public String check_time;
    public int d_cust_id;
    public int cust_id;
    public int now_phase_num;
    public DealerInfoBean dealer_info;


    /**
     * Returns display_name, so widgets that render objects through toString show the display name.
     */
    @Override
    public String toString() {
        return display_name;
    }


}
