package com.bradelor.setting.bean;

/**
 * pid 0 still comes with a parent object in the sample.
 */
public class BrandDetailBean {
    /**
     * id : 15566
     * pid : 0
     * brand_name : xxgppfbtmx风格三
     * is_close : 0
     * dealer_id : 19
     * parent : {"id":3601,"brand_name":"qqggffbbb3","brand_id":3601}
     * is_close_txt : 启用
     */

    public int id;
    public int pid;
    public String brand_name;
    public int is_close;
    public int dealer_id;
    public ParentBean parent;
    public String is_close_txt;

    /**
     * In the sample, id and brand_id hold the same value.
     */
    public static class ParentBean {
        /**
         * id : 3601
         * brand_name : qqggffbbb3
         * brand_id : 3601
         */

        public int id;
        public String brand_name;
        public int brand_id;
    }
}
