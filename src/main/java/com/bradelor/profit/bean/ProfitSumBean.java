/*
 * Holds the summed profit report: one row per customer or per staff member, a totals block (heji)
 * and the date range covered. Rows come in two shapes, so getId and getName pick whichever id and
 * name fields the response filled.
 */
package com.bradelor.profit.bean;

import java.io.Serializable;
import java.util.List;

public class ProfitSumBean implements Serializable
{


    public List<ListBean> list;
    public HejiBean heji;
    public DateBean date;

    public static class HejiBean implements Serializable
    {
        public String sale_gross_profit_amount;//累计已出货利润
        public String pre_gross_profit_amount;//累计未出货利润
        public String gross_profit_amount;//累计总利润
        public String rate;//总毛利率
    }

    public static class ListBean implements Serializable
    {

        public String cust_id;

        /**
         * Prefers cust_id and falls back to id only when cust_id is null. For example, a row with
         * cust_id null and id 12 yields 12. If both are null, the result is null.
         */
        public String getId()
        {
            if (cust_id == null)
                return id;
            else
                return cust_id;
        }

        public String id;

        public String cust_name;

        /**
         * Uses the same fallback for the label: cust_name when present, otherwise user_name, which
         * may itself be null.
         */
        public String getName()
        {
            if (cust_name == null)
                return user_name;
            else
                return cust_name;
        }

        public String user_name;
        public String sale_gross_profit_amount;//累计已出货利润
        public String pre_gross_profit_amount;//累计未出货利润
        public String gross_profit_amount;//累计总利润
        public String rate;//毛利率


    }

    public static class DateBean implements Serializable
    {
        /**
         * start_time : 2020-11-01
         * end_time : 2020-11-18
         */

        public String start_time;
        public String end_time;
    }
}
