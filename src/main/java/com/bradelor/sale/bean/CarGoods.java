/*
 * Represents one goods entry as a flat, mutable record of product, pricing, stock-alarm, activity
 * and bill-link data. That data is reachable both as public fields and through getter/setter pairs
 * that read and write the same fields directly, with no checks or conversion. An instance is
 * filled either field by field after the no-arg constructor, or all at once by the long
 * constructor, which copies each argument into the matching field. As a MultiItemEntity, its row
 * type comes from whether id and goods_name are empty, so one list adapter can show several row
 * kinds from this one class.
 */
package com.bradelor.sale.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;

import java.util.ArrayList;

/**
 * No field is validated anywhere in the class, so any String or list may be null or empty unless
 * it has a declared default, and even those defaults can be overwritten with null.
 */
public class CarGoods implements MultiItemEntity {
    /**
     * An int, so an instance that never assigns it reads 0, which by the comment means the selling
     * price did not change.
     */
    public int sell_price_change; //售价　价格变动 0没有
    /**
     * Also 0 when unassigned, and kept separate from sell_price_change; nothing in this class
     * links the two flags.
     */
    public int return_price_change; //退货价格变动
    public int must_choose_date;
    public int order_type; //业务类型
    public int give_type;
    public String easy_code;         // 简易码
    /**
     * Not a parameter of the long constructor, so every new instance starts with this flag false
     * until code assigns it directly.
     */
    public boolean isChosed;
    /**
     * Starts as an empty string rather than null, but the long constructor overwrites it with
     * whatever argument is passed, null included, so the default only survives the no-arg path.
     */
    public String activity_count = "";
    public String brand_id;//品牌id
    public String brandIdSel;/*品牌id,多个品牌用逗号分割*/
    public String brand_name;//品牌名

    public String class_name;//活动类型类型名称
    /**
     * getItemType treats a non-empty id as row type 1, whatever goods_name holds.
     */
    public String id;//活动id　相当于goodsId
    /**
     * Same empty-string default as activity_count, with the same loss when the long constructor
     * receives null.
     */
    public String goods_production_date = "";// 请选择
    /**
     * Quantity is text, so it must be parsed before it is added to or compared with other counts.
     */
    public String goods_num;/*商品数量 即机器上的数字*/
    public String goods_left_min_num_text;/*显示*/
    public String goods_remark;
    public String order_id = "";/* 订单id 用于订单补货*/
    /**
     * Like isChosed, neither constructor sets it, so it stays false until assigned.
     */
    public boolean isNoStock; /*没库存*/
    public int activity_type;
    public String goods_pinyin;//品名拼音
    /**
     * Only consulted by getItemType when id is empty: a non-empty name then gives row type 0, and
     * an empty one gives type 2.
     */
    public String goods_name;//品名
    public String link_id;
    public String dealer_id;/*经销商ID*/
    public String goods_child_attr; //口味
    public String goods_child_id;
    /**
     * Held as text, so the modes named in the comment have to be compared as strings such as "1",
     * not as ints.
     */
    public String price_switch; //是否开启卖货折扣功能 1只开启售价开关 2开启售价和退货价格开关 0不开启
    public String min_stock_unit_type; /*库存报警最低库存（大单位）*/
    public String min_stock;/*库存报警最低库存（中单位）*/
    public String max_stock_unit_type; /*库存报警最高库存（大单位）*/
    public String max_stock;/*库存报警最高库存（中单位）*/
    public String class_id;//活动类型类型ID
    public String suggest_price;//建议零售价
    public String is_child_Indep; //子商品是否独立计算库存
    public String expire_day; //保质期
    public String expire_day_stock;//请扫描
    /**
     * Numeric text; callers must parse it before using it in unit arithmetic, and null or
     * non-numeric text will fail that parsing.
     */
    public String goods_left_min_num;//每商品商品每单位包含的最小单位的数量。从1开始 下单升序
    public String sml_code;
    /**
     * This field, is_minus and sortNum are not constructor parameters, so they stay 0 unless
     * assigned directly.
     */
    public int is_limit_order;/*是否限制订单*/
    public int is_minus;/*是否是赠品 0-否 1-是*/
    public int sortNum;
    public int shopId;//所属商家id
    /**
     * The -1 start marks a status that was never set, distinct from any 0 or 1 value; the long
     * constructor always replaces it with its argument.
     */
    public int price_status = -1;/*是否改价*/
    public String goods_convert;
    public boolean is_activity;
    public int sort;//排序
    /**
     * A boxed Long, null on a no-arg instance, so unboxing it to a primitive long before it is
     * assigned throws NullPointerException.
     */
    public Long key;
    /**
     * stock_num and stock_num_text are left out of both constructors and have no accessors in this
     * class, so they are only read and written as public fields.
     */
    public String stock_num; /*库存*/
    public String stock_num_text;
    public String specs;
    public String origin_place;
    public String goods_money;
    /**
     * The four lists start null on a no-arg instance, so callers must check them before iterating.
     */
    public ArrayList<GoodsImage> imgs;
    public ArrayList<UnitBean> unit;
    public ArrayList<MoreTasteBean> child;
    public ArrayList<String> rel_gid; /*套餐子类的goods_id*/
    public int billtype;//对应GoodsInfoActivity
    public int brand_sort;/*品牌下商品才有的排序*/
    /**
     * The "0" default means a freshly built no-arg instance counts as an independent SKU under the
     * comment's rule.
     */
    public String link_child_id = "0"; //0-独立SKU, 1-口味
    public String gift_id = ""; /*赠品id*/
    public String billId = "";/*订单详情id */

