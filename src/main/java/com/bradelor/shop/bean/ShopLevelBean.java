/*
 * One shop level option; toString returns class_name so text views show it, and isChosed marks
 * selection.
 */
package com.bradelor.shop.bean;

/**
 * 门店 等级
 */
public class ShopLevelBean extends EmptyBaseBean {
    public ShopLevelBean(String class_name) {
        this.class_name = class_name;
    }

    public int class_id;
    public String class_name;

    public boolean isChosed;

    @Override
    public String toString() {
        return class_name;
    }
}
