/*
 * Event object carrying a list of GoodsBrand entries, stored by reference here.
 */
package com.bradelor.goods;

import com.bradelor.goods.bean.GoodsBrand;

import java.util.ArrayList;

//品牌数据通知
public class BrandsEvent {
    public ArrayList<GoodsBrand> brands;

    public BrandsEvent(ArrayList<GoodsBrand> brands) {
        this.brands = brands;
    }
}
