package com.bradelor.setting.bean;

/**
 * num_user is a String; is_goods_edit 1 means editable.
 */
public class SaleManagerBean {

    /**
     * "id": "11",
     * "goods_desc": "线线向",
     * "is_close": "0",
     * "num_user": "2",
     * "link_name": "-"
     * is_goods_edit 1 可编辑
     */
    public int id;
    public String goods_desc;
    public int is_close;
    public int is_goods_edit;
    public String link_name;
    public String num_user;
}
