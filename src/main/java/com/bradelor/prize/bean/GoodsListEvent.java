/*
 * Pairs an int type with a list of Goods in one holder object.
 */
package com.bradelor.prize.bean;

import com.bradelor.goods.bean.Goods;

import java.util.List;

public class GoodsListEvent {
    public int type;
    public List<Goods> list;
}
