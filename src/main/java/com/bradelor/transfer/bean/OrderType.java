/*
 * Pairs a type id with the name that toString returns, so lists show the name.
 */
package com.bradelor.transfer.bean;

public class OrderType {
    public int id;
    public String type_name;

    @Override
    public String toString() {
        return type_name;
    }
}
