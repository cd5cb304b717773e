/*
 * Has the same shape as AddEvent: one public list of CashInfo entries.
 */
package com.bradelor.prize.bean;

import java.util.List;

public class AddResultEvent {
    public List<CashInfo> addList;
}
