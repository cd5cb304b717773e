/*
 * Holds a goods class with a selection flag; toString returns class_name so the object can be
 * shown directly in text widgets.
 */
package com.bradelor.goods.bean;

import androidx.annotation.NonNull;

//商品分类的实体类
public class GoodsClass {

    /**
     * id : 5
     * class_id : 1
     * class_name : 测试分类
     */

    public String id;
    public String class_id;
    public String class_name;

    public boolean isChosed;  //选中状态

    @NonNull
    @Override
    public String toString() {
        return this.class_name;
    }
}
