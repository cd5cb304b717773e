/*
 * Tree node for a function menu entry for the node-based adapter. A parent holds its raw
 * sub-functions in sub, and setChild copies them into child, which getChildNode returns. Equality
 * and hashCode use only id, so two beans with the same id match in lists and sets whatever their
 * other fields.
 */
package com.bradelor.home.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionBean extends BaseNode {
    public int id;
    public String title;
    public String url;
    public String icon;
    public int status;
    public int pid;
    public String params;//1-带用户id
    public String module;//1-拜访模块
    public ArrayList<FunctionBean> sub;
    public boolean isChosed;//是否已添加功能

    /**
     * Starts empty and is filled from sub only when setChild runs.
     */
    public List<BaseNode> child = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FunctionBean bean = (FunctionBean) obj;
        return id == bean.id;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{id});
    }

    /**
     * Clears child first, so calling it again does not duplicate entries. The placeholder is
     * appended to sub itself, so 3 subs become 4 in both lists; a second call then finds an even
     * count and adds none.
     */
    public void setChild() {
        child.clear();
        if (sub != null) {
            // 子功能数为奇数时补一个占位项，使其成对显示
            if (sub.size() % 2 == 1) {
                FunctionBean bean = new FunctionBean();
                bean.status = 1;
                bean.url = "-1";
                sub.add(bean);
            }
            child.addAll(sub);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return child;
    }

    @Override
    public String toString() {
        return title;
    }
}
