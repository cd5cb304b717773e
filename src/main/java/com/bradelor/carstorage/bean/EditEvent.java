/*
 * Wraps a list of BillAllotDetailBean.GoodsBean items in one object and keeps the list reference
 * as given.
 */
package com.bradelor.carstorage.bean;

import com.bradelor.transfer.bean.BillAllotDetailBean;

import java.util.List;

public class EditEvent {

    public List<BillAllotDetailBean.GoodsBean> goodsList;

    public EditEvent(List<BillAllotDetailBean.GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
