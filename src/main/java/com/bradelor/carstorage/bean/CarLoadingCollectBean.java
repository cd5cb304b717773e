/*
 * Holds a collected goods summary: the total amount and count as strings, and a list of goods
 * lines.
 */
package com.bradelor.carstorage.bean;

import java.util.List;

public class CarLoadingCollectBean {

    /**
     * goods_data : [{"id":"3","goods_id":"15","goods_name":"雪銮有点梗阻哦汇另","goods_amount":"11","goods_count":"1"},{"id":"2","goods_id":"16","goods_name":"义乌一下带哦哟款哪儿","goods_amount":"11","goods_count":"1"}]
     * total_amount : 22.00
     * total_count : 2
     */


    /**
     * 合计明细商品--
     */
    public String total_amount;
    public String total_count;
    public List<GoodsDataBean> goods_data;

    /**
     * 商品
     */
    public static class GoodsDataBean {
        /**
         * id : 3
         * goods_id : 15
         * goods_name : 雪銮有点梗阻哦汇另
         * goods_amount : 11
         * goods_count : 1
         */

        public String id;
        public String goods_id;
        public String goods_name;
        public String depot_name;
        public String goods_amount;
        public String goods_count;

    }
}
