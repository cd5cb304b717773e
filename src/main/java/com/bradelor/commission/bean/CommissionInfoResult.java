/*
 * Holds the commission info response and adapts its rows to the node tree used by
 * CommissionInfoAdapter. The server fills between on each RowsBean. setChild then copies between
 * into child, which getChildNode returns, so setChild must run before the rows go to the adapter;
 * CommissionInfoPresent does this.
 */
package com.bradelor.commission.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class CommissionInfoResult {

    public String title;
    public String type_text;
    public String is_clear_text;
    public List<RowsBean> rows;

    public static class RowsBean extends BaseNode {
        public String goods_name;
        public String way_text;
        public String specs;

        public List<BetweenBean> between;

        public List<BaseNode> child;

        @Override
        public List<BaseNode> getChildNode() {
            return child;
        }

        /**
         * Repeat calls reuse and clear the existing list, so children are not duplicated; when
         * between is null the list ends up empty rather than null.
         */
        public void setChild() {
            if (child == null) {
                child = new ArrayList<>();
            }else{
                this.child.clear();
            }

            if (between != null) {
                // children inherit the parent's way_text for display
                for (BetweenBean bean : between) {
                    bean.way_text = this.way_text;
                }
                this.child.addAll(between);
            }
        }

        public static class BetweenBean extends BaseNode {
            public String name;
            public String sale_price;
            public String back_price;
            public String way_text;

            @Override
            public List<BaseNode> getChildNode() {
                // Returning null marks BetweenBean as a leaf with no further level.
                return null;
            }
        }
    }
}
