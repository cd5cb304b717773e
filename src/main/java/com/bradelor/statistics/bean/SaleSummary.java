/*
 * Sales summary with one SaleSummaryBean per staff member in list and their combined figures in
 * total.
 */
package com.bradelor.statistics.bean;

import java.util.ArrayList;

public class SaleSummary {
    //员工(汇总，每一个有员工id)
    public ArrayList<SaleSummaryBean> list;
    //合计
    public SaleSummaryBean total;
}
