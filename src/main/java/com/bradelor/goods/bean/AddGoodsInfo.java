/*
 * Holds one goods record's base data, units, images and taste entries together, without logic.
 */
package com.bradelor.goods.bean;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsInfo {

    public GoodsBase goodsBase;
    public ArrayList<GoodsUnitBean> unitBeans;
    public ArrayList<GoodsImage> imgs;
    public List<MoreTasteBean> tasteList;
}
