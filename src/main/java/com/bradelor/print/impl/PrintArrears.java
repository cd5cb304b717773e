/*
 * Prints an arrears-settlement receipt from an ArrearsPrintBean using the layout helpers inherited
 * from BasePrint. The receipt has a title, header lines, a three-column table of settlement
 * records and footer text. printAuth then adds the bean's own auth text ahead of the base trailer.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.ArrearsPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintArrears extends BasePrint {
    public ArrearsPrintBean mBean;

    public PrintArrears(PrintSettingBean setting, ArrearsPrintBean bean) {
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

        printColumn("收款金额", "收款人", "清欠时间");
        if (mBean.list != null) {
            for (ArrearsPrintBean.ListBean bean : mBean.list) {
                // Each record spans two rows so the time gets the third column to itself: amount
                // and payee go first, then the time under the third heading.
                printColumn(bean.bill_amount, bean.add_name, "  ");
                printColumn("  ", "  ", bean.add_time);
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
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(printId);
    }
}
