/*
 * Prints a commission-detail slip with a fixed title, header lines and a numbered list of products
 * showing sales and return commission. mType chooses between two sets of column headings. There is
 * no footer section.
 */
package com.bradelor.print.impl;

import com.bradelor.print.bean.CommissionPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintCommission extends BasePrint {
    public CommissionPrintBean mBean;
    public int mType;

    public PrintCommission(PrintSettingBean setting, CommissionPrintBean bean, int type) {
        super(setting);
        this.mBean = bean;
        this.mType = type;
    }

    @Override
    public void print() throws Exception {
        //初始化打印机
        Print.Initialize();
        printTxt("提成明细", 1, 0, mSetting.titleBig);

        lineFeed();
        selectFont();

        //头部
        for (String various : mBean.head) {
            printTxt(various);
            printEnter();
        }
        printEnter();

        // Type 1 uses the plain headings; any other value uses the headings prefixed with 送.
        if (mType == 1) {
            printColumn("商品名称", "销售提成", "退货提成");
        } else {
            printColumn("商品名称", "送销售提成", "送退货提成");
        }
        printDashDouble();
        if (mBean.goods != null) {
            // Numbering starts at 1, so the third product prints as "3、" followed by its name.
            int i = 1;
            for (CommissionPrintBean.GoodsBean inOutBean : mBean.goods) {
                printColumn(i + "、" + inOutBean.goods_name, inOutBean.sale_money, inOutBean.back_money);
                i++;
                printEnter();
            }
        }
    }

    @Override
    public void printAuth(boolean printId) throws Exception {
        // This only delegates, so unlike the other receipts no bean auth line is printed.
        super.printAuth(printId);
    }
}
