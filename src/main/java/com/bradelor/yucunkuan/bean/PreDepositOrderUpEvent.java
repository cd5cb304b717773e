/*
 * Carries an edited pre-deposit order's id, amounts, note, gift type and gift list, all set
 * through one constructor. Every other field stays null or zero unless assigned afterwards.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

/**
 * 仅限于预存款修改
 * <p>
 * 产品额度编辑 3
 * 产品额度编辑，剩余赠品 4
 */

public class PreDepositOrderUpEvent {
    /**
     * sale_more, edit_price and gift_status are not set by the constructor and default to 0.
     */
    public int sale_more;
    public int edit_price;
    public int gift_status;

    public int order_id;
    public String total_amount;
    public String receive_amount;
    public String gift_amount;
    public String cust_name;
    public String name;
    public String create_at;
    public String note;
    public String bill_code;
    /**
     * An int here, whereas PreDepositOrderDetailBean keeps gift_goods_type as a String.
     */
    public int gift_goods_type;

    public List<PreDepositOrderDetailBean.GiveListBean> give_list;

    public PreDepositOrderUpEvent(int order_id, String total_amount, String gift_amount, String note, int gift_goods_type, List<PreDepositOrderDetailBean.GiveListBean> give_list) {
        this.order_id = order_id;
        this.total_amount = total_amount;
        this.gift_amount = gift_amount;
        this.note = note;
        this.gift_goods_type = gift_goods_type;  //跟所变的商品挂钩（剩余赠品的时候用不到）
        this.give_list = give_list;
    }

}
