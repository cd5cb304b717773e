/*
 * Holds one page of award history that HadAwardPresent forwards to its view. It has a sum block
 * with goods and prize amounts, and a list of bill rows with ids, code, activity, amounts, staff,
 * status and creation time. All amounts are strings; otype is the only int.
 */
package com.bradelor.promotion.bean;

import java.io.Serializable;
import java.util.List;

public class PromotionHistoryResult implements Serializable {

    public SumBean sum;
    public List<ListBean> list;

    public static class SumBean implements Serializable {

        public String goods_amount;
        public String prize_amount;
    }

    public static class ListBean implements Serializable {

        public String id;
        public String bill_code;
        public String activity_id;
        public String activity_name;
        public String goods_amount;
        public String prize_amount;
        public String staff_name;
        public String bill_status;
        public String bill_status_txt;
        public String create_at;
        public int otype;
    }
}
