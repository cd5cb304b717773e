/*
 * Serializable tree of brand nodes, where each node can hold sub-nodes and goods entries;
 * getChildNode adapts the typed children list into the BaseNode list the adapter walks.
 */
package com.bradelor.setting.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBrand implements Serializable {
    public List<TreeBean> tree;
    public List<TreeBean> list;

    public static class TreeBean extends BaseExpandNode implements Serializable {
        public int id;
        public int pid;
        public String text;
        public int is_rel;
        public List<TreeBean> children;
        public List<UserGoods> goods;//是品牌的时候存入的商品
        public int is_all;
        public int is_all_no;
        public List<BaseNode> child;

        @Override
        public List<BaseNode> getChildNode() {
            // Built on the first call and cached, so later edits to children are not seen unless
            // child is set back to null; a null children list gives an empty list, never null.
            if (child == null) {
                child = new ArrayList<>();
                if (children != null) {
                    child.addAll(children);
                }
            }
            return child;
        }
    }
}
