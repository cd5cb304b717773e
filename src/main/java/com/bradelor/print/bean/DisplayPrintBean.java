/*
 * Print data with two independent lists. Cash-phase entries each have a title, time text, replace
 * amount and their own goods with name, value, unit and specs. Model goods carry a display type
 * label.
 */
package com.bradelor.print.bean;

import java.util.List;

public class DisplayPrintBean {

    public String company;
    public String auth;
    public String bottom;
    public String url;
    public List<String> head;
    public List<CustomercashphaseBean> customercashphase;
    public List<ModelgoodsBean> modelgoods;

    public static class CustomercashphaseBean {

        public String title;
        public String time_text;
        public String replace_amount;
        public List<GoodsListBean> goods_list;

        public static class GoodsListBean {

            public String goods_name;
            public String goods_value;
            public String str_unit;
            public String specs;
        }
    }

    /**
     * These fields repeat name, unit and specs from GoodsListBean, but the two are separate
     * classes.
     */
    public static class ModelgoodsBean {

        public String goods_name;
        public String display_type_text;
        public String str_unit;
        public String specs;
    }
}
