/*
 * Route line option that converts to its name; the constructor leaves line_id and is_default at
 * zero.
 */
package com.bradelor.shop.bean;

public class LineBean {
    public boolean isChosed;
    public int line_id;
    public int is_default;
    public String line_name;

    public LineBean(String line_name) {
        this.line_name = line_name;
    }

    @Override
    public String toString() {
        return line_name;
    }
}
