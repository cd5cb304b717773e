/*
 * An expandable cash phase whose children are its goods plus a total row. setSub builds them, and
 * getChildNode returns sub, which is null until setSub runs with a non-null goods_info.
 */
package com.bradelor.display.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ModelcashphaseBean extends BaseExpandNode {
    public String id;
    public boolean isLast;//显示增加期数按钮
    public boolean isOnly;// 没有小计
    public String title;
    public String total_amount;
    public String time_text;
    public String remark;
    public List<DisplayGoods> goods_info;
    public List<BaseNode> sub; // 默认列表
    public long time;
    /**
     * Sums number times goods_price over every unit of every goods, then adds total_amount: units
     * of 2 at 3.5 and 1 at 10 with total_amount 5 give 22, formatted by BigDecimalUtil.toString2.
     * sub is rebuilt on each call, and a second call finds the total row last and adds no other.
     */
    public List<BaseNode> setSub() {
        if (goods_info != null) {
            BigDecimal decimal = new BigDecimal("0");
            boolean hasTotal = false; // 末项商品id为0即已有小计行，不再重复添加
            for (DisplayGoods bean : goods_info) {
                bean.parent = this;

                List<DisplayGoodsUnit> units = bean.arr_unit;
                if (units != null)
                    for (int i = 0; i < units.size(); i++) {
                        DisplayGoodsUnit unit = units.get(i);
                        BigDecimal num = BigDecimalUtil.mul(unit.number, unit.goods_price);//number*price
                        decimal = BigDecimalUtil.add(decimal, num);
                    }

                // Only the last goods decides, because the flag is overwritten on each pass; a
                // real goods with goods_id 0 in last place also blocks the total row.
                hasTotal = bean.goods_id == 0;
            }
            if (sub == null) sub = new ArrayList<>();
            else sub.clear();


            if (goods_info != null) {
                if (!hasTotal) {

                    DisplayGoods totalRow = new DisplayGoods();
                    totalRow.total = BigDecimalUtil.toString2(BigDecimalUtil.add(decimal, total_amount));
                    totalRow.money = total_amount;
                    totalRow.parent = this;
                    goods_info.add(totalRow);
                }
            }
            sub.addAll(goods_info);
        }
        return sub;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
