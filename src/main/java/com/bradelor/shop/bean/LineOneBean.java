/*
 * Holds a single line id string, reachable directly or through its accessors.
 */
package com.bradelor.shop.bean;

public class LineOneBean {
    public String line_id;

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }
}
