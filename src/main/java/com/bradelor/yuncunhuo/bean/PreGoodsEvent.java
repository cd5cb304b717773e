/*
 * Carries the goods and gift lists together in one object.
 */
package com.bradelor.yuncunhuo.bean;

import java.util.List;

public class PreGoodsEvent {
    public List<PreGoodsUpBean.GoodsListBean> goodsList;
    public List<PreGoodsUpBean.GoodsListBean> giftList;
}
