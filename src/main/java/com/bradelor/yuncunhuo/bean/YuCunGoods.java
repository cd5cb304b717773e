/*
 * Holds one pre-goods order row in a list: ids, bill code, customer, amounts and check status.
 */
package com.bradelor.yuncunhuo.bean;

import android.text.TextUtils;

public class YuCunGoods {


    public int order_id;
    public String count_text;
    public String name;
    public String bill_code;
    public String create_at;
    public String cust_name;
    public String total_amount;
    public String receive_amount;
    public int check_status;
    public String check_status_text;
    public String remark;

    public String getName() {
        // Returns an empty string for a null or empty name, so callers can show it without a null
        // check.
        return TextUtils.isEmpty(name) ? "" : name;
    }
}
