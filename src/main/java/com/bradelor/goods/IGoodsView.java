/*
 * View contract for a screen that receives goods classes and brands, or a message when loading
 * brands fails.
 */
package com.bradelor.goods;

import com.bradelor.commen.mvp.IView;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;

import java.util.ArrayList;

public interface IGoodsView<P> extends IView<P> {
    void getGoodsBrandsFailed(String msg);
    void setGoodsClass(ArrayList<GoodsClass> goodsClasses);

    void setGoodsBrands(ArrayList<GoodsBrand> goodsBrands);
}
