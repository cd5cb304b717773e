/*
 * Holds an int total and a list of CashOrderBean rows; it matches BaseBean filled with
 * CashOrderBean, minus check_score.
 */
package com.bradelor.prize.bean;

import java.util.ArrayList;

public class CashHistory {
    public int total;
    public ArrayList<CashOrderBean> rows;
}
