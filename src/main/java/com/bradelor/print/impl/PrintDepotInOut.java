/*
 * Prints a stock in/out receipt whose goods are grouped by type. print() runs printHead for the
 * title and header, then one of two table layouts chosen by paper width, then the subtotal and
 * footer. print3C and print4C read the same goods_list and differ only in column count and in
 * where the product name sits.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.DepotInOutBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintDepotInOut extends BasePrint {
    public DepotInOutBean mBean;

    public PrintDepotInOut(PrintSettingBean setting, DepotInOutBean bean) {
        super(setting);
        this.mBean = bean;
    }

    @Override
    public void print() throws Exception {

        // Width 2 selects the four-column layout, with fontSize passed as its aBreak argument; any
        // other width uses three columns.
        if (mSetting.width == 2) {
            printHead();
            print4C(mSetting.fontSize);
        } else {
            printHead();
            print3C();
        }
        // One subtotal is printed after all type groups, taken from the bean as is.
        printColumn("小计：", " ", mBean.total);
        printEnter();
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
        // Auth text precedes the base trailer and is skipped when null or empty.
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(printId);
    }

    /**
     * This must run before either table, because it calls Print.Initialize and selectFont before
     * any body text is written.
     */
    public final void printHead() throws Exception {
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
    }

    public final void print3C() throws Exception {
        // goods_list and each type's list must be non-null; a product's sub list may be null.
        for (DepotInOutBean.GoodsType type : mBean.goods_list) {
            printTxt(type.goods_type_text, 1, 0, 0);
            printColumn("商品/数量", "单价", "金额");
            for (DepotInOutBean.GoodsBean goodsBean : type.list) {
                printTxt(goodsBean.goods_name);
                printEnter();
                if (mSetting.product == 2) {
                    long timeMillis = System.currentTimeMillis();
                    printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(timeMillis - 3 * 24 * 60 * 60 * 1000L, timeMillis)));
                    printEnter();
                }
                if (goodsBean.sub != null) {
                    for (DepotInOutBean.GoodsBean.SubBean bean : goodsBean.sub) {
                        // The first column shows apply_read_num under the "商品/数量" heading, with
                        // the name already printed on the line above.
                        printColumn(bean.apply_read_num, bean.goods_price, bean.total_price);
                    }
                }
                // A single dashed line follows every product; groups are marked only by the next
                // type heading.
                printDashSingle();
                printEnter();
            }
        }
    }

    public final void print4C(int aBreak) throws Exception {
        for (DepotInOutBean.GoodsType type : mBean.goods_list) {
            printTxt(type.goods_type_text, 1, 0, 0);
            // aBreak is passed through unchanged to every five-argument printColumn call, both for
            // the header and for the rows.
            printColumn("商品", "数量", "单价", "金额", aBreak);
            for (DepotInOutBean.GoodsBean goodsBean : type.list) {
                // A null sub prints nothing for the product, not even its name, only the dashed
                // separator, whereas print3C always prints the name first.
                if (goodsBean.sub != null) {
                    int i = 0;
                    for (DepotInOutBean.GoodsBean.SubBean bean : goodsBean.sub) {
                        // The name appears only on the first sub row; a product with two sub
                        // entries prints "name, qty, price, total" and then a row whose first
                        // column is empty.
                        printColumn(i == 0 ? goodsBean.goods_name : "", bean.apply_read_num, bean.goods_price, bean.total_price, aBreak);
                        if (i == 0 && mSetting.product == 2) {
                            long timeMillis = System.currentTimeMillis();
                            printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(timeMillis - 3 * 24 * 60 * 60 * 1000L, timeMillis)));
                            printEnter();
                        }
                        i++;
                    }
                }
                printDashSingle();
                printEnter();
            }
        }
    }
}
