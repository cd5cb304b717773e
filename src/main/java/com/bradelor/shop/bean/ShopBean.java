/*
 * Holds one shop record and lets the map clustering code place it. Coordinates and the last visit
 * time are kept as strings. getPosition parses the coordinates into a Baidu LatLng.
 * getBitmapDescriptor turns the last visit time into a days-since-visit count, caches it in
 * undays, and picks one of two marker icons by comparing that count with visit_cycle. The data
 * fields are public, and many also have a plain getter and setter, so both ways of access reach
 * the same state.
 */
package com.bradelor.shop.bean;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.bradelor.R;
import com.bradelor.commen.clusterutil.clustering.ClusterItem;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;

import java.util.List;

/**
 * Implements ClusterItem, whose two methods supply the position and the marker image for each shop
 * in a cluster.
 */
public class ShopBean implements ClusterItem {
    public int id;
    public int dealer_id;
    public String cust_name;//门店名称
    public int class_id;//门店分类ID
    public int channel_id;//门店渠道ID
    public int area_id;//所属区域ID
    public String cust_pinyin;//门店名称全拼
    public String cust_pinyin_short;//门店名称首字母
    public String boss;//老板姓名
    public String mobile;//老板电话
    public String province;//省份
    public String city;//城市
    public String address;//地址
    public String longitude;//经度
    public String latitude;//纬度
    public List<String> line_id;//所属线路ID
    public List<String> staff_id;//业务员 1234待用 1,2,3,4 使用
    /**
     * Defaults to 0, so a shop built with the no-arg constructor is not marked as allowed to sell
     * until the value is set.
     */
    public int is_sale = 0;//是否 允许销售 1允许
    /**
     * getBitmapDescriptor reads this as whole seconds: it appends three zeros before parsing,
     * which gives milliseconds.
     */
    public String last_visit_time;//最后拜访时间
    public int distance;//距离
    public int is_prestore_goods;//是否欠货 1有欠货
    public int is_prestore_money;//是否欠款 1有欠款
    public int is_balance;//是否有余额 1有
    public int is_display;//是否允许的门店或客户是否允许被搜索 1允许
    public int is_fun;//是否需要审核 1需要
    public int is_accum;//是否有积分 1有
    /**
     * Defaults to 1 when not set.
     */
    public int pay_way = 1;//结算方式 （1款到发货 2货到付款 3银行转账 4第三方支付）
    public String is_closed;//是否不在业务员负责区域内 yes是
    /***
     * 该标签和上面的is_closed字段相反
     */
    public boolean hasGoods;
    public String code_area;//区域编码
    public String code_sys;//系统编码
    public String cust_code;//客户编码
    /**
     * Defaults to 0 when not set.
     */
    public int class_level=0;

    /**
     * -1 means not yet computed. getBitmapDescriptor fills it once and then reuses it, so a later
     * change to last_visit_time does not move it unless it is set back to -1. The constructors
     * leave it at -1.
     */
    public int undays=-1;//距上次拜访时间  自己算

    public String birthday;
    /**
     * Stays -1 with the no-arg constructor; the full constructor overwrites it with the value
     * passed in.
     */
    public int birthday_left=-1;//距生日月份天数

    /**
     * Threshold in the same unit as undays. getBitmapDescriptor shows icon_marka only when undays
     * is strictly greater. With the default 0, any positive undays selects icon_marka.
     */
    public int visit_cycle;

    public String last_visit_user;

    public ShopBean() {
    }

    /**
     * Copies each argument straight to its field. The argument order differs from the field order:
     * last_visit_user and visit_cycle come right after last_visit_time, so positional calls must
     * follow this list. hasGoods, isChosed and undays keep their defaults, so undays stays -1 and
     * the day count is worked out later, on the first getBitmapDescriptor call.
     */
    public ShopBean(int id, int dealer_id, String cust_name, int class_id, int channel_id, int area_id, String cust_pinyin, String cust_pinyin_short, String boss, String mobile, String province, String city, String address, String longitude, String latitude, List<String> line_id, List<String> staff_id, int is_sale, String last_visit_time, String last_visit_user, int visit_cycle, int distance, int is_prestore_goods, int is_prestore_money, int is_balance, int is_display, int is_fun, int is_accum, int pay_way, String is_closed, String code_area, String code_sys, String cust_code, int class_level, String birthday, int birthday_left) {
        this.id = id;
        this.dealer_id = dealer_id;
        this.cust_name = cust_name;
        this.class_id = class_id;
        this.channel_id = channel_id;
        this.area_id = area_id;
        this.cust_pinyin = cust_pinyin;
        this.cust_pinyin_short = cust_pinyin_short;
        this.boss = boss;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.line_id = line_id;
        this.staff_id = staff_id;
        this.is_sale = is_sale;
        this.last_visit_time = last_visit_time;
        this.last_visit_user = last_visit_user;
        this.visit_cycle = visit_cycle;
        this.distance = distance;
        this.is_prestore_goods = is_prestore_goods;
        this.is_prestore_money = is_prestore_money;
        this.is_balance = is_balance;
        this.is_display = is_display;
        this.is_fun = is_fun;
        this.is_accum = is_accum;
        this.pay_way = pay_way;
        this.is_closed = is_closed;
        this.code_area = code_area;
        this.code_sys = code_sys;
        this.cust_code = cust_code;
        this.class_level = class_level;
        this.birthday = birthday;
        this.birthday_left = birthday_left;
    }

