/*
 * Serializable tree of department nodes, each holding sub-departments and its own users;
 * getChildNode turns the typed children list into the BaseNode list the adapter walks.
 */
package com.bradelor.setting.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDepart implements Serializable {
    public List<TreeBean> tree;
    public List<TreeBean> list;

    public static class TreeBean extends BaseExpandNode implements Serializable {
        public int id;
        public int pid;
        public int is_rel;
        public String text;
        public List<TreeBean> children;
        public List<DepartUser> users;
        public List<BaseNode> child;

        @Override
        public List<BaseNode> getChildNode() {
            // Copied once on the first call and then cached; if children is null the result is an
            // empty list rather than null.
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
