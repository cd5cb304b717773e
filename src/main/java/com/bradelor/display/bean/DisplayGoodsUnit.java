/*
 * One sale unit of a phase's goods. ModelcashphaseBean.setSub multiplies number by goods_price for
 * each unit and adds the products, so 2 at 3.5 and 1 at 10 give 17.
 */
package com.bradelor.display.bean;

import com.bradelor.commen.bean.BaseBean;

import java.util.List;

public class DisplayGoodsUnit {//商品的各种单位
    public int arr_display_type_index;
    public List<BaseBean> arr_display_type;
    public int display_type;
    public String display_type_text;

    public List<BaseBean> arr_unit_id;
    public int unit_id;
    public String unit_name;
    public String number;
    public String goods_price;
    public String goods_value;///rep amount

    public String remark;
    public int goods_id;
    public int phase_goods_id;

    public int m_goods_id;//agent product id 客户关联经销商商品金蝶编号备用
}
