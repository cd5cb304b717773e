/*
 * Wraps a goods list in one object, keeping the caller's list rather than a copy.
 */
package com.bradelor.transfer.bean;

import com.bradelor.goods.bean.Goods;

import java.util.List;

public class PayEvent {

    public List<Goods> goods;

    public PayEvent(List<Goods> goods) {
        this.goods = goods;
    }
}
