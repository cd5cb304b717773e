package com.bradelor.display.bean;

/**
 * One goods unit of a display submit (AttendDisplayActivity): the goods displayed, or the goods
 * paid out in a cash-out phase (phase_id, phase_goods_id).
 */
public class SubGoodsBean {
    public int goods_id;
    public int m_goods_id;
    public int display_type;
    public int unit_id;
    public String number;
    public String remark;
    public String goods_price;
    public int phase_goods_id;
    public String phase_id;
}
