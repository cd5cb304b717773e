/*
 * Receives the ShopBean chosen in ChoseShopDialog, which may be null on confirm.
 */
package com.bradelor.cangku;

import com.bradelor.shop.bean.ShopBean;

public interface IChoseShopCallBack {
    void callback(ShopBean brandBean);
}
