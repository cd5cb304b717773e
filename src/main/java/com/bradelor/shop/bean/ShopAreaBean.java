/*
 * Area tree node; setSub copies child into sub for getChildNode, and each level needs its own call
 * because it does not recurse.
 */
package com.bradelor.shop.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class ShopAreaBean extends BaseExpandNode {
    public String id;
    public String pid;
    public String area_name;
    public String area_grade;

    public ArrayList<ShopAreaBean> child;
    public ArrayList<BaseNode> sub;

    public boolean isChosed;

    /**
     * Nodes from this constructor start expanded; the named constructor does not call setExpanded.
     */
    public ShopAreaBean() {
        setExpanded(true);
    }

    public ShopAreaBean(String area_name) {
        this.area_name = area_name;

        // The named constructor sets id to "0" and leaves pid and area_grade null.
        id = "0";
    }

    @NonNull
    @Override
    public String toString() {
        return area_name;
    }

    public void setSub() {
        if (child != null) {
            sub = new ArrayList<>();
            sub.addAll(child);
        }
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }

}
