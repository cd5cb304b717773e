package com.bradelor.shop.bean;

/**
 * A payment method; pickers show toString().
 */
public class PayType {
    public int id;
    public String name;

    public PayType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
