/*
 * Paged category list result, with rows that carry a server sort value and an editable copy of it.
 */
package com.bradelor.setting.bean;

import java.util.List;

public class CategorySetListBean {
    /**
     * total : 24
     * rows : [{"id":41,"class_name":"123444","is_close_txt":"启用","sort":"20","is_close":0,"goods_count":25}]
     */

    public String total;
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * sort is the server value. inputSort holds text the user types for the new order, kept
         * apart so the server value is still available.
         */
        public String sort;

        public int id;
        /**
         * id : 13
         * class_name : 95性感126
         * is_close_txt : 停用
         * is_close : 1
         */

        public String class_name;
        public String is_close_txt;
        public String inputSort;
        public int is_close;
        public int goods_count;
        public boolean isCheck;

    }
}
