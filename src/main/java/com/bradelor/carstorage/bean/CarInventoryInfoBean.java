package com.bradelor.carstorage.bean;

import java.util.List;

/**
 * Holds one goods item's stock movement summary for a check: opening, in, out, expected, current
 * and difference counts, all as strings, and a list of movement records. No values are derived
 * here, so the summary counts and the records stay exactly as received.
 */
public class CarInventoryInfoBean {

    /**
     * create_at : 2019-12-07 00:00:00
     * goods_name : 商品666
     * specs : 500ml
     * last_at : 2019-12-06 00:00:00
     * begin_count : 1
     * in_count : 3
     * out_count : 4
     * should_count : 0
     * now_count : 14
     * diff_count : -14
     * list : [{"balance_count":"5","input_class":1,"inout_class_text":"调拨入库","note":"","turn_count":"+2","create_at":"2019-11-02 00:00:00"},{"balance_count":"4","input_class":4,"inout_class_text":"销售出库","note":"","turn_count":"-1","create_at":"11-02 18:12:10"},{"balance_count":"3","input_class":10,"inout_class_text":"订单清空出库","note":"","turn_count":"-1","create_at":"11-02 18:12:10"},{"balance_count":"2","input_class":3,"inout_class_text":"车销装货入库","note":"","turn_count":"+1","create_at":"11-02 18:12:10"},{"balance_count":"1","input_class":2,"inout_class_text":"车销卸货出库","note":"","turn_count":"-1","create_at":"11-02 18:12:10"}]
     */

    public String create_at;
    public String goods_name;
    public String specs;
    public String last_at;
    public String begin_count;
    public String in_count;
    public String out_count;
    public String should_count;
    public String now_count;
    public String diff_count;
    public List<ListBean> list;

    /**
     * One movement record: turn_count holds a signed change as text, such as "+2" or "-1", and
     * input_class is a numeric code sent with its display text inout_class_text.
     */
    public static class ListBean {
        /**
         * balance_count : 5
         * input_class : 1
         * inout_class_text : 调拨入库
         * note :
         * turn_count : +2
         * create_at : 2019-11-02 00:00:00
         */

        public String balance_count;
        public int input_class;
        public String inout_class_text;
        public String note;
        public String turn_count;
        public String create_at;
        /**
         * Each record carries its own diff_count, separate from the one on the outer class.
         */
        public String diff_count;
    }
}
