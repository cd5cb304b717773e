/*
 * Single-method callback that hands three string values and two int values to its receiver.
 */
package com.bradelor.cangku;

public interface IScreenStockSaleCallBack {
    void callback(String diqu_id, String jibie_ids, String car_ids, int is_open, int billtype);
}
