package com.bradelor.visitroute.bean;

/**
 * A visit line (route). is_today is 1 for the line planned for today; the line pickers show
 * toString().
 */
public class VisitRouterBean {
    public int id;
    public String line_name;
    public int is_today;

    @Override
    public String toString() {
        return line_name;
    }
}
