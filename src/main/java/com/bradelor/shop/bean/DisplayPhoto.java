/*
 * A display photo as a leaf node: getChildNode returns null, so the tree adapter shows it without
 * children.
 */
package com.bradelor.shop.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DisplayPhoto extends BaseNode {
    public int pos;
    public String type;//str
    public String img;//pic
    public String create_at; // desc

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
