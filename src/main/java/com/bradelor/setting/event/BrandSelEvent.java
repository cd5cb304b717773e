/*
 * Event that carries the brands checked in CLimitBrandFragment to any EventBus subscriber.
 */
package com.bradelor.setting.event;

import com.bradelor.setting.bean.CommissionSchemeBean;

import java.util.ArrayList;

public class BrandSelEvent {
    public ArrayList<CommissionSchemeBean.BrandListBean> brandIdList;

    public BrandSelEvent(ArrayList<CommissionSchemeBean.BrandListBean> brandIdList) {
        this.brandIdList = brandIdList;
    }
}
