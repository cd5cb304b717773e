/*
 * Serializable pair of an int total and a text total, zong_num and zong_money.
 */
package com.bradelor.shop.bean;

import java.io.Serializable;

public class OrderAllDoneBean implements Serializable {
    public int zong_num;
    public String zong_money;
}
