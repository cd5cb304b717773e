/*
 * Plain data holder for a shared contact record with company, phone, province, city and label
 * fields. drawables holds Android Drawable images kept next to the label text.
 */
package com.bradelor.home.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class ShareBean {

    public String id;
    public String label_id;
    public String label_text;
    public List<Drawable> drawables;
    public String comapny;
    public String phone;
    public String province;
    public String city;
    public String create_at;
    public int label_type;
    public String dealer_name;
    public String industy_name;

}
