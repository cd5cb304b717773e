package com.bradelor.carstorage.bean;

import java.util.List;

/**
 * Transfer order detail. In the sample, unset people have id 0 and their names and times are empty
 * strings.
 */
public class CarLoadingDetailBean {

    /**
     * id : 1
     * bill_no : 单号1
     * out_id : 2
     * in_id : 4
     * apply_total_count : 10
     * apply_total_amount : 300
     * allot_status : 0
     * allot_status_text : 未审核
     * allot_type : 0
     * allot_type_text : 非余货调拨
     * id_scrap : 0
     * scrap_id :
     * scrap_name :
     * scrap_time :
     * add_id : 0
     * add_name :
     * add_time :
     * update_id : 0
     * update_name :
     * update_time :
     * check_id : 0
     * check_name :
     * check_time :
     * cancel_id : 0
     * cancel_name :
     * cancel_time :
     * remark :
     * dealer_id : 1
     * goods_data : [{"id":1,"apply_id":1,"goods_id":1,"apply_goods_num":" ","goods_name":"商品1","goods_spec":"500g|200g","goods_unit":"㎖|箱","goods_num":"10|12","goods_price":" ","remark":"备注1","total_price":" ","unit_id":1}]
     */


    public int id;
    /**
     * 调拨单编号--
     */
    public String bill_no;
    /**
     * 标头name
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
     * 金额--
     */
    public String apply_total_amount;
    /**
     * Kept apart from apply_total_count and apply_total_amount; the sample fills only the apply_
     * pair.
     */
    public String total_count;
    public String total_amount;
    /**
     * Numeric code for the status texts listed on allot_status_text, 0 through 5.
     */
    public int allot_status;
    /**
     * 订单状态--1已审核，0未审核，2已发货，3已完成,4已撤销,5订单作废
     */
    public String allot_status_text;
    /**
     * Numeric code for the kinds listed on allot_type_text.
     */
    public int allot_type;
    /**
     * 订单性质--0预约调拨1余货触发2余货调拨(status>2正常调拨,<=1余货调拨)
     */
    public String allot_type_text;
    /**
     * 2报废时间
     */
    public String scrap_time;
    /**
     * 2报废人
     */
    public String scrap_name;
    /**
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
     * 1审核或拒绝人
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
     * 关联订单
     */
    public List<?> orders;
    /**
     * 商品--订单中的商品
     */
    public List<GoodsDataBean> goods_data;

    /**
     * 查询商品
     */
    public static class GoodsDataBean {
        /**
         * id : 1
         * apply_id : 1
         * goods_id : 1
         * apply_goods_num :
         * goods_name : 商品1
         * goods_spec : 500g|200g
         * goods_unit : ㎖|箱
         * goods_num : 10|12
         * goods_price :
         * remark : 备注1
         * total_price :
         * unit_id : 1
         */

        public int id;
        /**
         * goods_spec, goods_unit and goods_num are pipe-separated. The sample pairs them by
         * position: 500g|200g, ㎖|箱 and 10|12.
         */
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
         * 拆零单位--拆|箱
         */
        public String goods_unit;
        /**
         * 申请数量--10|12拆零：本次调拨多个单位数量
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
    }
}
