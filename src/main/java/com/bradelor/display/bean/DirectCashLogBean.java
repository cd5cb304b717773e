/*
 * Represents one bill as an expandable node whose children are its goods lines followed by a total
 * row, both built by setSub from goods and total_money.
 */
package com.bradelor.display.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

//1.list:所有的兑赠项目；2.列表条目可展开、收起；3.展开后为此条记录中兑赠的内容；4.展开后的列表最后增加一个“兑赠总值”为此条记录中兑赠产品的价格；5.兑赠产品价格为零的项目不显示；6.兑赠产品只显示数量不为零的；
public class DirectCashLogBean extends BaseExpandNode {

    /**
     * bill_code : CH19060414510992
     * create_at : 2019-06-04 14:51
     * staff_name : 谁谁谁
     * total_money : 100
     * goods : [{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"3","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"8","goods_money":"900"},{"electbrand":"1","electname":"名字","goods_name":"冻70货","min_quantity":"26","specs":"条","quantity":"6","goods_money":"0"}]
     */

    public String bill_code;
    public String create_at;
    public String staff_name;
    public String total_money;
    public List<DirectCashHistoryGoods> goods;// 提交的列表
    public List<BaseNode> sub; // 默认列表
    /**
     * Call once per bean: sub is only appended to and never cleared, so a second call adds the
     * goods and the total row again. With three goods and total_money "100", sub ends with four
     * rows, the last named "兑赠总值" and carrying 100.
     */
    public void setSub() {
        if (sub == null) sub = new ArrayList<>();
        if (goods != null)
            sub.addAll(goods);

        DirectCashHistoryGoods totalRow = new DirectCashHistoryGoods();
        totalRow.goods_name = "兑赠总值";
        totalRow.goods_money = total_money;
        sub.add(totalRow);
    }


    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
