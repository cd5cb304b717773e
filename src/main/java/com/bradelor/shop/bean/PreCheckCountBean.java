/*
 * Wraps a single count value, kept as a string.
 */
package com.bradelor.shop.bean;

public class PreCheckCountBean {
   public String count;
}
