/*
 * Prints a buyer order receipt with a title, header lines, one block per product with its unit
 * rows, a subtotal and the footer. printAuth prepends the bean's auth text to the base trailer.
 * Values are printed as supplied; nothing is summed here.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.BuyerBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintBuyerOrder extends BasePrint {
    public BuyerBean mBean;

    public PrintBuyerOrder(PrintSettingBean setting, BuyerBean bean) {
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

        printColumn("商品/数量", "单价", "金额");
        // goods must be non-null; a product with null units prints only its name line.
        for (BuyerBean.GoodsBean goodsBean : mBean.goods) {
            printTxt(goodsBean.goods_name);
            printEnter();
            if (mSetting.product == 2) {
                long timeMillis = System.currentTimeMillis();
                printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(timeMillis - 3 * 24 * 60 * 60 * 1000L, timeMillis)));
                printEnter();
            }
            if (goodsBean.units != null) {
                for (BuyerBean.GoodsBean.UnitsBean goods : goodsBean.units) {
                    // The quantity and unit name are joined with no separator, so 3 and "box"
                    // print as "3box" in the first column.
                    printColumn(goods.goods_num + goods.goods_unit_name, goods.goods_price, goods.sum_money);
                }
            }
        }
        // The total comes from the bean as given and is not checked against the rows above.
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
        // Auth text prints only when it is non-empty, and always before the base class's trailer.
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(printId);
    }
}
