package com.bradelor.goods.bean;

import java.util.ArrayList;

//编辑商品 接口返回的商品所有信息
public class GoodsBean {

    /**
     * id : 54443
     * dealer_id : 1
     * goods_name : 测试商品6
     * goods_code : SD341346905991889920
     * suggest_price : 0.00
     * sale_type : 1
     * return_price_change : 0
     * sell_price_change : 0
     * must_choose_date : 2
     * expire_day : 0
     * expire_day_stock : 1
     * expire_day_text : 1：仅生产日期提醒 2.生产日期有效期提醒
     * is_close : 0
     * specs :
     * class_id : 2
     * class_name : 零食
     * brand_id : 5
     * brand_name : 测试品牌
     * easy_code :
     * goods_pinyin : csspp
     * content :
     * goods_convert : 2,可拆
     * max_stock_unit_type : 1
     * max_stock : 0.00
     * min_stock_unit_type : 1
     * min_stock : 0.00
     * origin_place :
     * is_close_text : 启用
     * unit : [{"id":"0","dealer_id":"1","goods_id":"0","unit_type":2,"is_default":1,"unit_code":"X","is_less_1":1,"value":"1","unit_num":1},{"id":"0","dealer_id":"1","goods_id":"0","unit_type":1,"is_default":2,"unit_code":"P","is_less_1":2,"value":"1","unit_num":5}]
     */

    public String id;
    public String dealer_id;
    public String goods_name;
    public String goods_code;
    public String suggest_price;
    public int sale_type;
    /**
     * A String; GoodsListAdapter writes the sort field's raw text into it on focus loss, so it may
     * hold anything typed, including an empty string.
     */
    public String sort;
    public int return_price_change;
    public int sell_price_change;
    public int must_choose_date;
    public String expire_day;
    public String expire_day_stock;
    public String expire_day_text;
    /**
     * In GoodsListAdapter only the value 1 shows the closed tag.
     */
    public int is_close;
    public String class_id;
    public String class_name;
    public String brand_id;
    public String brand_name;
    public String easy_code;
    public String goods_pinyin;
    public String content;
    public String goods_convert;
    public String specs;
    public String max_stock_unit_type;
    public String max_stock;
    public String min_stock_unit_type; //最低库存单位类型 1.单位1 2.单位2
    public String min_stock;
    public String origin_place;
    public String is_close_text;
    public String remark;
    /**
     * Must be non-null for GoodsListAdapter; the first entry with is_default == 2 supplies the
     * unit code shown in the list.
     */
    public ArrayList<UnitBean> unit;
    public ArrayList<GoodsImage> imgs;

    public int is_max_price;
    public String price_switch; //货到付款 商品独立核算  0-默认是 1-否  根据条码提取商品记录的字段
    public String is_child_Indep; //允许规格独立核算 0-否 1-是   根据条码提取商品记录的字段
    public int brand_sort;
    /**
     * A non-empty list makes GoodsListAdapter add the more-taste flag to the name.
     */
    public ArrayList<MoreTasteBean> child;


}
