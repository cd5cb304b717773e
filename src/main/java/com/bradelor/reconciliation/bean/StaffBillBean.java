/*
 * Models a page of staff statements: a total plus rows holding the staff member, the time range,
 * status and statement number. getCreateAt trims the added time down to its date part for display.
 */
package com.bradelor.reconciliation.bean;

import android.text.TextUtils;

import java.util.List;

public class StaffBillBean {

    public String total;

    public List<RowsBean> rows;

    public static class RowsBean {
        public int id;
        public String mobile;
        public String user_name;
        public String start_time;
        public String end_time;
        public String user_role;
        public int status;

        public String status_txt;
        public String add_time;//新增时间

        public String duizhang_id;

        /**
         * 取新增时间的日期部分
         */
        public String getCreateAt() {
            // Starts as an empty string, so null or empty input returns "" rather than null.
            String addTime = "";
            if (TextUtils.isEmpty(add_time)){
                addTime = "";
            }else {
                // Cuts only when the text is longer than 10 characters and holds a space; the
                // result is everything before the first space. A value of 10 characters or fewer
                // is returned whole, even if it holds a space.
                if (add_time.length() > 10 && add_time.contains(" ")){
                    addTime = add_time.substring(0,add_time.indexOf(" "));
                }else{
                    addTime = add_time;
                }
            }
            return addTime;
        }
    }
}
