package com.bradelor.goods.bean;

//添加商品 编辑商品的接口返回的参数
public class AddGoodsResult {

    /**
     * id : 7
     */

    public String id;

}