    @Override
    public String toString() {
        // Returns the shop name, so anything that renders this object through toString shows the
        // name; it returns null when cust_name was never set.
        return cust_name;
    }

    /**
     * Selection flag; neither constructor sets it and nothing in this class reads it.
     */
    public boolean isChosed;

    @Override
    public LatLng getPosition() {
        // Latitude goes first, as LatLng expects. Both strings are parsed on every call, so no
        // position is cached and edits to the fields take effect at once.
        return new LatLng(StringUtils.toDouble(latitude), StringUtils.toDouble(longitude));
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Computes the day count only on the first call, or after undays has been set back to -1.
        if (undays == -1) {
            // Appending "000" turns the seconds value into milliseconds before parsing; for
            // example, "86400" becomes "86400000". The count runs from that moment to the current
            // clock time.
            undays = TimeUtils.calculateUnVisitDays(StringUtils.toLong(last_visit_time + "000"), System.currentTimeMillis());
        }

        // Strictly greater picks icon_marka: with visit_cycle 7, undays 8 gives icon_marka, while
        // undays 7 gives icon_markb.
        if (undays > visit_cycle) {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        } else {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_markb);
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(int dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getCust_pinyin() {
        return cust_pinyin;
    }

    public void setCust_pinyin(String cust_pinyin) {
        this.cust_pinyin = cust_pinyin;
    }

    public String getCust_pinyin_short() {
        return cust_pinyin_short;
    }

    public void setCust_pinyin_short(String cust_pinyin_short) {
        this.cust_pinyin_short = cust_pinyin_short;
    }

    public String getBoss() {
        return boss;
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public List<String> getLine_id() {
        return line_id;
    }

    public void setLine_id(List<String> line_id) {
        this.line_id = line_id;
    }


    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public String getLast_visit_time() {
        return last_visit_time;
    }

    public void setLast_visit_time(String last_visit_time) {
        this.last_visit_time = last_visit_time;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getIs_prestore_goods() {
        return is_prestore_goods;
    }

    public void setIs_prestore_goods(int is_prestore_goods) {
        this.is_prestore_goods = is_prestore_goods;
    }

    public int getIs_prestore_money() {
        return is_prestore_money;
    }

    public void setIs_prestore_money(int is_prestore_money) {
        this.is_prestore_money = is_prestore_money;
    }

    public int getIs_balance() {
        return is_balance;
    }

    public void setIs_balance(int is_balance) {
        this.is_balance = is_balance;
    }

    public int getIs_display() {
        return is_display;
    }

    public void setIs_display(int is_display) {
        this.is_display = is_display;
    }

    public int getPay_way() {
        return pay_way;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public String getIs_closed() {
        return is_closed;
    }

    public void setIs_closed(String is_closed) {
        this.is_closed = is_closed;
    }

    public List<String> getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(List<String> staff_id) {
        this.staff_id = staff_id;
    }

    public String getCode_area() {
        return code_area;
    }

    public void setCode_area(String code_area) {
        this.code_area = code_area;
    }

    public String getCode_sys() {
        return code_sys;
    }

    public void setCode_sys(String code_sys) {
        this.code_sys = code_sys;
    }

    public String getCust_code() {
        return cust_code;
    }

    public void setCust_code(String cust_code) {
        this.cust_code = cust_code;
    }

    public int getIs_accum() {
        return is_accum;
    }

    public void setIs_accum(int is_accum) {
        this.is_accum = is_accum;
    }

    public String getLast_visit_user() {
        return last_visit_user;
    }

    public void setLast_visit_user(String last_visit_user) {
        this.last_visit_user = last_visit_user;
    }

    public int getVisit_cycle() {
        return visit_cycle;
    }

    public void setVisit_cycle(int visit_cycle) {
        this.visit_cycle = visit_cycle;
    }

    public int getIs_fun() {
        return is_fun;
    }

    public void setIs_fun(int is_fun) {
        this.is_fun = is_fun;
    }

    public int getClass_level() {
        return class_level;
    }

    public void setClass_level(int class_level) {
        this.class_level = class_level;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBirthday_left() {
        return birthday_left;
    }

    public void setBirthday_left(int birthday_left) {
        this.birthday_left = birthday_left;
    }

}
