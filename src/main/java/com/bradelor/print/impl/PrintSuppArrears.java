/*
 * Prints a supplier payment receipt. It prints the company title and head lines, then each payment
 * as two rows under amount, payer and time columns, then a double dash and the centred bottom
 * text. printAuth prints the anti-counterfeit text before the base class output.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.bean.SuppArrearsPrintBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintSuppArrears extends BasePrint {

    public SuppArrearsPrintBean mBean;

    public PrintSuppArrears(PrintSettingBean bean, SuppArrearsPrintBean printBean) {
        super(bean);
        this.mBean = printBean;
    }

    @Override
    public void print() throws Exception {
        Print.Initialize();

        printTxt(mBean.company, 1, 0, mSetting.titleBig); //大标题
        lineFeed();
        selectFont();

        for (String s : mBean.head) {
            printTxt(s);
            printEnter();
        }
        printDashDouble();

        printEnter();

        printColumn("付款金额", "付款人", "付款时间");

        // With a null list the column header and closing dashes still print, with no payment rows
        // between them.
        if (mBean.list != null) {
            for (SuppArrearsPrintBean.ListBean listBean : mBean.list) {
                // Each payment spans two rows, so the creation time sits alone under the third
                // heading: the amount and payer go first, then the time on the next row.
                printColumn(listBean.money, listBean.add_name, "  ");
                printColumn("  ", "  ", listBean.create_at);

            }
        }

        printDashDouble();
        printEnter();

        // Literal backslash-n pairs in bottom become real line breaks, and the appended newline
        // ends the block.
        String s = mBean.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + s);
        printAlign(); //居中排版
        printTxt(s); //尾部
    }

    /**
     * 防伪信息
     */
    @Override
    public void printAuth(boolean newLine) throws Exception {
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();//居中排版
            printTxt(mBean.auth);//防伪码、二维码信息
        }
        super.printAuth(newLine);
    }
}
