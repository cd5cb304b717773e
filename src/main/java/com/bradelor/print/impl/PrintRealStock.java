/*
 * Prints a live stock list from a PrintHeader. It starts with Print.Initialize(), then prints the
 * company title, the head lines, and a two-column name and stock table with an optional barcode or
 * code text per goods. Next comes the footer text, aligned through printAlign. Double rules frame
 * the table, and single rules separate goods rows. printAuth adds the auth text before the base
 * output.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PrintGoods;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;
import com.bradelor.print.execute.PrintUtils;

import java.util.List;

import print.Print;

/**
 * description: 实时库存打印
 */
public class PrintRealStock extends BasePrint {

    public PrintHeader<?> mBean;

    public PrintRealStock(PrintSettingBean setting, PrintHeader bean) {
        super(setting);
        this.mBean = bean;
    }

    @Override
    public void print() throws Exception {
        Print.Initialize();

        printTxt(mBean.company, 1, 0, mSetting.titleBig);

        lineFeed();
        selectFont();

        //头部数据
        for (String item : mBean.head) {
            // head must be non-null; each entry prints as its own line.
            printTxt(item);
            printEnter();
        }

        printDashDouble();
        printEnter();

        PrintUtils.printTwo("商品名称", "库存", mSetting.fontSize);

        List<PrintGoods> dataList = mBean.goods;
        // A null goods list leaves only the column header between the two double rules.
        if (dataList != null) {
            int size = dataList.size();
            int index = 1;
            for (PrintGoods goods : dataList) {
                PrintUtils.printTwo(index + "、" + goods.goods_name,
                        goods.balance_count, mSetting.fontSize);
                if (!TextUtils.isEmpty(goods.unit_code)) {
                    // Same printCode choices as the delivery slips: 1 and 3 print a barcode, 2
                    // prints the plain code text, any other value prints nothing.
                    switch (mSetting.printCode) {
                        case 1:
                            printBarCode(67, goods.unit_code,
                                    3,
                                    30, 0, 0);
                            break;
                        case 2:
                            printTxt(goods.unit_code);
                            printEnter();
                            break;
                        case 3:
                            printBarCode(67, goods.unit_code,
                                    3,
                                    30, 2, 0);
                            break;
                    }
                }
                // Single rules go only between goods, e.g. with 3 goods, after rows 1 and 2 but
                // not after the last.
                if (index < size) {
                    printDashSingle();
                    printEnter();
                }
                index++;
            }
        }

        printDashDouble();
        printEnter();

        //底部数据
        String temp = mBean.bottom.replaceAll("\\\\n", "\n") + "\n";
        // temp is built from bottom, which must be non-null: each two-character backslash-n
        // sequence becomes a real newline and one newline is added at the end, so "a\nb" typed
        // literally prints as two lines.
        XLog.e(TAG, "尾部数据-" + temp);

        printAlign();
        printTxt(temp);
    }

    @Override
    public void printAuth(boolean isAdd) throws Exception {
        // Auth text, when present, prints aligned on a fresh line before the base class output.
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }

        super.printAuth(isAdd);
    }

}
