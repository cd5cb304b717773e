/*
 * Holds one goods record as public fields, most with bean-style accessors, and implements the
 * adapter library's MultiItemEntity so it can sit in multi-type lists, though getItemType always
 * returns 0. Identity depends on id alone: equals compares that string and hashCode hashes it, so
 * two objects that differ in name, units or selection still match in sets, maps and list lookups.
 * The long constructor fills the fields that carry record data, while the selection,
 * stock-adjustment and activity fields are reachable only as public fields. toString returns
 * goods_name so the object can be shown as plain text.
 */
package com.bradelor.goods.bean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Arrays;

//商品的实体类
public class Goods implements MultiItemEntity {

    /**
     * Not read by getItemType, so assigning it does not change the view type reported to an
     * adapter.
     */
    public int type;
    /**
     * A long key held beside the string id; it takes no part in equals or hashCode.
     */
    public long gId;
    public String id;  //与数据库匹配，唯一索引
    public String dealer_id;
    public String goods_name;
    public String goods_pinyin;
    public String goods_convert;
    public String brand_id;
    public String brandIdSel;
    public String easy_code;
    public String remark;
    /**
     * Like most values in this class it is a String, so it is null until assigned and must be
     * parsed before any numeric comparison.
     */
    public String price_switch;
    public String min_stock_unit_type;
    /**
     * min_stock and max_stock are text, each paired with a unit-type field that is also text.
     */
    public String min_stock;
    public String max_stock_unit_type;
    public String max_stock;
    public String suggest_price;
    public String is_child_Indep;
    public String expire_day;
    public String expire_day_stock;
    /**
     * These three are ints, so an unset value reads as 0 rather than null, unlike the String
     * fields around them.
     */
    public int sell_price_change;
    public int return_price_change;
    public int must_choose_date;
    public String brand_name;
    public String class_name;
    public String class_id;
    public String specs;
    public String origin_place;
    /**
     * The counts are kept as strings, so any sum or comparison has to parse them first.
     */
    public String goods_num;
    public String left_num;
    public String goods_use_num;
    public String frist_code;
    public String snd_code;
    public String sml_code;
    /**
     * sort is an int here, while GoodsBean carries sort as a String, so moving a value between the
     * two needs parsing.
     */
    public int sort;
    public int brand_sort;
    public String delete_at;
    /**
     * is_close is text here but an int in GoodsBean, whose list adapter compares it with 1.
     */
    public String is_close;
    public String coupon_str;
    public int is_coupon;
    public int is_date;

    /**
     * The four lists start null; the long constructor stores the references it is given rather
     * than copies, so later changes to those lists show up here.
     */
    public ArrayList<GoodsImage> imgs;
    public ArrayList<UnitBean> unit;
    public ArrayList<MoreTasteBean> child;
    public ArrayList<String> rel_gid;  //关联商品id

    //选中状态
    public boolean isChosed;

    /**
     * These fields and all those below have no accessors and are not constructor parameters; they
     * are read and written only as public fields.
     */
    public String gift_goods_left;
    public String gift_goods_left_min;
    public String createGiftDate;

    //下面这些 用于库存调整
    public String goods_child_attr;  //商品的规格排列 16个 没有值的为空字符串  有值N个 用, 分割
    public String createDate;
    /**
     * Starts as "0" rather than null, as does link_child_id, so code reading either before
     * assignment gets "0".
     */
    public String goods_child_id = "0";
    public String link_child_id = "0";   //商品规格联动的顺序 A-- 代表第一列  B-- 代表第二列
    public String goods_money;
    public String goods_remark;
    public int give_type; //0 默认  1 换货商品
    public int bill_type; //0 默认  9 单品转换

    public String glist_depot_text; //最低同仓之和

    public String goods_left_min_num; // 最小库存
    public String goods_left_min_num_text;
    public String link_id;


    //活动新增
    public boolean is_activity;  //是否是活动专用

    /**
     * Defaults to 0 until assigned and, like gId, does not affect equality.
     */
    public long key;  //单品转换 唯一标识


    public String order_id;
    /**
     * sum and activity_count are strings as well and stay null until set.
     */
    public String sum;
    public String activity_count;//门店活动剩余的数量


    /**
     * Leaves id null; hashCode still works and gives 31, but equals throws NullPointerException
     * when this object is compared with another Goods, so id should be set first.
     */
    public Goods() {
    }


