/*
 * Holds one public list of CashInfo entries so the list can be passed around as a single object.
 */
package com.bradelor.prize.bean;

import java.util.List;

public class AddEvent {
    public List<CashInfo> addList;
}
