/*
 * Holds the manager settings loaded by ManagerPresent, grouped into lists of FlagBean rows plus a
 * few single rows and plain values. FlagBean implements MultiItemEntity, so the type the presenter
 * assigns to each row picks its list layout. Config is one selectable option inside a row's option
 * lists, and the presenter writes its toString text into the row's show fields.
 */
package com.bradelor.manager.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ManagerConfig {
    public List<FlagBean> auto_auto;//自动审核设置
    public List<FlagBean> pre;//预订单审核设置
    public List<FlagBean> share;//业务资源共享
    public List<FlagBean> flag;//业务规范
    public List<FlagBean> other;//其他设置
    public List<FlagBean> photo;
    public List<FlagBean> print_dzx;
    public List<FlagBean> promote_rate;//奖品成本计入毛利
    public FlagBean flag_print_auth;
    public FlagBean flag_birthday;


    public String order_car_back_depot;
    public String order_back_depot;
    public int pur_price_user_count;

    public List<Integer> rel_user;

    public List<FlagBean> return_type;

    public static class FlagBean implements MultiItemEntity {
        public String text;//文本
        public String value;//值
        public int is_normal;
        public String option_value;//按照option下的id来判断
        public String option_value1;
        public String option_value2;

        public int type;//前端显示用
        public int sort;//前端显示用排序
        public String key;
        public String desc;//列表展示的title
        public String show;
        public String show1;
        public List<Config> option;
        public List<Config> option2;
        public List<FlagBean> photo;
        public String option_key;
        public String option_key1;
        public String option_key2;
        public String color_text;
        public String color_value;
        public List<Integer> list;

        @Override
        public int getItemType() {
            return type;
        }

    }

    public static class Config {
        public String id;
        public String name;//配置的名称
        /**
         * For the print rows, ManagerPresent stores the value of the last print_dzx entry here, on
         * the final option only.
         */
        public String keys;
        public String depot_name;//配置仓库名称
        public String key;
        /**
         * Back-reference to the row that owns this option, set by ManagerPresent for print and
         * goods_sort rows.
         */
        public FlagBean bean;
        public boolean isCheck;//临时变量用来控制选择框

        /**
         * Uses depot_name when it is non-empty and falls back to name, so warehouse options show
         * the warehouse name.
         */
        public String toString() {
            if (TextUtils.isEmpty(depot_name)) {
                return name;
            } else {
                return depot_name;
            }
        }
    }
}
