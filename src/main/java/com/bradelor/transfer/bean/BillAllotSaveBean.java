/*
 * Carries the editable data of one goods item (naming, brand and class, stock limits, prices,
 * expiry settings, images and units), plus selection and order fields. State lives in public
 * fields that the getters and setters also reach, so both styles of access change the same values.
 * The two full constructors differ only by user_id. Neither sets isChosed, key, order_id,
 * goods_money, goods_left_min_num or give_type, which stay null, zero or false until they are
 * assigned.
 */
package com.bradelor.transfer.bean;

import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.UnitBean;

import java.util.ArrayList;

public class BillAllotSaveBean {
    /**
     * Selection flag, false until set; no constructor touches it, and it is reached only through
     * the public field.
     */
    public boolean isChosed;
    public String id;
    public String user_id;//操作员ID
    public String dealer_id;
    public String goods_name;
    public String goods_pinyin;
    public String goods_convert;
    public String brand_id;
    public String goods_remark;//简介
    public String easy_code;//简码(助记符)
    public String price_switch;
    /**
     * Stock limits are strings, each paired with a unit-type string, so callers must parse them
     * before comparing; nothing here checks min_stock against max_stock.
     */
    public String min_stock_unit_type;
    public String min_stock;
    public String max_stock_unit_type;
    public String max_stock;
    public String suggest_price;//建议零售价
    public String is_child_Indep;
    public String expire_day;//保质期
    public String expire_day_stock;//过期报警
    /**
     * These three int flags stay 0 under the no-argument constructor.
     */
    public int sell_price_change;//是否禁止修改销售价格
    public int return_price_change;//是否禁止修改退货价格
    public int must_choose_date;//生产日期是否必选

    /**
     * The constructors store these names beside brand_id and class_id as given, without checking
     * that the names match the ids.
     */
    public String brand_name;
    public String class_name;
    public String class_id;
    public String specs;
    public String origin_place;//产地
    public ArrayList<GoodsImage> imgs;
    public ArrayList<UnitBean> unit;
    /**
     * No constructor sets this long, so it stays 0 until assigned directly.
     */
    public long key;
    /**
     * order_id and goods_money are filled only by direct assignment, since neither constructor nor
     * any accessor covers them.
     */
    public String order_id;//订单ID
    public String goods_money;//商品均价或进价

    public String goods_left_min_num;//有效期库存

    /**
     * Left at 0 by every constructor and reached only through the public field.
     */
    public int give_type;

    /**
     * Fills every product field except user_id, which stays null. With 27 arguments against 28 in
     * the other constructor, the argument count selects the overload. imgs and unit are stored as
     * the caller's own list objects, so later changes to those lists show through this bean.
     */
    public BillAllotSaveBean(String id, String dealer_id, String goods_name, String goods_pinyin,
                             String goods_convert, String brand_id, String goods_remark, String easy_code,
                             String price_switch, String min_stock_unit_type, String min_stock, String max_stock_unit_type,
                             String max_stock, String suggest_price, String is_child_Indep, String expire_day, String expire_day_stock,
                             int sell_price_change,
                             int return_price_change,
                             int must_choose_date, String brand_name, String class_name, String class_id,
                             String specs, String origin_place, ArrayList<GoodsImage> imgs, ArrayList<UnitBean> unit
    ) {
        this.id = id;
        this.dealer_id = dealer_id;
        this.goods_name = goods_name;
        this.goods_pinyin = goods_pinyin;
        this.goods_convert = goods_convert;
        this.brand_id = brand_id;
        this.goods_remark = goods_remark;
        this.easy_code = easy_code;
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
        this.imgs = imgs;
        this.unit = unit;
    }

    /**
     * Same as the constructor above, with user_id as the second argument. Because user_id is a
     * String like its neighbours, swapping it with dealer_id at a call site still compiles and
     * stores each value in the other's field.
     */
    public BillAllotSaveBean(String id, String user_id,String dealer_id, String goods_name, String goods_pinyin,
                             String goods_convert, String brand_id, String goods_remark, String easy_code,
                             String price_switch, String min_stock_unit_type, String min_stock, String max_stock_unit_type,
                             String max_stock, String suggest_price, String is_child_Indep, String expire_day, String expire_day_stock,
                             int sell_price_change,
                             int return_price_change,
                             int must_choose_date, String brand_name, String class_name, String class_id,
                             String specs, String origin_place, ArrayList<GoodsImage> imgs, ArrayList<UnitBean> unit
    ) {
        this.id = id;
        this.user_id = user_id;
        this.dealer_id = dealer_id;
        this.goods_name = goods_name;
        this.goods_pinyin = goods_pinyin;
        this.goods_convert = goods_convert;
        this.brand_id = brand_id;
        this.goods_remark = goods_remark;
        this.easy_code = easy_code;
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
        this.imgs = imgs;
        this.unit = unit;
    }


