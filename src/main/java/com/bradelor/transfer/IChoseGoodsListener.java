/*
 * Callback that hands over one chosen item of type T, together with a TextView and another View.
 */
package com.bradelor.transfer;

import android.view.View;
import android.widget.TextView;

public interface IChoseGoodsListener<T> {
    void choseGoodsAction(T goodsBean, TextView tv, View iv);
}
