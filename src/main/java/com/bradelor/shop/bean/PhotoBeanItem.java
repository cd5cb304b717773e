/*
 * One photo as a leaf node whose identity is its id alone.
 */
package com.bradelor.shop.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;
import java.util.Objects;

public class PhotoBeanItem extends BaseNode {
    public String id;
    public int source;//1表示来自客户拜访 2 表示来自客户陈列 3为来自联系人
    public String type;//照片类型
    public String type_name;//照片类型名称

    public String img;
    public String create_at; // desc


    /**
     * Index within the parent's photo list, set by PhotoBean.setSub.
     */
    public int pos;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhotoBeanItem that = (PhotoBeanItem) o;
        // Equality compares only id, so items with the same id but different images match; id must
        // be non-null here.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
