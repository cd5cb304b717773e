/*
 * Carries goods search criteria: class, keyword, brand and goods id.
 */
package com.bradelor.cangku.bean;

public class SearchBean {
    public int classId;   //商品类型
    public String keyword; //商品关键词
    public int brandId;  //品牌
    public String goodsId;
}
