/*
 * Holds one goods line for a loss-order submission. It is built through one of two constructors
 * that differ only in the extra fields they set.
 */
package com.bradelor.cangku.bean;

public class BreakageSubmitBean {
    public String goodsId; //商品id
    public String goodsName;//商品名称
    public String goodsNum;//商品数量
    public String goodsPrice;//商品单价
    public String goodsSpec;//商品规格
    public String goodsUnit;//商品单位
    public String unitID;//商品发货单位id
    public String brandId; //品牌id
    public String goodsDate; //生产日期
    public int id;

    /**
     * Short form: brandId and goodsDate stay null and id stays 0, the Java defaults.
     */
    public BreakageSubmitBean(String goodsId, String goodsName, String goodsNum, String goodsPrice, String goodsSpec, String goodsUnit, String unitID) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.goodsSpec = goodsSpec;
        this.goodsUnit = goodsUnit;
        this.unitID = unitID;
    }

    /**
     * Full form: it also sets the record id, brand id and production date, and assigns every other
     * field just like the short constructor.
     */
    public BreakageSubmitBean(int id, String goodsId, String goodsName, String goodsNum, String goodsPrice, String goodsSpec, String goodsUnit, String unitID, String brandId, String goodsDate) {
        this.brandId = brandId;
        this.goodsDate = goodsDate;
        this.id = id;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.goodsSpec = goodsSpec;
        this.goodsUnit = goodsUnit;
        this.unitID = unitID;
    }
}
