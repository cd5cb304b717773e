/*
 * Receives the confirmed AddCashDialog values: type, count, start date, interval days and the
 * same-day flag.
 */
package com.bradelor.display;

public interface IAddCashCallBack {
    void addCashCallBack(int type, int num, String time, int days, boolean isSame);
}