    /**
     * Copies each argument straight into its field with no null checks; type, key, isChosed and
     * the fields from gift_goods_left onward keep their defaults.
     */
    public Goods(long gId, String id, String dealer_id, String goods_name, String goods_pinyin, String goods_convert,
                 String brand_id, String brandIdSel, String easy_code, String remark, String price_switch,
                 String min_stock_unit_type, String min_stock, String max_stock_unit_type,
                 String max_stock, String suggest_price, String is_child_Indep, String expire_day,
                 String expire_day_stock, int sell_price_change, int return_price_change, int must_choose_date,
                 String brand_name, String class_name, String class_id, String specs, String origin_place,
                 String goods_num, String left_num, String goods_use_num, String frist_code, String snd_code,
                 String sml_code, int sort, int brand_sort,
                 String delete_at, String is_close, String coupon_str, int is_coupon, int is_date, ArrayList<GoodsImage> imgs,
                 ArrayList<UnitBean> unit, ArrayList<MoreTasteBean> child, ArrayList<String> rel_gid) {
        this.gId = gId;
        this.id = id;
        this.dealer_id = dealer_id;
        this.goods_name = goods_name;
        this.goods_pinyin = goods_pinyin;
        this.goods_convert = goods_convert;
        this.brand_id = brand_id;
        this.brandIdSel = brandIdSel;
        this.easy_code = easy_code;
        this.remark = remark;
        this.price_switch = price_switch;
        this.min_stock_unit_type = min_stock_unit_type;
        this.min_stock = min_stock;
        this.max_stock_unit_type = max_stock_unit_type;
        this.max_stock = max_stock;
        this.suggest_price = suggest_price;
        this.is_child_Indep = is_child_Indep;
        this.expire_day = expire_day;
        this.expire_day_stock = expire_day_stock;
        this.sell_price_change = sell_price_change;
        this.return_price_change = return_price_change;
        this.must_choose_date = must_choose_date;
        this.brand_name = brand_name;
        this.class_name = class_name;
        this.class_id = class_id;
        this.specs = specs;
        this.origin_place = origin_place;
        this.goods_num = goods_num;
        this.left_num = left_num;
        this.goods_use_num = goods_use_num;
        this.frist_code = frist_code;
        this.snd_code = snd_code;
        this.sml_code = sml_code;
        this.sort = sort;
        this.brand_sort = brand_sort;
        this.delete_at = delete_at;
        this.is_close = is_close;
        this.coupon_str = coupon_str;
        this.is_coupon = is_coupon;
        this.is_date = is_date;
        this.imgs = imgs;
        this.unit = unit;
        this.child = child;
        this.rel_gid = rel_gid;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; null or any other class, including a subclass, is
        // never equal because the classes must match exactly.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Goods goods = (Goods) o;
        // Only this.id is dereferenced; a null goods.id simply gives false.
        return id.equals(goods.id);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode on a one-element array gives 31 + id.hashCode(), for example 31 + 0 = 31
        // when id is null, and it uses only id, as equals does.
        return Arrays.hashCode(new Object[]{id});
    }

    /**
     * Accessors cover exactly the fields the long constructor takes; they read and write those
     * public fields with no checks, so they always agree with direct field access.
     */
    public long getGId() {
        return this.gId;
    }

