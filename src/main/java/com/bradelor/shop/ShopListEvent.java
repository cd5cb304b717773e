/*
 * Event object that carries a list of ShopBean; the constructor stores the given list itself, not
 * a copy.
 */
package com.bradelor.shop;

import com.bradelor.shop.bean.ShopBean;

import java.util.List;

public class ShopListEvent {
    public List<ShopBean> list;

    public ShopListEvent(List<ShopBean> list) {
        this.list = list;
    }
}
