/*
 * Holds one page of arrears rows, their record count and the totals.
 */
package com.bradelor.saledebt.bean;

import java.util.ArrayList;

public class Arrear {
    public ArrayList<ArrearBean> rows;
    public int total;//总条数
    public ArrearSum sum;//总计
}
