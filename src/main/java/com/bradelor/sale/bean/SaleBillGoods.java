/*
 * Groups second-level SaleSubGoods under one name and a text type code.
 */
package com.bradelor.sale.bean;

import java.util.List;

public class SaleBillGoods {
    public String name;
    public String type; /*1 2套餐 3换货商品*/
    public List<SaleSubGoods> goods; /*二级的*/
}
