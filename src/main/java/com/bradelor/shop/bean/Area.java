/*
 * Represents a nested area as an expandable node, expanded from construction; setSub copies child
 * into childNode, which getChildNode returns, so it must run first.
 */
package com.bradelor.shop.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class Area extends BaseExpandNode {
    public int id;
    public int pid;
    public int area_grade;
    public int area_parent;
    public int level;
    public String area_name;
    public String is_closed_text;

    public ArrayList<Area> child;
    public ArrayList<BaseNode> childNode;

    public boolean isChecked;

    public Area() {
        setExpanded(true);
    }

    public void setSub() {
        // With child null, childNode keeps its prior value, null on a fresh object; setSub does
        // not recurse, so each nested area needs its own call.
        if (child != null) {
            childNode = new ArrayList<>();
            childNode.addAll(child);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }


    @Override
    public String toString() {
        return area_name;
    }

}
