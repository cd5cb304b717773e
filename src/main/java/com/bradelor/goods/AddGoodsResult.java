/*
 * Callback that hands a single GoodsBean back to its listener.
 */
package com.bradelor.goods;

import com.bradelor.sale.bean.GoodsBean;

//回调
public interface AddGoodsResult {
    void addGoodsResult(GoodsBean bean);
}
