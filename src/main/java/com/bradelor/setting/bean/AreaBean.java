/*
 * Area node from the server. It carries area fields plus a nested children list, and acts as an
 * expandable node for the adapter's tree, exposing its children through a separate BaseNode list
 * built by setSub.
 */
package com.bradelor.setting.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class AreaBean extends BaseExpandNode {

    public AreaBean() {
        setExpanded(true);
    }

    /**
     * Unlike the no-arg constructor, this one does not call setExpanded, and it fixes id at 0.
     */
    public AreaBean(String name) {
        this.area_name = name;
        this.id = 0;
    }

    public int level;
    public int id;
    public int is_closed;
    public String is_closed_text;
    public String area_name;
    public String area_remark;
    public int area_parent;
    public List<AreaBean> children;

    public boolean isChosed;
    public ArrayList<BaseNode> nodeChild;

    @Override
    public String toString() {
        return area_name;
    }

    /**
     * Copies children into a BaseNode-typed list, because getChildNode must return List<BaseNode>.
     * When children is null, nodeChild stays null and the node is a leaf. The copy covers only one
     * level.
     */
    public void setSub() {
        if (null != children) {
            nodeChild = new ArrayList<>();
            nodeChild.addAll(children);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return nodeChild;
    }
}
