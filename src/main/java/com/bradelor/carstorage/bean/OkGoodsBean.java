/*
 * Models a goods response for selected orders: truck and depot ids, order and goods ids as
 * comma-separated strings, and one entry per goods item. Each entry has stock counts, money, and
 * per-unit numbers and prices. An entry may also carry a child id, attribute, type and a list of
 * MoreTasteBean children.
 */
package com.bradelor.carstorage.bean;

import com.bradelor.goods.bean.MoreTasteBean;

import java.util.ArrayList;
import java.util.List;

public class OkGoodsBean {

    /**
     * truck_id : 412
     * order_ids : 4673,4674,4675,4676
     * depot_id : 203
     * goods_ids : 62
     * list : [{"goods_id":"62","goods_name":"商品62","specs":"0g","goods_money":"178.00","depot_count":"168.0000","truck_count":"0","unit_list":[{"unit_id":"1","unit_name":"箱","unit_type":"0","num":"0","sell_price":"0.00"},{"unit_id":"2","unit_name":"条","unit_type":"0","num":"168","sell_price":"178.00"},{"unit_id":"3","unit_name":"包","unit_type":"2","num":"0","sell_price":"0.00"}]}]
     */

    /**
     * 如果登录账号没有关联车商，此返回是没有 truck_id 的
     */

    public String truck_id;
    /**
     * Holds a single comma-separated string, such as "4673,4674,4675,4676"; splitting it is left
     * to the caller, as it is for goods_ids.
     */
    public String order_ids;
    public int depot_id;
    public String goods_ids;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * goods_id : 62
         * goods_name : 商品62
         * specs : 0g
         * goods_money : 178.00
         * depot_count : 168.0000
         * truck_count : 0
         * unit_list : [{"unit_id":"1","unit_name":"箱","unit_type":"0","num":"0","sell_price":"0.00"},{"unit_id":"2","unit_name":"条","unit_type":"0","num":"168","sell_price":"178.00"},{"unit_id":"3","unit_name":"包","unit_type":"2","num":"0","sell_price":"0.00"}]
         */

        public int goods_id;
        public String goods_name;
        public String specs;
        public String goods_money;
        public String depot_count;
        public String truck_count;
        public List<UnitListBean> unit_list;
        /**
         * Starts as "0" rather than null for any instance built with the default constructor.
         */
        public String goods_child_id="0";
        public String goods_child_attr;
        public int goods_type;
        public ArrayList<MoreTasteBean> child;

        /**
         * One unit of a goods entry; unit_type is an int code, while unit_id, num and sell_price
         * stay text.
         */
        public static class UnitListBean {
            /**
             * unit_id : 1
             * unit_name : 箱
             * unit_type : 0
             * num : 0
             * sell_price : 0.00
             */

            public String unit_id;
            public String unit_name;
            public int unit_type;
            public String num;
            public String sell_price;
        }
    }
}