    /**
     * Leaves every String and list null, every int 0 and isChosed false, for code that fills the
     * fields one by one afterwards.
     */
    public BillAllotSaveBean() {
    }

    /**
     * The accessors below read and write the same public fields, so a setter and a direct
     * assignment are interchangeable; none of them validate, trim or convert their argument.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_pinyin() {
        return goods_pinyin;
    }

    public void setGoods_pinyin(String goods_pinyin) {
        this.goods_pinyin = goods_pinyin;
    }

    public String getGoods_convert() {
        return goods_convert;
    }

    public void setGoods_convert(String goods_convert) {
        this.goods_convert = goods_convert;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getEasy_code() {
        return easy_code;
    }

    public void setEasy_code(String easy_code) {
        this.easy_code = easy_code;
    }

    public String getPrice_switch() {
        return price_switch;
    }

    public void setPrice_switch(String price_switch) {
        this.price_switch = price_switch;
    }

    public String getMin_stock_unit_type() {
        return min_stock_unit_type;
    }

    public void setMin_stock_unit_type(String min_stock_unit_type) {
        this.min_stock_unit_type = min_stock_unit_type;
    }

    /**
     * Returns the raw string as stored, which is null after the no-argument constructor until
     * something sets it.
     */
    public String getMin_stock() {
        return min_stock;
    }

    public void setMin_stock(String min_stock) {
        this.min_stock = min_stock;
    }

    public String getMax_stock_unit_type() {
        return max_stock_unit_type;
    }

    public void setMax_stock_unit_type(String max_stock_unit_type) {
        this.max_stock_unit_type = max_stock_unit_type;
    }

    public String getMax_stock() {
        return max_stock;
    }

    public void setMax_stock(String max_stock) {
        this.max_stock = max_stock;
    }

    public String getSuggest_price() {
        return suggest_price;
    }

    public void setSuggest_price(String suggest_price) {
        this.suggest_price = suggest_price;
    }

    public String getIs_child_Indep() {
        return is_child_Indep;
    }

    public void setIs_child_Indep(String is_child_Indep) {
        this.is_child_Indep = is_child_Indep;
    }

    public String getExpire_day() {
        return expire_day;
    }

    public void setExpire_day(String expire_day) {
        this.expire_day = expire_day;
    }

    public String getExpire_day_stock() {
        return expire_day_stock;
    }

    public void setExpire_day_stock(String expire_day_stock) {
        this.expire_day_stock = expire_day_stock;
    }

    /**
     * Returns 0 unless a constructor or the setter stored another value.
     */
    public int getSell_price_change() {
        return sell_price_change;
    }

    public void setSell_price_change(int sell_price_change) {
        this.sell_price_change = sell_price_change;
    }

    public int getReturn_price_change() {
        return return_price_change;
    }

    public void setReturn_price_change(int return_price_change) {
        this.return_price_change = return_price_change;
    }

    public int getMust_choose_date() {
        return must_choose_date;
    }

    public void setMust_choose_date(int must_choose_date) {
        this.must_choose_date = must_choose_date;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getOrigin_place() {
        return origin_place;
    }

    public void setOrigin_place(String origin_place) {
        this.origin_place = origin_place;
    }

    /**
     * Returns the live list, not a copy, so adding or removing images through it changes this
     * bean; it is null when no list was given.
     */
    public ArrayList<GoodsImage> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<GoodsImage> imgs) {
        this.imgs = imgs;
    }

    /**
     * Like getImgs, hands out the stored unit list itself.
     */
    public ArrayList<UnitBean> getUnit() {
        return unit;
    }

    public void setUnit(ArrayList<UnitBean> unit) {
        this.unit = unit;
    }

    /**
     * user_id is null unless the 28-argument constructor or setUser_id supplied it, because the
     * other constructor skips it.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
