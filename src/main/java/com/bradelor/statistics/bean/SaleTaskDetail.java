/*
 * Sales task detail: a header (info) and two lists of goods summaries. It is Serializable, so the
 * goods summary type must be serializable too for the whole object to be written.
 */
package com.bradelor.statistics.bean;

import com.bradelor.summary.bean.SummaryGoodsBean;

import java.io.Serializable;
import java.util.List;

public class SaleTaskDetail implements Serializable {
    public InfoBean info;
    public List<SummaryGoodsBean.GoodsSummaryBean> goods_summary;
    public List<SummaryGoodsBean.GoodsSummaryBean> goods_summary2;

    /**
     * Header values are all display text, including the rate and limit_info.
     */
    public static class InfoBean implements Serializable {
        public String search_time;
        public String staff_name;
        public String money;
        public String staff_amount;
        public String limit_info;
        public String rate;
    }
}
