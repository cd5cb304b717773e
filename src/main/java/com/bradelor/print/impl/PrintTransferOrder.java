/*
 * Prints a transfer order receipt. print calls printHead, which resets the printer, then uses the
 * four-column layout when mSetting.width is 2 and the three-column layout otherwise. It finishes
 * with a single dash, the footer lines, a double dash and the centred bottom text. When
 * mSetting.product is 2, each product also gets a production date drawn at random from the last
 * three days. printAuth prints the anti-counterfeit text ahead of the base class output.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.bean.TransferBean;
import com.bradelor.print.execute.BasePrint;

import java.util.List;

import print.Print;

/**
 * 调拨单
 */

public class PrintTransferOrder extends BasePrint {
    public TransferBean mBean;

    public PrintTransferOrder(PrintSettingBean bean, TransferBean printBean) {
        super(bean);
        this.mBean = printBean;
    }

    @Override
    public void print() throws Exception {
        // printHead runs in both branches before any goods rows, because it issues
        // Print.Initialize and sets the title and body fonts.
        if (mSetting.width == 2) { //4c
            printHead();
            print4C();
        } else {
            printHead(); //头
            print3C(); //商品信息
        }
        printDashSingle();
        printEnter();
        for (String s1 : mBean.footer) {
            printTxt(s1);
            printEnter();
        }
        printDashDouble();
        printEnter();
        // Literal backslash-n pairs in bottom turn into line breaks, and bottom must be non-null.
        String s = mBean.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + s);
        printAlign(); //居中排版
        printTxt(s); //尾部
    }

    /**
     * 防伪信息
     */
    @Override
    public void printAuth(boolean newLine) throws Exception {
        if (!TextUtils.isEmpty(mBean.auth)) {
            printEnter();
            printAlign();//居中排版
            printTxt(mBean.auth);//防伪码、二维码信息
        }
        super.printAuth(newLine);
    }

    /**
     * Three-column layout: a numbered name line per product, an optional production date line,
     * then one indented row per unit with its price and line total.
     */
    public final void print3C() throws Exception {
        printColumn("商品/数量", "单价", "金额");
        int index = 0;
        for (TransferBean.GoodsBean bean : mBean.goods) {
            index++;
            String name = index + "、" + bean.goods_name;
            printTxt(name);
            printEnter();

            // The window is 3 * 24 * 3600 * 1000L = 259,200,000 ms. The L suffix keeps the product
            // in long, and the date is picked between now minus that span and now, then formatted
            // by Kits.Date.getYmd.
            if (mSetting.product == 2) { //生产日期，取最近三天内的随机时间
                long randomTime = System.currentTimeMillis();
                String date = "生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(randomTime - 3 * 24 * 3600 * 1000L, randomTime));
                printTxt(date);
                printEnter();
            }
            List<TransferBean.GoodsBean.UnitsBean> units = bean.units;
            if (units != null) {
                // The indent is the position of 、 plus 2. For 12、Cola that is 2 + 2 = 4 spaces, so
                // unit rows under two-digit numbers sit one space further in than under one-digit
                // ones.
                int offset = name.indexOf("、") + 2; //偏移的空格
                StringBuilder offsetSpace = new StringBuilder();  //偏移的空格起始字符串
                for (int i = 0; i < offset; i++) {
                    offsetSpace.append(" ");
                }
                for (TransferBean.GoodsBean.UnitsBean unit : units) {
                    // The child attribute is appended in parentheses only when it is non-empty,
                    // for example 2箱(red) rather than 2箱().
                    if (TextUtils.isEmpty(unit.goods_child_attr)) {
                        printColumn(offsetSpace.toString() + unit.goods_num + unit.goods_unit, unit.goods_price, unit.total_price);
                    } else {
                        printColumn(offsetSpace.toString() + unit.goods_num + unit.goods_unit + "(" + unit.goods_child_attr + ")", unit.goods_price, unit.total_price);
                    }

                }
            }


        }
    }

    /**
     * Four-column layout: a blank line precedes each product, and the numbered name appears only
     * in the first unit row, leaving later rows with an empty name column. The production date,
     * when enabled, follows that first row only. index still advances for a product whose units
     * are null, so numbering skips it and prints just the blank line.
     */
    public final void print4C() throws Exception {
        printColumn("商品", "数量", "单价", "金额", mSetting.fontSize);
        int index = 0;
        for (TransferBean.GoodsBean bean : mBean.goods) {
            index++;
            printEnter();
            List<TransferBean.GoodsBean.UnitsBean> units = bean.units;
            if (units != null) {

                int i = 0;
                for (TransferBean.GoodsBean.UnitsBean unit : units) {
                    String name = "";
                    if (i == 0) {
                        name = index + "、" + bean.goods_name;//商品名称
                    }
                    printColumn(name, unit.goods_num + unit.goods_unit, unit.goods_price, unit.total_price, mSetting.fontSize);
                    if (i == 0 && mSetting.product == 2) {
                        long randomTime = System.currentTimeMillis();
                        String date = "生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(randomTime - 3 * 24 * 3600 * 1000L, randomTime));
                        printTxt(date);
                        printEnter();
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Must run first on every print because it resets the printer, prints the title in the large
     * font and switches back with selectFont before the head lines.
     */
    public final void printHead() throws Exception { //头
        Print.Initialize();
        printTxt(mBean.company, 1, 0, mSetting.titleBig); //大标题
        lineFeed();
        selectFont();
        for (String s1 : mBean.head) {
            printTxt(s1);
            printEnter();
        }
        printDashDouble();
        printEnter();
    }
}
