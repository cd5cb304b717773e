/*
 * A briefing group for the node-based adapter: a title (name), an explanatory remark (remerk), an
 * id and its Item entries. setSub copies the items into sub, which getChildNode returns, so setSub
 * must run before the adapter asks for children, or the group has none.
 */
package com.bradelor.statistics.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class BusinessBriefing extends BaseNode {

    /**
     * list : [{"name":"交易摘要","id":1,"count":"销售额:¥219.00","pos":0},{"name":"交易摘要","id":1,"count":"毛利:¥50.0","pos":1},{"name":"交易摘要","id":1,"count":"交易档数:2","pos":2},{"name":"交易摘要","id":1,"count":"拜访客户:2","pos":3},{"name":"交易摘要","id":1,"count":"门店打造:0","pos":4},{"name":"交易摘要","id":1,"count":"新建门店:0","pos":5},{"name":"交易摘要","id":1,"count":"费用:1","pos":6}]
     * name : 交易摘要
     * remerk : 销售额：收款+欠款（抵冲欠款金额）-欠款（未抵冲欠款金额）
     * id : 1
     */

    public String name;
    public String remerk;
    public int id;
    public List<Item> list;
    public List<BaseNode> sub;

    /**
     * A leaf cell of the briefing; count carries the label and the value together as one string,
     * such as "销售额:¥219.00".
     */
    public static class Item extends BaseNode {
        /**
         * name : 交易摘要
         * id : 1
         * count : 销售额:¥219.00
         * pos : 0
         */

        public String name;
        public String count;
        public int pos;
        /**
         * Set by setSub to the owning group's name, not read from the response.
         */
        public String parent;

        /**
         * Returning null marks the item as a leaf with no children.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    /**
     * An odd-sized list gets one blank Item appended so the count is even; for example, the
     * sample's 7 entries become 8. Each item then gets pos 0 to n-1 and the group name as parent.
     * sub is not cleared, so a second call appends the same items again; because the list is
     * already even by then, no second blank is added. A null or empty list leaves sub empty but
     * not null.
     */
    public void setSub() {
        if (sub == null) sub = new ArrayList<>();
        if (list != null && list.size() > 0) {
            if (list.size() % 2 == 1) list.add(new Item());
            for (int i = 0; i < list.size(); i++) {
                Item item = list.get(i);
                item.pos = i;
                item.parent = name;
            }
            sub.addAll(list);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
