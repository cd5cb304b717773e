/*
 * Holds one unit of a goods line with its quantities, remarks and many price fields. toString
 * returns unit_name for display. print builds a debug string of a subset of fields. Equality and
 * hashing go by id alone, so two beans with the same id but different prices count as one in sets
 * and maps.
 */
package com.bradelor.goods.bean;

import java.util.Arrays;
import java.util.List;

public class UnitBean {

    @Override
    public String toString() {
        return unit_name;
    }

    public String id;
    // 商品相关价格
    public String goods_cv;
    public String unit_code;
    public String unit_name;
    public String num; // 销售数量
    public String price; // 进货价  销售价
    public String remark; // 销售备注
    public String giveRemark; // 销售赠品备注

    public String cost_price; // 进货成本价
    public int unit_type; // 单位类型 1大2中3小
    public int is_default; // 1默认  0不默认

    public String goods_price;//供货价
    public String return_price;//退货价
    public String market_price;// 市场价
    public String promote_price;//客户最后一次进货价格

    public String channel_price; // 渠道价格

    // 商品价格限制走这里字段
    public String scheme_price; // 调价后的价格
    public String scheme_max_price; // 最大销售价
    public String scheme_min_price; // 最小销售价
    public String dealer_unit_id; // 单位销货价退货价的id
    public String min_sell_price; // 销售最小价格 对应goods_price
    public String max_sell_price; // 销售最大价格 对应goods_price
    public String sell_price; // 销售价

    public String before_price; // before_price 上次进货价格（进货单报缺）
    public List<String> priceList; // 价格列表
    public String custParam; // 自定义的名称
    public int custParamId; // 自定义的id

    public String give_num;
    public String give_price;
    public String give_uid;
    public int noteIndex;
    public int data_id;


    /**
     * Only some fields are listed; scheme and channel prices are left out.
     */
    public String print() {
        return "UnitBean{" +
                "id='" + id + '\'' +
                ", unit_name='" + unit_name + '\'' +
                ", unit_type=" + unit_type +
                ", goods_cv='" + goods_cv + '\'' +
                ", num='" + num + '\'' +
                ", price='" + price + '\'' +
                ", remark='" + remark + '\'' +
                ", giveRemark='" + giveRemark + '\'' +
                ", give_num='" + give_num + '\'' +
                ", give_price='" + give_price + '\'' +
                ", cost_price='" + cost_price + '\'' +
                '}';
    }

    /**
     * A null id on this object throws NullPointerException here, because equals is called on id
     * itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UnitBean unitBean = (UnitBean) o;
        return id.equals(unitBean.id);
    }

    /**
     * Hashes only id, to agree with equals; a null id gives 31 rather than throwing.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{id});
    }
}
