/*
 * Wraps a GoodsUnitBean list, kept by reference as given, in one event object.
 */
package com.bradelor.goods.bean;

import java.util.ArrayList;

public class GoodsUnitEvent {
    public ArrayList<GoodsUnitBean> goodsUnitBeans;

    public GoodsUnitEvent(ArrayList<GoodsUnitBean> goodsUnitBeans) {
        this.goodsUnitBeans = goodsUnitBeans;
    }
}
