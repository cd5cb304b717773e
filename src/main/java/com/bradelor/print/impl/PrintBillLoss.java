/*
 * Prints a loss-bill receipt with a title, header lines, one block per product with its unit rows,
 * a subtotal and the footer. printAuth adds the bean's auth text before the base trailer. Whether
 * prices appear is fixed once, in the constructor, from a stored preference.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.print.bean.BillLossPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;

import print.Print;

public class PrintBillLoss extends BasePrint {
    public BillLossPrintBean mBean;
    public boolean showPrice = true;

    public PrintBillLoss(PrintSettingBean setting, BillLossPrintBean bean) {
        super(setting);
        this.mBean = bean;
        // This replaces the field's default of true: prices show only when the stored int
        // "is_look_base_price" equals 1, and a missing key reads as 0, so prices are hidden.
        showPrice = (SharedPref.getInstance(ToastUtils.getApp()).getInt("is_look_base_price", 0) == 1);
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
        // goods must be non-null, unlike a product's units, which are skipped when null.
        for (BillLossPrintBean.GoodsBean goodsBean : mBean.goods) {
            printTxt(goodsBean.goods_name);
            printEnter();
            if (mSetting.product == 2) {
                long timeMillis = System.currentTimeMillis();
                printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(timeMillis - 3 * 24 * 60 * 60 * 1000L, timeMillis)));
                printEnter();
            }
            if (goodsBean.units != null) {
                for (BillLossPrintBean.GoodsBean.UnitsBean goods : goodsBean.units) {
                    // With prices hidden the row keeps its three columns, so the quantity stays in
                    // place and "--" fills the price and amount slots.
                    if (showPrice) {
                        printColumn(goods.goods_num + goods.goods_unit, goods.goods_price, goods.total_price);
                    } else {
                        printColumn(goods.goods_num + goods.goods_unit, "--", "--");
                    }
                }
            }
        }
        // The subtotal follows the same preference as the rows, so a bill with hidden prices never
        // shows its total.
        if(showPrice) {
            printColumn("小计：", " ", mBean.total);
        }else {
            printColumn("小计：", " ", "--");
        }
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
        // TextUtils.isEmpty treats null and "" alike, so a missing auth adds nothing while the
        // base trailer still prints.
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();
            printTxt(mBean.auth);
        }
        super.printAuth(printId);
    }
}
