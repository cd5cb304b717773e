/*
 * One goods item offered for return: sold and depot counts as text, a per-unit sale breakdown, and
 * a local selection flag.
 */
package com.bradelor.carstorage.bean;

import java.util.List;

public class ReturnGoods {
    public int goods_id;
    public String goods_name;
    public String specs;
    public String sale_count;
    public String depot_count;
    public List<SaleCountArrBean> sale_count_arr;
    public boolean isChosed; //是否选中所有商品

    /**
     * Each unit line repeats goods_id, so a line can be matched to its goods without the parent
     * object.
     */
    public static class SaleCountArrBean {
        public int unit_type;
        public int unit_id;
        public String unit_name;
        public String goods_num;
        public String price;
        public int goods_id;
    }
}
