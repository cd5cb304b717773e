/*
 * Callback reporting a chosen sort by name together with its GoodsBean order tab.
 */
package com.bradelor.goods;

import com.bradelor.goods.bean.GoodsBean;

//排序回调
public interface ISortCallBack {
    void sortCallback(String name, GoodsBean orderTab);
}
