/*
 * Callback that delivers four string values at once, in order.
 */
package com.bradelor.commen;

public interface ISumCallBack {
    void total(String first,String second,String third,String fourth);
}
