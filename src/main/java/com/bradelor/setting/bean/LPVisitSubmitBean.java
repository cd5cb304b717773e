/*
 * Per-date line visit entry sent to the server.
 */
package com.bradelor.setting.bean;

public class LPVisitSubmitBean {
    public String date;
    public int is_rest;
    public int line_id;
    public int line_no;
}
