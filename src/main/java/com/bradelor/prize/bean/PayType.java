/*
 * Id and name pair whose toString returns the name, so it can be shown as text directly.
 */
package com.bradelor.prize.bean;

public class PayType {
    public int id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
