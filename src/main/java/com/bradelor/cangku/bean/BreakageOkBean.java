/*
 * Carries a short loss-order summary: id, code, depot and time.
 */
package com.bradelor.cangku.bean;

public class BreakageOkBean {

    public int id;
    public String code;
    public String depot;
    public String time;
}
