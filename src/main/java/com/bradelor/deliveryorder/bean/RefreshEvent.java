/*
 * Empty marker event; BillOrderInfoPresent.cancelPreOrder posts it after a successful cancel.
 */
package com.bradelor.deliveryorder.bean;

public class RefreshEvent {
}
