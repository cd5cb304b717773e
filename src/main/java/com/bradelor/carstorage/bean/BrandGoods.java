/*
 * Groups CarDeposit goods under one brand with a brand total as text; equality and hashing rest on
 * brandId alone.
 */
package com.bradelor.carstorage.bean;

import java.util.ArrayList;

public class BrandGoods {

    /**
     * 品牌id
     */
    public String brandId;
    /**
     * 品牌名称
     */
    public String brandName;
    /**
     * 金额
     */
    public String totalMoney;


    public ArrayList<CarDeposit> goodsList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A String argument counts as equal when it equals brandId.
        if (o instanceof String) {
            if (o.equals(brandId)) return true;
            return false;
        }

        if (o == null || getClass() != o.getClass()) return false;
        BrandGoods that = (BrandGoods) o;
        // brandId must be non-null here and in hashCode, or both throw.
        return brandId.equals(that.brandId);
    }

    @Override
    public int hashCode() {
        return brandId.hashCode();
    }
}
