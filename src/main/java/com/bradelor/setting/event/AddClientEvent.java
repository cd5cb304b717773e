/*
 * Event that carries a list of ShopBean objects to its subscribers.
 */
package com.bradelor.setting.event;

import com.bradelor.shop.bean.ShopBean;

import java.util.List;

public class AddClientEvent {
    public List<ShopBean> shopBeans;

    public AddClientEvent(List<ShopBean> shopBeans) {
        this.shopBeans = shopBeans;
    }
}
