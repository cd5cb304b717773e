/*
 * Carries the brand and goods lists attached to an edited pre-deposit, plus an int gift status.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

/**
 * 仅限于预存款修改
 * <p>
 * 商品种类修改 6
 */

public class PreDepositOrderUpLimitEvent {
    public int gift_status;
    public List<PreDepositOrderDetailBean.BrandListBean> brand_list;
    public List<PreDepositOrderDetailBean.GoodsListBean> goods_list;

    public PreDepositOrderUpLimitEvent() {
    }

    /**
     * Takes goods before brands, the reverse of the field order, and leaves gift_status at 0.
     */
    public PreDepositOrderUpLimitEvent(List<PreDepositOrderDetailBean.GoodsListBean> goods_list, List<PreDepositOrderDetailBean.BrandListBean> brand_list) {
        this.goods_list = goods_list;
        this.brand_list = brand_list;
    }
}
