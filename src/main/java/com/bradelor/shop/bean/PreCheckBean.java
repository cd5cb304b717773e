/*
 * One order row with abnormal type codes and texts, a local checked flag that starts false, and
 * Drawables for display.
 */
package com.bradelor.shop.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class PreCheckBean {
    public int order_id;
    public String bill_code;
    public String create_at;
    public String cust_name;//客户

    public List<String> is_abnormal_type;//异动类型
    public List<String> is_abnormal_type_text;//异动类型
    public boolean isChecked = false;
    public String staff_name;

    public List<Drawable> drawableList;
}