    /**
     * Leaves every field at its declared default: ints 0, price_status -1, booleans false, lists
     * and key null, and the string defaults "" or "0" in place.
     */
    public CarGoods() {
    }

    /**
     * Copies each argument into its same-named field in one pass. List arguments are stored as
     * references, so later changes to the caller's list show up in this object. Declared defaults
     * do not survive this path: passing null for link_child_id or 0 for price_status replaces "0"
     * and -1.
     */
    public CarGoods(Long key, int billtype, int order_type, int activity_type, String id, String gift_id, String dealer_id, String goods_name, String goods_pinyin, String goods_convert, String brand_id, String brandIdSel, String goods_remark, String easy_code, String price_switch, String min_stock_unit_type, String min_stock, String max_stock_unit_type, String max_stock, String suggest_price, String is_child_Indep, String expire_day, String expire_day_stock, int sell_price_change, int return_price_change, int must_choose_date, String brand_name, String class_name, String class_id, String specs, String origin_place, String goods_money, String sml_code, boolean is_activity, String goods_left_min_num, String goods_left_min_num_text, int give_type, String order_id, String activity_count, String goods_production_date, String goods_num, String goods_child_id, String goods_child_attr, String link_id, String link_child_id, int shopId, int sort, int brand_sort, String billId, ArrayList<GoodsImage> imgs, ArrayList<UnitBean> unit, ArrayList<MoreTasteBean> child, int price_status, ArrayList<String> rel_gid) {
        this.key = key;
        this.billtype = billtype;
        this.order_type = order_type;
        this.activity_type = activity_type;
        this.id = id;
        this.gift_id = gift_id;
        this.dealer_id = dealer_id;
        this.goods_name = goods_name;
        this.goods_pinyin = goods_pinyin;
        this.goods_convert = goods_convert;
        this.brand_id = brand_id;
        this.brandIdSel = brandIdSel;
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
        this.goods_money = goods_money;
        this.sml_code = sml_code;
        this.is_activity = is_activity;
        this.goods_left_min_num = goods_left_min_num;
        this.goods_left_min_num_text = goods_left_min_num_text;
        this.give_type = give_type;
        this.order_id = order_id;
        this.activity_count = activity_count;
        this.goods_production_date = goods_production_date;
        this.goods_num = goods_num;
        this.goods_child_id = goods_child_id;
        this.goods_child_attr = goods_child_attr;
        this.link_id = link_id;
        this.link_child_id = link_child_id;
        this.shopId = shopId;
        this.sort = sort;
        this.brand_sort = brand_sort;
        this.billId = billId;
        this.imgs = imgs;
        this.unit = unit;
        this.child = child;
        this.price_status = price_status;
        this.rel_gid = rel_gid;
    }

