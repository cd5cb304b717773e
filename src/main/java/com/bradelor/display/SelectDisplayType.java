/*
 * Callback for a display type pick on a DisplayGoodsUnit item, with its view and position.
 */
package com.bradelor.display;

import android.widget.TextView;

import com.bradelor.display.bean.DisplayGoodsUnit;

public interface SelectDisplayType {
    void selectCallBack(TextView view, DisplayGoodsUnit node, int p);

}
