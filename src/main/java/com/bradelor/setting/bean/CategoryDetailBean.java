package com.bradelor.setting.bean;

/**
 * Flat record with no parent link, unlike BrandDetailBean.
 */
public class CategoryDetailBean {
    /**
     * id : 42
     * class_name : 95性感141
     * is_close_txt : 停用
     * is_close : 1
     * dealer_id : 19
     */

    public int id;
    public String class_name;
    public String is_close_txt;
    public int is_close;
    public int dealer_id;
}
