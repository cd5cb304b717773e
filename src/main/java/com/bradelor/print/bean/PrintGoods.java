package com.bradelor.print.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PrintGoods implements MultiItemEntity {

    public String quantity;// 数量及单位
    public String goods_spec;// 商品规格
    public String goods_name;//商品名称
    public String info;// 备注
    public String balance_count;// 结余数量
    public String expire_day;// 距离预警日期天数
    public String goods_production_date;// 到期日
    public String goods_type_text;// 商品类型
    public String unit_code;// 商品条码
    public int num; // 总数
    public int goods_type;// 商品类型
    public String specs;// 规格

    public List<UnitBean> unit_list;

    @Override
    public int getItemType() {
        // Type 1 whenever unit_list is non-null, even if empty; 0 only when it is null. Multi-type
        // list layouts depend on this split.
        return unit_list != null ? 1 : 0;
    }

    /**
     * Non-static inner class, so every UnitBean holds a reference to an outer PrintGoods and
     * cannot be created without one.
     */
    public class UnitBean{
        public String quantity;// 数量
        public String info;// 单位名称
        public String goods_child_id;// 辅助料id
        public String goods_child_attr;// 辅助料
        public String unit_code;// 商品码
        public String goods_price;// 商品价格
        public String goods_money;// 商品合计
        public String unit_name;// 商品单位
    }
}
