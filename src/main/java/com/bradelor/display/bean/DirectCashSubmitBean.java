/*
 * Body of a submission in three parts: the goods with their unit quantities, the order link, and
 * the phase reference with its replace_amount. Every value is a string, ids and counts included.
 */
package com.bradelor.display.bean;

import java.util.List;

public class DirectCashSubmitBean {
    public GoodInfo goods_info;//商品信息
    public OrderInfo order_info;//订单关联类型，1-陈列，2-其他
    public PhaseInfo phase_info;//上期剩余陈列费

    public static class GoodInfo {
        /**
         * goods_id : 113
         * goods_child_id : 0
         * str_d_goods_ids : 1,61,62,63
         * goods_child_attr : []
         * arr_convert_unit : [{"goods_id":113,"remark":"","num":11,"id":1,"unit_name":"箱"},{"goods_id":113,"remark":"","num":22,"id":2,"unit_name":"条"}]
         */

        public String goods_id;
        public String goods_child_id;
        /**
         * Several ids are joined into one comma-separated string, such as 1,61,62,63 in the
         * sample, instead of being sent as a list.
         */
        public String str_d_goods_ids;
        public String goods_child_attr;
        /**
         * One entry per unit, each giving num of that unit_name, for example 11 of 箱 and 22 of 条
         * in the sample.
         */
        public List<ArrConvertUnitBean> arr_convert_unit;

        public static class ArrConvertUnitBean {
            /**
             * goods_id : 113
             * remark :
             * num : 11
             * id : 1
             * unit_name : 箱
             */
            public String goods_id;
            public String remark;
            public String num;
            public String id;
            public String unit_name;

        }

    }

    public static class OrderInfo {
        /**
         * type : 2
         * deposit_id : 9
         * driver_id : 0
         */

        public String type;
        public String deposit_id;
        public String driver_id;
    }

    public static class PhaseInfo {
        /**
         * d_phase_id : 5
         * replace_amount : 100
         */

        public String d_phase_id;
        public String replace_amount;
    }
}
