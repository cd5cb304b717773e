/*
 * Models a transfer-style order as received: identifiers, out and in sides, requested and total
 * figures as strings, status and type each as an int code with display text, and a name, id and
 * time for each action taken on it. It ends with untyped related orders and a list of goods lines.
 * It has no methods, so callers read and write every value directly.
 */
package com.bradelor.carstorage.bean;

import java.util.List;

public class ReturnOrderBean {
    public int id;
    /**
     * 调拨单编号--
     */
    public String bill_no;
    /**
     * 标头调出--
     */
    public String id_name;
    public int out_id;
    /**
     * 调出--
     */
    public String out_name;
    /**
     * 调入--
     */
    public int in_id;
    /**
     * 商品总数--
     */
    public String apply_total_count;
    /**
     * apply_total_amount and total_amount are separate strings, and nothing here keeps them in
     * step.
     */
    public String apply_total_amount;
    public String total_count;
    public String total_amount;
    public int allot_status;
    /**
     * 订单状态--1已审核，0未审核，2已发货，3已完成,4已撤销,5订单作废
     */
    public String allot_status_text;
    public int allot_type;
    /**
     * 订单性质--0预约调拨1余货触发2余货调拨(status>2正常调拨,<=1余货调拨)
     */
    public String allot_type_text;
    /**2
     * 报废时间
     */
    public String scrap_time;
    /**2
     * 2报废人
     */
    public String scrap_name;
    /**2
     * 2报废人id
     */
    public int scrap_id;
    /**
     * 添加人
     */
    public int add_id;
    /**
     * 添加人
     */
    public String add_name;
    /**
     * 添加时间
     */
    public String add_time;
    /**
     * 编辑人
     */
    public int update_id;
    /**
     * 编辑人
     */
    public String update_name;
    /**
     * 编辑时间
     */
    public String update_time;
    /**
     *  1审核或拒绝人
     */
    public int check_id;
    /**
     * 1审核或拒绝人
     */
    public String check_name;
    /**
     * 1审核或拒绝时间
     */
    public String check_time;

    /**
     * 撤销人
     */
    public int cancel_id;
    /**
     * 撤销人
     */
    public String cancel_name;
    /**
     * 撤销时间
     */
    public String cancel_time;
    /**
     * 备注--
     */
    public String remark;
    public int dealer_id;
    /**
     * 相关订单
     */
    public List<?> orders;
    public List<GoodsDataBean> goods_data;

    /**
     * One goods line; goods_unit and goods_num can hold several '|'-separated values, as the
     * matching fields in CarLoadingDetailBean show.
     */
    public static class GoodsDataBean {

        public int id;
        public int goods_id;
        public String apply_goods_num;
        /**
         * 商品名称--
         */
        public String goods_name;
        /**
         * 规格--
         */
        public String goods_spec;
        /**
         * 拆零单位--
         */
        public String goods_unit;
        /**
         * 申请数量--
         */
        public String goods_num;
        /**
         * **申请时的默认售价
         */
        public String goods_price;
        public String remark;
        /**
         * **申请时的前售价*申请数量
         */
        public String total_price;
        public int unit_id;
        /**
         * unit_code sits beside the numeric unit_id; nothing in this class ties the two together.
         */
        public String unit_code;

    }
}
