/*
 * Print data whose goods rows hold name, spec, and total and used quantities, with a condition
 * line besides the company, header and footer text.
 */
package com.bradelor.print.bean;

import android.text.TextUtils;

import java.util.List;

public class PreDepositPrintBean {

    public String company;
    public String auth;
    public String bottom;
    public String condition;
    public String url;
    public List<String> head;
    public List<GoodsBean> goods;

    public static class GoodsBean {
        public String goods_spec;
        public String goods_num;
        public String goods_num_use;
        public String goods_name;

        /**
         * Returns "" for a null or empty spec, so callers can join it into text without printing
         * "null".
         */
        public String getSpec() {
            return TextUtils.isEmpty(goods_spec) ? "" : goods_spec;
        }
    }
}
