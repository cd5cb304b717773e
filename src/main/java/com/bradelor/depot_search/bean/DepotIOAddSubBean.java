/*
 * Carries one goods line for the add request. buildGoodList in DepotInOutAddPresent creates one
 * per unit of each goods item through the seven-argument constructor, then serializes the whole
 * list to JSON with Gson.
 */
package com.bradelor.depot_search.bean;

public class DepotIOAddSubBean {
    /**
     * Defaults to 1 and keeps that value under the seven-argument constructor; only the longer
     * constructors set it.
     */
    public int goodsType = 1;
    /**
     * Starts as an empty string rather than null when the short constructor leaves it unset.
     */
    public String goodsDate = "";
    public String goodsId;
    public String goodsName;
    public String goodsNum;
    public String goodsPrice;
    public String goodsSpec;
    public String goodsUnit;
    public String unitID;
    public String goodsMoney;
    public String remark;
    public String id;

    /**
     * Sets only the goods, quantity, price, spec and unit fields, so goodsMoney, remark and id
     * stay null.
     */
    public DepotIOAddSubBean(String goodsId, String goodsName, String goodsNum, String goodsPrice, String goodsSpec, String goodsUnit, String unitID) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.goodsSpec = goodsSpec;
        this.goodsUnit = goodsUnit;
        this.unitID = unitID;
    }

    public DepotIOAddSubBean(String goodsDate, String goodsId, String goodsName, String goodsNum, String goodsPrice, String goodsSpec, String goodsUnit, String unitID, String goodsMoney, String remark, int goodsType) {
        this.goodsDate = goodsDate;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.goodsSpec = goodsSpec;
        this.goodsUnit = goodsUnit;
        this.unitID = unitID;
        this.goodsMoney = goodsMoney;
        this.remark = remark;
        this.goodsType = goodsType;
    }

    /**
     * Same as the eleven-argument form, with id set as well.
     */
    public DepotIOAddSubBean(String goodsDate, String goodsId, String goodsName, String goodsNum, String goodsPrice, String goodsSpec, String goodsUnit, String unitID, String goodsMoney, String remark, String id, int goodsType) {
        this.goodsDate = goodsDate;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.goodsSpec = goodsSpec;
        this.goodsUnit = goodsUnit;
        this.unitID = unitID;
        this.goodsMoney = goodsMoney;
        this.remark = remark;
        this.id = id;
        this.goodsType = goodsType;
    }
}
