/*
 * Callback that both dialogs invoke with the order id string they acted on.
 */
package com.bradelor.deliveryorder;

public interface IDeliveryCallBack {
    void delivery(String ids);
}
