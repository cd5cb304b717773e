/*
 * One day's sales total, held as a float.
 */
package com.bradelor.statistics.bean;

public class SaleList {
    public String day;
    public float amount;
}
