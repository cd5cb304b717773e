/*
 * Prints a per-customer summary receipt. It resets the printer, then prints the company as a large
 * title, the head lines and a double dash. Next comes a customer / document amount / amount
 * received table with ten labelled category sections drawn from cust_array.list. After the table
 * it prints the footer lines, another double dash and the centred bottom text. The helper
 * print(title, list) writes one section, and printAuth adds the anti-counterfeit text before the
 * base class's own output.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;
import com.bradelor.summary.bean.SummaryByShop;

import java.util.List;

import print.Print;

/**
 * 按客户汇总
 */

public class PrintSumShop extends BasePrint {
    public SummaryByShop.PrintDataBean header;

    public PrintSumShop(PrintSettingBean settingBean, SummaryByShop.PrintDataBean header) {
        super(settingBean);
        this.header = header;
    }

    @Override
    public void print() throws Exception {
        Print.Initialize();

        // The title uses the large size from mSetting.titleBig, and selectFont then returns to the
        // regular font for everything after it.
        printTxt(header.company, 1, 0, mSetting.titleBig); //大标题
        lineFeed();
        selectFont();
        for (String s : header.head) {
            printTxt(s);
            printEnter();
        }
        printDashDouble();

        printEnter();

        printColumn("客户", "单据金额", "实收");

        // The section order below is the order on paper, and each call prints nothing when its
        // list is null or empty.
        SummaryByShop.PrintDataBean.CustArrayBean.SaleBean list = header.cust_array.list;
        print("销售", list.sale);
        print("预存款收款", list.deposit);
        print("预存货收款", list.goods);
        print("清欠收款", list.qing);
        print("兑奖", list.prize);
        print("兑付", list.paid);
        print("退货退款", list.sale_return);
        print("新增欠款", list.sale_qian);
        print("预存款下单", list.sale_deposit);
        print("还货下单", list.sale_goods);

        printEnter();

        for (String s : header.footer) {
            printTxt(s);
            printEnter();
        }
        printDashDouble();
        printEnter();
        // The bottom text holds literal backslash-n pairs, and the regex matches a backslash
        // followed by n and swaps each pair for a real newline, so the six typed characters A\nB\n
        // print as two lines. The extra newline ends the block, and bottom must not be null here.
        String s = header.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + s);
        printAlign(); //居中排版
        printTxt(s); //尾部
    }

    /**
     * 防伪信息
     */
    @Override
    public void printAuth(boolean newLine) throws Exception {
        if (!TextUtils.isEmpty(header.auth)) {
            printEnter();
            printAlign();//居中排版
            printTxt(header.auth);//防伪码、二维码信息
        }
        super.printAuth(newLine);
    }

    /**
     * The heading shows the entry count, so a three-customer sale list prints 销售(3家). Each
     * customer then takes two lines: the name alone, then an indented row with its total and paid
     * amounts.
     */
    public final void print(String title, List<SummaryByShop.PrintDataBean.CustArrayBean.ListBean> list) throws Exception {
        if (list != null && list.size() > 0) {
            printTxt(title + "(" + list.size() + "家)", 1, 0, mSetting.fontSize);
            printEnter();

            for (SummaryByShop.PrintDataBean.CustArrayBean.ListBean listBean : list) {
                printTxt(listBean.cust_name);
                printEnter();
                printColumn("  ", listBean.total_amount, listBean.pay_amount);
            }
            // A single dash closes each non-empty section, so empty categories leave no separator
            // behind.
            printDashSingle();
            printEnter();
        }
    }

}
