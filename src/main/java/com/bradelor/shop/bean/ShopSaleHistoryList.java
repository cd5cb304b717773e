/*
 * Wraps a list of sale history records in one object.
 */
package com.bradelor.shop.bean;

import java.util.ArrayList;

public class ShopSaleHistoryList {
    public ArrayList<ShopSaleHistory> list;
}
