/*
 * Holds a stock and driver pairing; the constructor sets all four public fields, which stay
 * mutable afterwards.
 */
package com.bradelor.sale.bean;

public class SaleOrder {
    public int stockId;
    public String driverId;
    public String stockName;
    public String driverName;

    public SaleOrder(int stockId, String driverId, String stockName, String driverName) {
        this.stockId = stockId;
        this.driverId = driverId;
        this.stockName = stockName;
        this.driverName = driverName;
    }
}
