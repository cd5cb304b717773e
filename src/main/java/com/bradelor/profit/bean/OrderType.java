package com.bradelor.profit.bean;

/**
 * A sale-type choice of the profit screens' type popup; id is what the server receives.
 */
public class OrderType {
    public String name;
    public int id;

    public OrderType(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