    /**
     * Gives the multi-item adapter a row type of 1, 0 or 2, decided from id first and then from
     * goods_name.
     */
    @Override
    public int getItemType() {
        // TextUtils.isEmpty counts null and "" alike. For example, id = "15" gives 1; id = null
        // with goods_name = "Cola" gives 0; id = "" with goods_name = null gives 2.
        return TextUtils.isEmpty(id) ? (TextUtils.isEmpty(goods_name) ? 2 : 0) : 1;
    }

    /**
     * Returns the boxed key as is, which may be null.
     */
    public Long getKey() {
        return key;
    }

    /**
     * Accepts null, which puts the key back into its unassigned state.
     */
    public void setKey(Long key) {
        this.key = key;
    }

    public int getBilltype() {
        return billtype;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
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

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getGoods_left_min_num() {
        return goods_left_min_num;
    }

    public void setGoods_left_min_num(String goods_left_min_num) {
        this.goods_left_min_num = goods_left_min_num;
    }

    public int getGive_type() {
        return give_type;
    }

    public void setGive_type(int give_type) {
        this.give_type = give_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object's
     * images.
     */
    public ArrayList<GoodsImage> getImgs() {
        return imgs;
    }

    /**
     * Stores the caller's list by reference without copying, and accepts null.
     */
    public void setImgs(ArrayList<GoodsImage> imgs) {
        this.imgs = imgs;
    }

    public ArrayList<UnitBean> getUnit() {
        return unit;
    }

    /**
     * Like setImgs, keeps the reference and accepts null, so a caller that later clears its own
     * list also clears this object's units.
     */
    public void setUnit(ArrayList<UnitBean> unit) {
        this.unit = unit;
    }

    public String getActivity_count() {
        return activity_count;
    }

    public void setActivity_count(String activity_count) {
        this.activity_count = activity_count;
    }

    public String getGoods_production_date() {
        return goods_production_date;
    }

    public void setGoods_production_date(String goods_production_date) {
        this.goods_production_date = goods_production_date;
    }

    /**
     * Named get rather than is for this boolean, following the field name is_activity.
     */
    public boolean getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(boolean is_activity) {
        this.is_activity = is_activity;
    }


    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getGoods_num() {
        return goods_num;
    }

    /**
     * Stores the count text unchecked: no parsing or range check happens here, so empty or
     * non-numeric text is accepted.
     */
    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_left_min_num_text() {
        return goods_left_min_num_text;
    }

    public void setGoods_left_min_num_text(String goods_left_min_num_text) {
        this.goods_left_min_num_text = goods_left_min_num_text;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPrice_status() {
        return price_status;
    }

    /**
     * Overwrites the -1 default; only passing -1 again returns the object to the unset state.
     */
    public void setPrice_status(int price_status) {
        this.price_status = price_status;
    }

    public String getBrandIdSel() {
        return brandIdSel;
    }

    public void setBrandIdSel(String brandIdSel) {
        this.brandIdSel = brandIdSel;
    }

    public String getSml_code() {
        return sml_code;
    }

    public void setSml_code(String sml_code) {
        this.sml_code = sml_code;
    }

    public ArrayList<MoreTasteBean> getChild() {
        return child;
    }

    /**
     * Stores the caller's list by reference, like the other list setters.
     */
    public void setChild(ArrayList<MoreTasteBean> child) {
        this.child = child;
    }

    public String getGoods_child_id() {
        return goods_child_id;
    }

    public void setGoods_child_id(String goods_child_id) {
        this.goods_child_id = goods_child_id;
    }

    public String getGoods_child_attr() {
        return goods_child_attr;
    }

    public void setGoods_child_attr(String goods_child_attr) {
        this.goods_child_attr = goods_child_attr;
    }

    /**
     * May return null if null was set here or passed to the long constructor, despite the ""
     * default.
     */
    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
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

    /**
     * Stores the list by reference; a null argument leaves rel_gid null for later readers.
     */
    public void setRel_gid(ArrayList<String> rel_gid) {
        this.rel_gid = rel_gid;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    /**
     * Can return null if null was stored, even though the field starts as "0".
     */
    public String getLink_child_id() {
        return link_child_id;
    }

    public void setLink_child_id(String link_child_id) {
        this.link_child_id = link_child_id;
    }
}
