/*
 * Models the stock home-page summary: overall amount and count, usable and frozen counts, sell-
 * and base-priced amounts, and per-goods CarDeposit data.
 */
package com.bradelor.cangku.bean;

import com.bradelor.carstorage.bean.CarDeposit;

import java.util.List;

/**
 * 首页模型
 */
public class StockIndex {

    public String total_amount = "0.00"; //所有仓库的总金额
    public String total_count = "0"; //所有仓库的总数量
    /**
     * Unlike the two totals above, which default to "0.00" and "0", this field and every one below
     * start null until assigned.
     */
    public String total_count_usable; //可用数量
    public String total_count_frozen;//冻结数量
    public String balance_amount_sell;
    public String balance_amount_base;
    public String frozen_amount_sell;
    public String frozen_amount_base;
    public String usable_amount_sell;
    public String usable_amount_base;
    public String total_amount_base;
    public List<CarDeposit> goods_data;


}
