/*
 * Single-method callback that receives an EditText together with a GoodsInfoBean and the
 * UnitInfoBean passed alongside it.
 */
package com.bradelor.completethedelivery;

import android.widget.EditText;

import com.bradelor.completethedelivery.bean.GoodsInfoBean;
import com.bradelor.completethedelivery.bean.UnitInfoBean;

public interface ISetRemark {
    void setRemark(EditText editText, GoodsInfoBean item, UnitInfoBean unitInfoBean);
}
