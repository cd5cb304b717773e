/*
 * Prints a money summary receipt in one pass. print() initializes the printer and prints the
 * company title, the head lines, a double dash, the footer lines, another double dash and the
 * bottom text. printAuth puts the optional auth line before the base signature block. head, footer
 * and bottom are read from the header bean without null checks.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;
import com.bradelor.summary.bean.SummaryByMoney;

import print.Print;

public class PrintSumMoney extends BasePrint {
    public SummaryByMoney.PrintDataBean header;

    public PrintSumMoney(PrintSettingBean mSetting, SummaryByMoney.PrintDataBean header) {
        super(mSetting);
        this.header = header;
    }

    @Override
    public void print() throws Exception {
        Print.Initialize();

        printTxt(header.company, 1, 0, mSetting.titleBig);

        lineFeed();

        selectFont();
        for (String item : header.head) {
            printTxt(item);
            printEnter();

        }
        printDashDouble();
        printEnter();

        for (String item : header.footer) {
            printTxt(item);
            printEnter();
        }

        printDashDouble();
        printEnter();

        // A literal backslash-n in bottom becomes a real newline, and one more newline ends the
        // text.
        String footer = header.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + footer);
        printAlign();
        printTxt(footer);
    }

    @Override
    public void printAuth(boolean hidePrice) throws Exception {
        if (!TextUtils.isEmpty(header.auth)) {
            printEnter();
            printAlign();
            printTxt(header.auth);
        }
        super.printAuth(hidePrice);
    }
}
