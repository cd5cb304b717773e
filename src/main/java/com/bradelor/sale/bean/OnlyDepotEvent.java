/*
 * Event object carrying a single public boolean that is set through its constructor.
 */
package com.bradelor.sale.bean;

public class OnlyDepotEvent {
    public boolean isOnly;

    public OnlyDepotEvent(boolean isOnly) {
        this.isOnly = isOnly;
    }
}
