/*
 * Carries one int order id, supplied when the event is built.
 */
package com.bradelor.yucunkuan.bean;

public class CheckEvent {
    public int order_id;

    public CheckEvent(int order_id) {
        this.order_id = order_id;
    }
}
