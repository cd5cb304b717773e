/*
 * Photo group node holding a time, a name and a remark; setSub fills sub, which getChildNode
 * reads, so setSub must run first.
 */
package com.bradelor.shop.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class PhotoBean extends BaseNode {
    public ArrayList<PhotoBeanItem> photo;
    public String create_at;//时间
    public String user_name;//姓名
    public String remark;//备注
    public List<BaseNode> sub;

    // Builds the child nodes: the photos with their positions, then a remark row if present
    public void setSub() {
        // sub is rebuilt on each call, so repeat calls do not duplicate rows, and every photo's
        // pos is reset to its index.
        sub = new ArrayList<>();

        if (photo != null && photo.size() > 0) {
            for (int i = 0; i < photo.size(); i++) {
                photo.get(i).pos = i;
            }
            sub.addAll(photo);
        }

        if (!TextUtils.isEmpty(remark)) {
            // The remark row is a bare PhotoBean carrying its text in create_at; its own sub stays
            // null.
            PhotoBean heJi = new PhotoBean();
            heJi.create_at = "备注：" + remark;
            sub.add(heJi);
        }
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }

}
