/*
 * Pairs a status id with the name that toString returns, so lists show the name.
 */
package com.bradelor.transfer.bean;

public class OrderStatus {
    public int id;
    public String status_name;


    @Override
    public String toString() {
        return status_name;
    }
}
