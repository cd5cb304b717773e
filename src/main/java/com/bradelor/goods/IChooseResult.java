/*
 * Callback reporting a chosen result as an int type code.
 */
package com.bradelor.goods;

public interface IChooseResult {
    void submitResult(int type);
}
