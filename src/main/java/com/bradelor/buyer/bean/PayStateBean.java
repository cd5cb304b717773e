package com.bradelor.buyer.bean;

/**
 * A state choice of the purchase filter (settlement, review or in-stock state); the pop-up shows
 * toString().
 */
public class PayStateBean {
    public int state;
    public String name;

    public PayStateBean(int state, String name) {
        this.state = state;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
