/*
 * Prints a loading summary grouped by depot through the BasePrint helpers. print() runs printHead
 * for the title and head lines, then print3C for the per-depot goods table with subtotals and
 * totals, then the bottom text. printAuth puts the optional auth line before the base block. Every
 * part reads the header bean set in the constructor, and head, goods_list and bottom are used
 * without null checks.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PrintDepotBean;
import com.bradelor.print.bean.PrintDepotGoods;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import java.util.List;

import print.Print;

public class PrintSumDepot extends BasePrint {
    public PrintDepotBean header;

    public PrintSumDepot(PrintSettingBean mSetting, PrintDepotBean bean) {
        super(mSetting);
        this.header = bean;
    }

    @Override
    public void print() throws Exception {
        int fontSize = mSetting.fontSize;

        printHead();
        print3C(fontSize);

        //结尾信息
        printDashDouble();
        printEnter();
        // The regex matches a literal backslash followed by n, so escaped line breaks in bottom
        // become real ones; the appended newline ends the last line.
        String footer = header.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + footer);

        printAlign();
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

    public final void print3C(int fontSize) throws Exception {
        printColumn("商品名称", "数量", "金额");

        for (PrintDepotGoods item : header.goods_list) {

            //仓库信息
            printMidDash(item.depot_name);

            List<PrintDepotGoods.GoodsBean> goods = item.goods;
            if (goods != null) {
                // Declared inside the depot loop, so numbering restarts at 1 under each depot.
                int num = 0;
                for (PrintDepotGoods.GoodsBean item1 : goods) {
                    num++;
                    String gift;
                    // goods_type 2 adds the gift mark: spec 500ml gives (500ml) 赠 and an empty
                    // spec gives just 赠, while other types show only the bracketed spec.
                    if (item1.goods_type == 2) //赠品
                        gift = TextUtils.isEmpty(item1.goods_spec) ? " 赠" : ("(" + item1.goods_spec + ") 赠");
                    else
                        gift = TextUtils.isEmpty(item1.goods_spec) ? "" : ("(" + item1.goods_spec + ")");

                    printTxt(num + "、" + item1.goods_name + gift);
                    printEnter();
                    printColumn(" ", item1.goods_count, item1.goods_amount);
                }
            }

            //小计
            Print.SetJustification(2);
            printTxt("小计：" + item.sum_amount);
            printEnter();
            // Justification goes back to 0 after the subtotal, so the next depot heading and the
            // totals are not printed with the subtotal's setting.
            Print.SetJustification(0);
        }

        printDashSingle();
        printEnter();
        printTxt("装车合计：" + header.total_count);
        printEnter();
        printTxt("合计金额：" + header.total_amount);
        printEnter();
    }

    /**
     * 头部信息---标题+头部信息
     */
    public final void printHead() throws Exception {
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
    }
}
