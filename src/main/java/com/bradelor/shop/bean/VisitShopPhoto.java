/*
 * Groups visit photos under one tree node: the uploader's name and time, with the images as child
 * nodes.
 */
package com.bradelor.shop.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class VisitShopPhoto extends BaseNode {

    public String user_name;
    public String create_at;

    public List<DisplayPhoto> imgs;
    public List<BaseNode> sub;

    /**
     * Numbers each image by its index, then appends the images to sub. A second call appends them
     * again.
     */
    public void setSub() {
        if (sub == null) sub = new ArrayList<>();
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                imgs.get(i).pos = i;
            }
            sub.addAll(imgs);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
