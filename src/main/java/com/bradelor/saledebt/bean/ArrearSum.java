package com.bradelor.saledebt.bean;

/**
 * Totals for a debt list; every amount here is kept as text.
 */
public class ArrearSum {
    public String bill_status_text;
    public String total_amount;//欠款笔数	string
    public String qing_money;//已清金额	string
    public String qian_money;//欠款金额	string
    public String ori_qian_money;//原始欠款	string
}
