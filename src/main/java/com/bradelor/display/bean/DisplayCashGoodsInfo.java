/*
 * Describes one goods item with its names and spec, minimum price, stock, variants in child and a
 * unit breakdown in arr_convert_unit. Counts such as total_min_convert_number and stock_num arrive
 * as text and need parsing before any arithmetic.
 */
package com.bradelor.display.bean;

import com.bradelor.goods.bean.MoreTasteBean;

import java.util.ArrayList;
import java.util.List;

public class DisplayCashGoodsInfo {

    public int goods_id;
    public String goods_name;
    public String specs;
    public String min_goods_price;
    public String str_convert_unit;
    public String total_min_convert_number;
    /**
     * goods_id : 4
     * goods_name : 冻70货
     * specs :
     * goods_imgs : []
     * total_min_number : 58435
     * str_unit : 2924箱18条
     * is_end : 0
     * total_min_convert_number : 146110
     * str_convert_unit : 7305箱60条
     * arr_convert_unit : [{"goods_id":"4","remark":"","num":"7305","id":"2","unit_name":"箱"},{"goods_id":4,"remark":"","num":"60","id":"1","unit_name":"条"}]
     */

    public String goods_convert;
    public String min_stock;

    public String stock_num;
    public String stock_num_text;
    public String goods_value;
    public String str_d_goods_ids;

    public String goods_child_id;
    public String goods_child_attr;

    public List<String> goods_imgs;
    public ArrayList<MoreTasteBean> child;
    public List<ArrConvertUnitBean> arr_convert_unit;

    /**
     * One unit of the breakdown, giving num of unit_name, for example 7305 of 箱 and 60 of 条 in the
     * sample; goods_id and id are strings even though the sample mixes numbers and strings.
     */
    public static class ArrConvertUnitBean {
        /**
         * goods_id : 4
         * remark :
         * num : 7305
         * id : 2
         * unit_name : 箱
         */

        public String goods_id;
        public String remark;
        public String num;
        public String id;
        public String unit_name;
        public int unit_type;

        public String goods_cv; // 1箱1条，做结算单的时候计算
        public String goods_price;
    }
}
