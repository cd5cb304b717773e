/*
 * Holds the detail of one customer's display: the record's own fields, the staff and dealer behind
 * it, the photos it requires, the goods it covers and its cash phases. Each CustomercashphaseBean
 * lists the goods of that phase in goods_info, so the data forms a tree from record to phase to
 * goods. Unlike DisplayBean, the phase type here is a plain class with no child-node support, so
 * it cannot feed an expandable list directly.
 */
package com.bradelor.display.bean;

import java.util.List;

public class CustDisplayDetailBean {

    /**
     * no : 20190816000002
     * staff_id : 8
     * type : 2
     * status_text : 已续签
     * step_status : 1
     * status : 2
     * show_day : 22
     * step : 1
     * check_time :
     * create_at_text : 2019-08-16 16:21:49
     * start_time_text : 2019-08-16 00:00:00
     * delete_at :
     * display_name : 没再要 （修改）test
     * type_text : 库存
     * end_time_text : 2020-08-17 00:00:00
     * expected : 1
     * step_text : 提交
     * step_status_text : 待审核
     * create_at : 2019-08-16 16:21:49
     * d_cust_id : 33
     * cust_id : 301
     * expect : 1
     * cash_phase_num : 2
     * start_time : 2019-08-16
     * dealer_id : 102
     * is_change : 1
     * end_time : 2019-08-19
     * staff_info : {"id":8,"display_status":2}
     * modelphoto : [{"id":23,"title":"拜访","num":1,"info":"1"},{"id":24,"title":"店","num":1,"info":"1"}]
     * modelgoods : [{"goods_id":88,"goods_name":"考拉卷不裹馅，台湾风味10元装20支/条","specs":"","display_type_text":"实过","arr_d_goods_id":[2,61,62,63],"min_unit_number":"1条"}]
     * customercashphase : [{"d_phase_id":3,"title":"第1期","total":"1300.00","time_text":"2019-08-16","is_end":1,"replace_amount":"6.50","is_end_text":"期已结束","goods_info":[{"is_end":1,"goods_value":"4条","arr_convert_unit":[{"goods_id":88,"remark":"","num":"4","id":"条","unit_name":"条"}],"goods_id":88,"goods_name":"考拉卷不裹馅，台湾风味10元装20支/条","specs":""},{"is_end":1,"goods_value":"4条","arr_convert_unit":[{"goods_id":"4","remark":"","num":"4","id":"条","unit_name":"条"}],"goods_id":4,"goods_name":"考拉卷不裹馅，台湾风味10元装20支/条","specs":"条"}]}]
     * dealer_info : {"id":102}
     */

    public String no;
    public int staff_id;
    public int type;
    public String status_text;
    public int step_status;
    public int status;
    public int show_day;
    public int step;
    public String check_time;
    public String create_at_text;
    public String start_time_text;
    /**
     * delete_at is a String here, while CustDisplayBean.RowsBean keeps the field with the same
     * name as an int.
     */
    public String delete_at;
    public String display_name;
    public String type_text;
    public String end_time_text;
    public String expected;
    public String step_text;
    public String step_status_text;
    public String create_at;
    public int d_cust_id;
    public int cust_id;
    public String expect;
    public String cash_phase_num;
    public String start_time;
    public int dealer_id;
    public int is_change;
    public int model_id;
    public String end_time;
    public StaffInfoBean staff_info;
    /**
     * Inside this class the nested DealerInfoBean shadows the top-level one, so dealer_info
     * carries only an id and no name.
     */
    public DealerInfoBean dealer_info;
    public String display_content;
    /**
     * Photo requirements; num and upload_num are strings here, while DisplayBean.ModelphotoBean
     * keeps them as ints for the photo grid.
     */
    public List<ModelphotoBean> modelphoto;
    public List<ModelgoodsBean> modelgoods;
    /**
     * Cash phases, each with its own amounts and its own goods list.
     */
    public List<CustomercashphaseBean> customercashphase;

    /**
     * Nested here, so it is a different type from DisplayBean.StaffInfoBean even though the fields
     * match.
     */
    public static class StaffInfoBean {
        /**
         * id : 8
         * display_status : 2
         */

        public int id;
        public String mobile;
        public String user_name;
    }

    public static class DealerInfoBean {
        /**
         * id : 102
         */

        public int id;
    }

    public static class ModelphotoBean {
        /**
         * id : 23
         * title : 拜访
         * num : 1
         * info : 1
         */

        public String id;
        public String title;
        public String info;
        public String num;
        public String upload_num;
        public String last_file;
    }

    /**
     * A goods item of the display; arr_d_goods_id holds the ids as integers, while goods_imgs
     * holds image references as strings.
     */
    public static class ModelgoodsBean {
        /**
         * goods_id : 88
         * goods_name : 考拉卷不裹馅，台湾风味10元装20支/条
         * specs :
         * display_type_text : 实过
         * arr_d_goods_id : [2,61,62,63]
         * min_unit_number : 1条
         */

        public int goods_id;
        public String goods_name;
        public String specs;
        public String display_type_text;
        public String min_unit_number;
        public List<Integer> arr_d_goods_id;
        public List<String> goods_imgs;
        public String str_unit;

    }

    /**
     * One cash phase. Money values such as total and replace_amount arrive as decimal strings, for
     * example 1300.00 and 6.50 in the sample, and is_end is an int flag whose label is in
     * is_end_text.
     */
    public static class CustomercashphaseBean {
        /**
         * d_phase_id : 3
         * title : 第1期
         * total : 1300.00
         * time_text : 2019-08-16
         * is_end : 1
         * replace_amount : 6.50
         * is_end_text : 期已结束
         * goods_info : [{"is_end":1,"goods_value":"4条","arr_convert_unit":[{"goods_id":88,"remark":"","num":"4","id":"条","unit_name":"条"}],"goods_id":88,"goods_name":"考拉卷不裹馅，台湾风味10元装20支/条","specs":""},{"is_end":1,"goods_value":"4条","arr_convert_unit":[{"goods_id":"4","remark":"","num":"4","id":"条","unit_name":"条"}],"goods_id":4,"goods_name":"考拉卷不裹馅，台湾风味10元装20支/条","specs":"条"}]
         */

        public int d_phase_id;
        public String title;
        public String total;
        public String time_text;
        public int is_end;
        public String replace_amount;
        public String expect_total;
        public String is_end_text;
        /**
         * The goods of this phase as received; nothing here adds summary or button rows, unlike
         * DisplayBean.CustomercashphaseBean.setSub.
         */
        public List<GoodsInfoBean> goods_info;
        public String remark;

        /**
         * Per-goods figures for a phase. The total_min_* counts are ints, while goods_value,
         * str_unit and str_convert_unit are text as received, such as 4条 for goods_value. This
         * type does not extend BaseNode, unlike the top-level GoodsInfoBean.
         */
        public static class GoodsInfoBean {
            /**
             * is_end : 1
             * goods_value : 4条
             * arr_convert_unit : [{"goods_id":88,"remark":"","num":"4","id":"条","unit_name":"条"}]
             * goods_id : 88
             * goods_name : 考拉卷不裹馅，台湾风味10元装20支/条
             * specs :
             */

            public int total_min_number;

            public int total_min_convert_number;
            public String str_convert_unit;
            public String str_unit;
            public String goods_value;
            public int goods_id;
            public String goods_name;
            public String specs;
            public List<String> goods_imgs;

        }
    }
}
