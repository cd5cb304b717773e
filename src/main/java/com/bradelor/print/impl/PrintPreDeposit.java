/*
 * Prints a pre-deposit gift slip: the company title, the header lines, each gift item with its
 * given and already-ordered quantities, the condition text and a footer. printAuth adds the
 * optional auth text before the base class's output.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PreDepositPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintPreDeposit extends BasePrint {
    public PreDepositPrintBean mBean;

    public PrintPreDeposit(PrintSettingBean bean, PreDepositPrintBean printBean) {
        super(bean);
        mBean = printBean;
    }


    @Override
    public void print() throws Exception {

        Print.Initialize();
        printTxt(mBean.company, 1, 0, mSetting.titleBig);
        lineFeed();

        selectFont();
        for (String s : mBean.head) {
            printTxt(s);
            printEnter();
        }
        printDashDouble();
        printEnter();

        printColumn("赠送商品", "赠送数量", "已下单");

        for (PreDepositPrintBean.GoodsBean bean : mBean.goods) {
            printTxt(bean.goods_name);
            printEnter();

            printColumn(" ", bean.goods_num, bean.goods_num_use);
        }
        printTxt(mBean.condition);
        printEnter();

        printDashDouble();
        printEnter();
        // The footer holds literal backslash-n pairs, and the regex turns each into a real line
        // break, so "a\nb" prints on two lines. A trailing break is then appended.
        String bottom = mBean.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + bottom);
        printAlign();
        printTxt(bottom);
    }

    @Override
    public void printAuth(boolean showImg) throws Exception {
        // Auth text is optional; when it is empty, only the base output is printed.
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(showImg);
    }
}
