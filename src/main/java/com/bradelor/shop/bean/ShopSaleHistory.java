package com.bradelor.shop.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Amounts and ids are kept as strings, so parse total_amount and pay_amount before doing any
 * arithmetic.
 */
public class ShopSaleHistory {
    public String id;
    public String bill_code;//单据编号
    public String bill_status;//状态
    public String bill_status_txt;//状态文字
    public String pay_status_txt;//收款文字
    public String staff_name;//业务员名称
    public String deliver_name;//配送员名称
    public String total_amount;//总金额
    public String pay_amount;//实收金额
    public String create_at;//拜访时间
    public String create_at1;//审核时间
    public String create_at2;//完成时间
    public String cust_name;
    public String pay_status;

    public String deliver_id;
    public List<String> is_abnormal_type;//异常类型（1补货关闭2销售关闭3无赠品）
    /**
     * Holds Android Drawable objects rather than plain text values.
     */
    public List<Drawable> drawableList;
    public int otype;
    public List<String> sale_type;//销售类型（
    // 1零售 2商超 3配货 4惠扶 5特比 6导购 7返利 8储值卖货 9团购 10批发 11预售 12机饮（机饮只用于退货列表）
    public List<String> sale_type_txt;//销售类型文字
}
