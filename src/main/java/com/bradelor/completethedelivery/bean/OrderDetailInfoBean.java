/*
 * Groups goods lines under one expandable node. setSub must run before the tree is built, because
 * getChildNode returns sub, which only setSub fills from goods_list.
 */
package com.bradelor.completethedelivery.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailInfoBean extends BaseExpandNode {
    public String front_type;
    public String front_type_text;
    public List<GoodsInfoBean> goods_list; //缺货商品

    public List<GoodsInfoBean> goods_info; //规格信息
    public List<BaseNode> sub;

    /**
     * Rebuilds sub from goods_list, links each item back to this group, and returns their ids
     * joined with a trailing comma (ids 7 and 9 give "7,9,"). A null or empty list leaves sub
     * empty and returns an empty builder.
     */
    public StringBuilder setSub() {
        StringBuilder stringBuilder = new StringBuilder();
        if (sub == null) {
            sub = new ArrayList<>();
        }
        // Clearing first keeps repeated calls from adding the same items twice.
        sub.clear();
        if (goods_list != null && goods_list.size() > 0) {
            for (GoodsInfoBean goodsInfoBean : goods_list) {
                goodsInfoBean.parent = OrderDetailInfoBean.this;
                stringBuilder.append(goodsInfoBean.goods_id).append(",");
            }
            sub.addAll(goods_list);
        }
        return stringBuilder;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
