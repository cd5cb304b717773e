/*
 * Holds a profit report grouped by brand or by class, read from JSON through Gson field names. It
 * has one row per group and a totals block.
 */
package com.bradelor.profit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfitBrandBean
{

    public List<ListBean> list;

    public static class ListBean
    {


        /**
         * The presenter overwrites this with the row's 1-based position, i + 1, before showing it.
         */
        public int sort;
        public String class_id;
        public String class_name;
        public String brand_id;
        public String brand_name;

        public String sale_money;
        public String return_money;
        public String profit_money;
        public String cost_money;
        public String rate;
        public String bfb;


    }

    public ZongBean zong;

    public static class ZongBean
    {
        public String profit;//总利润
        public String bfb;//占比
        public String rate;//毛利率
        public String sale;//总销售额
        public String cost;//总成本
        /**
         * The JSON key is return, which is a Java keyword, so the annotation maps it onto returnX.
         */
        @SerializedName("return")
        public String returnX;//退货
    }
}
