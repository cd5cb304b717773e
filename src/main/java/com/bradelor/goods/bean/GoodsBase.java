package com.bradelor.goods.bean;

//编辑商品 返回的基本信息
public class GoodsBase {

    /**
     * id : 55450
     * goods_name : 测试233\\
     * goods_code : SD342972962754547712
     * sale_type : 2
     * return_price_change : 0
     * must_choose_date : 2
     * expire_day : 3
     * expire_day_stock : 2
     * expire_day_text : 1：仅生产日期提醒 2.生产日期有效期提醒
     * specs :
     * class_id : 19
     * class_name : 0xbb98
     * brand_id : 3
     * easy_code : 545
     * goods_pinyin : 32
     * content : <p>454454</p>
     * goods_remark : <p>23652436</p>
     * goods_convert : 2,可拆
     * origin_place :
     */

    public String id;
    /**
     * Ids, codes and day counts stay strings as returned; only the flags and switches are ints.
     */
    public String goods_name;
    public String goods_code;
    public int sale_type;
    public int return_price_change;
    public int sell_price_change;

    public int must_choose_date;
    public String expire_day;
    public String expire_day_stock;
    public String expire_day_text;
    public String specs;
    public String is_child_Indep;  //允许规格独立核算  0.否 1.是
    public String class_id;
    public String class_name;
    public String brand_id;
    public String easy_code;
    public String goods_pinyin;
    public String content;
    public String goods_remark;
    public String goods_convert;
    public String origin_place;

    /**
     * An int here, unlike most fields of this bean, which stay strings.
     */
    public int is_max_price;
}
