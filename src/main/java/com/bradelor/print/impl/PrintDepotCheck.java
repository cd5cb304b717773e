/*
 * Prints a stock-check sheet with a title, header lines, and for each product its name followed by
 * counted stock, current stock and difference, then the footer. printAuth adds the bean's auth
 * text ahead of the base trailer.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.DepotCheckPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintDepotCheck extends BasePrint {
    public DepotCheckPrintBean mBean;

    public PrintDepotCheck(PrintSettingBean setting, DepotCheckPrintBean bean) {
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

        printColumn("盘点数量", "当前库存", "盈亏");
        // goods must be non-null; there is no null guard as there is for lists in other receipts.
        for (DepotCheckPrintBean.GoodsBean goodsBean : mBean.goods) {
            if (mSetting.product == 2) {
                long timeMillis = System.currentTimeMillis();
                printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(timeMillis - 3 * 24 * 60 * 60 * 1000L, timeMillis)));
                printEnter();
            }
            printTxt(goodsBean.goods_name);
            printEnter();
            // The three values fill the columns in the header's order, and the difference is
            // printed as supplied, not computed from the other two.
            printColumn(goodsBean.check_num, goodsBean.stock_num, goodsBean.diff_num);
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
        // When auth is empty the sheet goes straight to the base trailer.
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(printId);
    }
}
