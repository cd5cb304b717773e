/*
 * Single-method callback that receives a chosen GoodsInfoBean with a stock TextView, list position
 * and clicked View.
 */
package com.bradelor.completethedelivery;

import android.view.View;
import android.widget.TextView;

import com.bradelor.completethedelivery.bean.GoodsInfoBean;

public interface IChoseProduct {
    void choseProduct(GoodsInfoBean item, TextView tvStock, int position, View v);
}
