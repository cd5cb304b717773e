/*
 * Prints a customer-arrears statement with a title, header lines, one row per outstanding bill
 * giving code, salesperson and remaining debt, and then the footer. printAuth places the bean's
 * auth text before the base trailer.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.DeptPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintCustArrears extends BasePrint {
    public DeptPrintBean mBean;

    public PrintCustArrears(PrintSettingBean setting, DeptPrintBean bean) {
        super(setting);
        this.mBean = bean;
    }

    @Override
    public void print() throws Exception {
        //初始化打印机
        Print.Initialize();
        printTxt(mBean.company, 1, 0, mSetting.titleBig);

        lineFeed();
        selectFont();

        //头部
        for (String various : mBean.head) {
            printTxt(various);
            printEnter();
        }
        printDashDouble();
        printEnter();

        // The first heading names both bill and date because each bill's date is printed on its
        // own line beneath its row.
        printColumn("欠款单据/日期", "业务员", "剩余欠款");
        //数据
        if (mBean.list != null) {
            for (DeptPrintBean.ListBean bean : mBean.list) {
                //数据
                printColumn(bean.bill_code, bean.staff_name, bean.left_amount);
                printTxt(bean.add_time);
                printEnter();
            }
        }
        printDashDouble();
        printEnter();
        //尾部
        String bottomData = mBean.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + bottomData);
        printAlign();
        printTxt(bottomData);
    }

    @Override
    public void printAuth(boolean printId) throws Exception {
        // Null and empty auth are both skipped by TextUtils.isEmpty.
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(printId);
    }
}
