/*
 * Customer profile record that mixes public fields with private fields behind getters and setters;
 * each accessor only reads or replaces one field, with no checks, so any format rule for the
 * strings belongs to whoever fills them. Money, coordinates and most flags are held as text, while
 * is_fun, is_display, is_prestore_goods and flag_birthday are ints.
 */
package com.bradelor.shop.bean;

import com.bradelor.transfer.bean.User;

import java.util.List;

public class CustomerInfo {

    /**
     * Name, owner and address are private and reached only through their accessors.
     */
    private String cust_name;
    private String boss;
    private String address;
    /**
     * open_user_name and close_user_name are public and have no accessors, unlike the private
     * fields around them.
     */
    public String open_user_name;
    public String close_user_name;
    public String district;// 客户开关门地址
    private String mobile;
    private String longitude;// 客户开门经度
    private String latitude;// 客户开门纬度
    /**
     * Kept as a string, so checks compare against "3" or "2" as text, not numbers.
     */
    private String is_open_store;// 是否开门（3为开门，2为关门）
    private String num_order;// 待处理单据
    private String qiankuan;// 欠款
    private String yucunkuan;// 预存款
    private String last_sign;// 签收
    private String yucunhuo;// 预存货
    private String is_signing;// 是否签收预存货
    private String cust_pinyin;// 客户名称拼音
    /**
     * line_id is an array of ids while line_name is a list of names; the two are stored separately
     * and nothing here keeps them the same length.
     */
    private String[] line_id;// 客户线路id
    public List<String> line_name;//客户线路名称
    /**
     * Class, channel and area each pair a private id with a public name; updating one does not
     * touch the other.
     */
    private String class_id;
    public String class_name;//客户类别名称
    private String channel_id;
    public String channel_name;//渠道名称
    private String area_id;// 客户都多个大区域
    public String area_name;
    private String cust_id;
    private String cust_remark;//客户备注
    private String city;//城市
    private String province;//省份
    /**
     * Four fixed photo slots rather than a list; each has its own accessor pair.
     */
    private String photo1;//客户资料图1
    private String photo2;//客户资料图2
    private String photo3;//客户资料图3
    private String photo4;//客户资料图4
    private String warn_money;//欠款预警 0为不预警
    private String warn_time;//欠款时效 0为不预警
    private String pay_way;//0为欠款开单，1为现结开单，欠款限额关闭按欠款开单，不限制按现结开单
    private String is_balance;//是否支持余额开单
    private String is_prestore_money;//是否支持预存款，1开启

    public String last_visit_time; // 最后一次拜访时间
    public String last_open_time; // 最后一次开门时间
    public String last_close_time; // 最后一次闭店时间
    public String fun_total;
    public String create_name;
    public String create_at;
    /**
     * is_fun and is_display are int flags, unlike the string flags above, so they are 0 on a new
     * object.
     */
    public int is_fun;
    public int is_display;
    public int is_prestore_goods; // 是否支持预存货  （1为是，0为否）

    /**
     * Staff appear in several forms: a single string, a User list, a name, an id list and a name
     * list; nothing here derives one from another.
     */
    public String shop_staff;
    public List<User> shop_staff_list;// 负责员工
    public String rel_name;// 负责员工
    public List<Integer> rel_ids;
    public List<String> staff_name;

    /**
     * Kept as text, so the cycle codes are compared as strings; for example weekly is "2", not 2.
     */
    public String visit_cycle; //（0无周期 1日 2周 ，3.半月 ，4.月 ，5.半年  ，6.年,7.周一,8.周二,9.周三,10.周四,11.周五,12.周六,13.周日）
    public String birthday;//生日
    /**
     * Starts at 0, which by the note means birthday is enabled on a new object.
     */
    public int flag_birthday = 0;// （1 关闭，0 开启）

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getBoss() {
        return boss;
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getIs_open_store() {
        return is_open_store;
    }

    public void setIs_open_store(String is_open_store) {
        this.is_open_store = is_open_store;
    }

    public String getNum_order() {
        return num_order;
    }

    public void setNum_order(String num_order) {
        this.num_order = num_order;
    }

    public String getQiankuan() {
        return qiankuan;
    }

    public void setQiankuan(String qiankuan) {
        this.qiankuan = qiankuan;
    }

    public String getYucunkuan() {
        return yucunkuan;
    }

    public void setYucunkuan(String yucunkuan) {
        this.yucunkuan = yucunkuan;
    }

    public String getLast_sign() {
        return last_sign;
    }

    public void setLast_sign(String last_sign) {
        this.last_sign = last_sign;
    }

    public String getYucunhuo() {
        return yucunhuo;
    }

    public void setYucunhuo(String yucunhuo) {
        this.yucunhuo = yucunhuo;
    }

    public String getIs_signing() {
        return is_signing;
    }

    public void setIs_signing(String is_signing) {
        this.is_signing = is_signing;
    }

    public String getCust_pinyin() {
        return cust_pinyin;
    }

    public void setCust_pinyin(String cust_pinyin) {
        this.cust_pinyin = cust_pinyin;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCust_remark() {
        return cust_remark;
    }

    public void setCust_remark(String cust_remark) {
        this.cust_remark = cust_remark;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the stored array itself, so writes to its elements change this object.
     */
    public String[] getLine_id() {
        return line_id;
    }

    /**
     * Stores the caller's array without copying; later changes by the caller show up here.
     */
    public void setLine_id(String[] line_id) {
        this.line_id = line_id;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    /**
     * Both warning values are strings where 0 means no warning, so a caller must parse them before
     * comparing amounts or times.
     */
    public String getWarn_money() {
        return warn_money;
    }

    public void setWarn_money(String warn_money) {
        this.warn_money = warn_money;
    }

    public String getWarn_time() {
        return warn_time;
    }

    public void setWarn_time(String warn_time) {
        this.warn_time = warn_time;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getIs_balance() {
        return is_balance;
    }

    public void setIs_balance(String is_balance) {
        this.is_balance = is_balance;
    }

    /**
     * Returns the flag as text; per its field note, "1" means prestore money is on.
     */
    public String getIs_prestore_money() {
        return is_prestore_money;
    }

    public void setIs_prestore_money(String is_prestore_money) {
        this.is_prestore_money = is_prestore_money;
    }
}