    public void setGId(long gId) {
        this.gId = gId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealer_id() {
        return this.dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getGoods_name() {
        return this.goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_pinyin() {
        return this.goods_pinyin;
    }

    public void setGoods_pinyin(String goods_pinyin) {
        this.goods_pinyin = goods_pinyin;
    }

    public String getGoods_convert() {
        return this.goods_convert;
    }

    public void setGoods_convert(String goods_convert) {
        this.goods_convert = goods_convert;
    }

    public String getBrand_id() {
        return this.brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrandIdSel() {
        return this.brandIdSel;
    }

    public void setBrandIdSel(String brandIdSel) {
        this.brandIdSel = brandIdSel;
    }

    public String getEasy_code() {
        return this.easy_code;
    }

    public void setEasy_code(String easy_code) {
        this.easy_code = easy_code;
    }

    public String getPrice_switch() {
        return this.price_switch;
    }

    public void setPrice_switch(String price_switch) {
        this.price_switch = price_switch;
    }

    public String getMin_stock_unit_type() {
        return this.min_stock_unit_type;
    }

    public void setMin_stock_unit_type(String min_stock_unit_type) {
        this.min_stock_unit_type = min_stock_unit_type;
    }

    public String getMin_stock() {
        return this.min_stock;
    }

    public void setMin_stock(String min_stock) {
        this.min_stock = min_stock;
    }

    public String getMax_stock_unit_type() {
        return this.max_stock_unit_type;
    }

    public void setMax_stock_unit_type(String max_stock_unit_type) {
        this.max_stock_unit_type = max_stock_unit_type;
    }

    public String getMax_stock() {
        return this.max_stock;
    }

    public void setMax_stock(String max_stock) {
        this.max_stock = max_stock;
    }

    public String getSuggest_price() {
        return this.suggest_price;
    }

    public void setSuggest_price(String suggest_price) {
        this.suggest_price = suggest_price;
    }

    public String getIs_child_Indep() {
        return this.is_child_Indep;
    }

    public void setIs_child_Indep(String is_child_Indep) {
        this.is_child_Indep = is_child_Indep;
    }

    public String getExpire_day() {
        return this.expire_day;
    }

    public void setExpire_day(String expire_day) {
        this.expire_day = expire_day;
    }

    public String getExpire_day_stock() {
        return this.expire_day_stock;
    }

    public void setExpire_day_stock(String expire_day_stock) {
        this.expire_day_stock = expire_day_stock;
    }

    public int getSell_price_change() {
        return this.sell_price_change;
    }

    public void setSell_price_change(int sell_price_change) {
        this.sell_price_change = sell_price_change;
    }

    public int getReturn_price_change() {
        return this.return_price_change;
    }

    public void setReturn_price_change(int return_price_change) {
        this.return_price_change = return_price_change;
    }

    public int getMust_choose_date() {
        return this.must_choose_date;
    }

    public void setMust_choose_date(int must_choose_date) {
        this.must_choose_date = must_choose_date;
    }

    public String getBrand_name() {
        return this.brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getClass_name() {
        return this.class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_id() {
        return this.class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSpecs() {
        return this.specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getOrigin_place() {
        return this.origin_place;
    }

    public void setOrigin_place(String origin_place) {
        this.origin_place = origin_place;
    }

    public String getGoods_num() {
        return this.goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getLeft_num() {
        return this.left_num;
    }

    public void setLeft_num(String left_num) {
        this.left_num = left_num;
    }

    public String getGoods_use_num() {
        return this.goods_use_num;
    }

    public void setGoods_use_num(String goods_use_num) {
        this.goods_use_num = goods_use_num;
    }

    public String getFrist_code() {
        return this.frist_code;
    }

    public void setFrist_code(String frist_code) {
        this.frist_code = frist_code;
    }

    public String getSnd_code() {
        return this.snd_code;
    }

    public void setSnd_code(String snd_code) {
        this.snd_code = snd_code;
    }

    public String getSml_code() {
        return this.sml_code;
    }

    public void setSml_code(String sml_code) {
        this.sml_code = sml_code;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getIs_close() {
        return this.is_close;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    /**
     * Returns the held list itself, so a caller that modifies it changes this object; the same
     * holds for getUnit, getChild and getRel_gid.
     */
    public ArrayList<GoodsImage> getImgs() {
        return this.imgs;
    }

    public void setImgs(ArrayList<GoodsImage> imgs) {
        this.imgs = imgs;
    }

    public ArrayList<UnitBean> getUnit() {
        return this.unit;
    }

    public void setUnit(ArrayList<UnitBean> unit) {
        this.unit = unit;
    }

    public String getDelete_at() {
        return this.delete_at;
    }

    public void setDelete_at(String delete_at) {
        this.delete_at = delete_at;
    }

    /**
     * Returns goods_name so widgets that render items through toString show the name.
     */
    @NonNull
    @Override
    public String toString() {
        return this.goods_name;
    }

    public ArrayList<MoreTasteBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<MoreTasteBean> child) {
        this.child = child;
    }

    public int getBrand_sort() {
        return brand_sort;
    }

    public void setBrand_sort(int brand_sort) {
        this.brand_sort = brand_sort;
    }

    public ArrayList<String> getRel_gid() {
        return rel_gid;
    }

    public void setRel_gid(ArrayList<String> rel_gid) {
        this.rel_gid = rel_gid;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public int getIs_date() {
        return is_date;
    }

    public void setIs_date(int is_date) {
        this.is_date = is_date;
    }

    public String getCoupon_str() {
        return coupon_str;
    }

    public void setCoupon_str(String coupon_str) {
        this.coupon_str = coupon_str;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Always 0 whatever type holds, so every Goods maps to the same layout in a multi-type
     * adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
