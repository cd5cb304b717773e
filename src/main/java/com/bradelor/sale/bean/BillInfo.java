/*
 * Holds one bill as a flat record in which every amount, id and status is kept as a String, so
 * callers must parse values before doing arithmetic. goods_info carries the bill's goods as Goods
 * objects, and isChosed is the only boolean field.
 */
package com.bradelor.sale.bean;

import com.bradelor.goods.bean.Goods;

import java.util.List;

public class BillInfo {

    public String id;
    public String bill_code;
    public String total_amount;
    public String info_id; //供货商id init－１
    public String already_amount;
    public String remark;
    public String info_name; //供货商名称 init-盘点
    public String staff_id; //经手人id　init-0
    public String left_amount; //未付金额　退货单才有
    public String receive_amount; //欠款金额 退货单才有
    public String arrears_amount;//实退金额
    public String back_amount; //抹零
    public String gift_type;
    public String gift_amount;
    public String left_goods; //待处理商品　
    public List<Goods> goods_info;
    public String detail_id;
    public String check_id;
    public String stop_at;
    public String check_status;
    public String check_status_text;
    public boolean isChosed;
}
