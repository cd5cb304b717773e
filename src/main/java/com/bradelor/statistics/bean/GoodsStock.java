package com.bradelor.statistics.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Stock ledger for one item: totals at the top, per-bill movements in list.
 */
public class GoodsStock {

    /**
     * depot_name : 联想经销商
     * goods_name : 酸奶（皮AA+）
     * goods_specs : 500毫升
     * goods_convert : 箱
     * in_num : 201
     * out_num : 100
     * turn_num : 201
     * list : [{"balance_count":"1.6","goods_num":"28","inout_class":"1","type":"1","bill_code":"CK9999999","goods_num_sm":"1.8","create_at":"2019-11-28 11:00","inout_type":"2","bill_id":"1","turn_num":"30"},{"balance_count":"0.2","goods_num":"1","inout_class":"1","type":"1","bill_code":"201912300003","goods_num_sm":"1.8","create_at":"2019-12-30 15:05","inout_type":"2","bill_id":"3","turn_num":"3"},{"balance_count":"0.8","goods_num":"160","inout_class":"1","type":"2","bill_code":"201912300005","goods_num_sm":"0.8","create_at":"2019-12-30 15:12","inout_type":"2","bill_id":"5","turn_num":"160"}]
     */

    public String depot_name;
    public String goods_name;
    public String goods_specs;
    public String goods_convert;
    public String in_num;
    public String out_num;
    public String turn_num;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * balance_count : 1.6
         * goods_num : 28
         * inout_class : 1
         * type : 1
         * bill_code : CK9999999
         * goods_num_sm : 1.8
         * create_at : 2019-11-28 11:00
         * inout_type : 2
         * bill_id : 1
         * turn_num : 30
         */

        public String balance_count;
        public String goods_num; //出库数
        /**
         * inout_class and inout_type are ints, while type stays text.
         */
        public int inout_class;  //出库类型 1 出  2 入
        public String type;  //6 厂库存 9 业务员库存 5 经销商
        public String bill_code;  //订单号
        public String bill_type;
        public String goods_num_sm;  //瓶
        public String create_at; //创建时间
        public int inout_type; //业务入库
        public int bill_id;  //订单id
        public String turn_num; //结余

        /**
         * 1 业务预下单
         * 2 业务核销
         * 3 业务回王库，
         * 4 商家退货入商家库存
         * 业务和商家中转的bu用
         */
        public String getType() {
            // A null or empty type becomes "", so callers can compare or display it without a null
            // check.
            return TextUtils.isEmpty(type) ? "" : type;
        }
    }
}
