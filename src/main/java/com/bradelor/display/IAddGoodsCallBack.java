/*
 * DisplayGoodsInfoDialog calls the three-argument form, where isReset marks a reset.
 */
package com.bradelor.display;

import com.bradelor.goods.bean.Goods;

public interface IAddGoodsCallBack {
    void addGoodsCallBack(Goods goods,boolean isMustFill);
    void addGoodsCallBack(boolean isReset,Goods goods,boolean isMustFill);
}
