/*
 * Holds only an int item ID, which is zero until assigned.
 */
package com.bradelor.commen.bean;

public class BarCodeBean {
    /**
     * 货品ID
     */
    public int goods_id;
}
