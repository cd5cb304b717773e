/*
 * Prints a stock slip with the company title, the header lines, and for each goods its name, an
 * optional random production date and its stored and remaining quantities, then a footer.
 * printAuth puts the auth text before the base class output when it is present.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PreGoodsPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintPreGoods extends BasePrint {
    public PreGoodsPrintBean mBean;

    public PrintPreGoods(PrintSettingBean bean, PreGoodsPrintBean printBean) {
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

        printColumn("商品名称", "存货数量", "余货数量");

        for (PreGoodsPrintBean.GoodsBean bean : mBean.goods) {
            printTxt(bean.goods_name);
            printEnter();
            // Product setting 2 picks a random moment in the last 259,200,000 ms (three days) and
            // prints its date. Other settings print no date line.
            if (mSetting.product == 2) {
                long nowTime = System.currentTimeMillis();
                long last = nowTime - 3 * 24 * 3600 * 1000L;
                printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(last, nowTime)));
                printEnter();
            }

            printColumn("   ", bean.goods_num, bean.goods_left_num);
        }

        printDashDouble();
        printEnter();
        // Literal backslash-n pairs in the footer become real line breaks, so "a\nb" prints as two
        // lines, and a final break is appended.
        String bottom = mBean.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + bottom);
        printAlign();
        printTxt(bottom);
    }

    @Override
    public void printAuth(boolean showImg) throws Exception {
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(showImg);
    }
}
