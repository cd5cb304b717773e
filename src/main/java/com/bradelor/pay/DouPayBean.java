/*
 * Plain data holder with a single public jump_url string.
 */
package com.bradelor.pay;

public class DouPayBean {

    public String jump_url;
}
