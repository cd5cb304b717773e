/*
 * One page of SaleFeesListBean rows with four summary values kept as strings.
 */
package com.bradelor.money.bean;

import java.util.List;

public class SaleFeesBean {

    public String total;
    public String total_uncheck;
    public String in_total_amount;
    public String out_total_amount;
    public List<SaleFeesListBean> rows;


}
