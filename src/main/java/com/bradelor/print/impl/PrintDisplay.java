/*
 * Prints a display-agreement receipt with a title, header lines, the displayed products and then
 * one block per cash phase listing redeemed goods and cash paid, followed by the footer. printAuth
 * puts the bean's auth text before the base trailer. Null lists are skipped, but head and bottom
 * must be non-null.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.DisplayPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintDisplay extends BasePrint {
    public DisplayPrintBean mBean;

    public PrintDisplay(PrintSettingBean setting, DisplayPrintBean bean) {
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

        printColumn("陈列商品", "陈列形式", "数量");
        // Each displayed product uses two rows: the name alone on the first, and display type and
        // quantity under their headings on the second.
        if (mBean.modelgoods != null) {
            for (DisplayPrintBean.ModelgoodsBean goodsBean : mBean.modelgoods) {
                printColumn(goodsBean.goods_name, "  ", "  ");
                printColumn(" ", goodsBean.display_type_text, goodsBean.str_unit);
            }
        }
        printDashSingle();
        printEnter();
        // Each phase block prints its title and time, a goods table, the cash amount and a single
        // dashed line, so consecutive phases are visually separated.
        if (mBean.customercashphase != null) {
            for (DisplayPrintBean.CustomercashphaseBean bean : mBean.customercashphase) {
                printTxt(bean.title + "  " + bean.time_text);
                printEnter();
                printColumn("承兑商品", "数量", "货值");
                // A phase with no goods_list still prints its heading and the cash row.
                if(bean.goods_list!=null){
                    for (DisplayPrintBean.CustomercashphaseBean.GoodsListBean goodsListBean : bean.goods_list) {
                        printColumn(goodsListBean.goods_name, " ", " ");
                        printColumn(" ", goodsListBean.str_unit, goodsListBean.goods_value);
                    }
                }
                printEnter();
                // The cash amount sits in the third column, aligned with the goods-value column
                // above.
                printColumn("兑付现金：","  ", bean.replace_amount);
                printDashSingle();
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
        // Empty or null auth is skipped, and the base trailer follows either way.
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(printId);
    }
}
