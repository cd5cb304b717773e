/*
 * Prints a goods summary receipt split into an arrived section (goods_array) and a not-arrived
 * section (goods_array2). print() emits the head through printHead and picks a three- or
 * four-column table from mSetting.width. It then prints the footer lines and the escaped bottom
 * text. printAuth puts the optional auth line before the base signature block. Both table paths
 * walk the same nesting of category, then goods, then price rows, and differ in where the goods
 * name and barcode land. head, footer, bottom and every price_list are used without null checks.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;
import com.bradelor.summary.bean.SummaryGoodsBean;

import java.util.List;

import print.Print;

public class PrintSumGoods extends BasePrint {
    public SummaryGoodsBean.PrintData header;

    public PrintSumGoods(PrintSettingBean mSetting, SummaryGoodsBean.PrintData bean) {
        super(mSetting);
        this.header = bean;
    }

    @Override
    public void print() throws Exception {
        int fontSize = mSetting.fontSize;
        // Width 2 selects the four-column layout with its own quantity column; any other width
        // uses three columns with quantity in the first cell.
        if (mSetting.width == 2) {//四列
            printHead();
            print4C(fontSize);
        } else {
            printHead();
            print3C(fontSize);
        }

        for (String item : header.footer) {
            printTxt(item);
            printEnter();
        }

        printDashDouble();
        printEnter();

        // A literal backslash-n in bottom becomes a real line break, and a trailing newline ends
        // the last line.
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
        printColumn("商品/数量", "单价", "金额");
        print3Goods(fontSize, header.goods_array, "已到货汇总");
        print3Goods(fontSize, header.goods_array2, "未到货汇总");
    }

    public final void print3Goods(int fontSize, List<SummaryGoodsBean.GoodsSummaryBean> list, String title) throws Exception {
        // A null or empty list returns before the title, so a section with no goods leaves no
        // heading on the receipt.
        if (list == null || list.size() == 0) return;

        printTxt(title, 1, 1, fontSize);
        for (SummaryGoodsBean.GoodsSummaryBean item : list) {
            // The count in parentheses is item.num as supplied by the bean, not the size of
            // goods_list.
            printTxt(item.goods_type_txt + "(" + item.num + "种)", 1, 1, fontSize);

            List<SummaryGoodsBean.GoodsSummaryBean.GoodsListBean> goods_list = item.goods_list;
            if (goods_list != null) {
                int id = 1;
                for (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean goods : goods_list) {
                    printTxt(id + "、" + goods.goods_name);
                    printEnter();

                    List<SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean> price_list = goods.price_list;
                    // price_list has no null check, so each goods entry needs a list, which may be
                    // empty.
                    for (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean price : price_list) {
                        //条码
                        if (!TextUtils.isEmpty(price.unit_code)){
                            // printCode 1 and 3 print a barcode whose calls differ only in the
                            // fifth argument, 2 prints the code as a text line, and any other
                            // value prints nothing. In this layout the code comes before its price
                            // row.
                            switch (mSetting.printCode){
                                case 1:
                                    printBarCode(67,price.unit_code,3, 30, 0, 0);
                                    break;

                                case 2:
                                    printTxt("条码：" + price.unit_code);
                                    printEnter();
                                    break;

                                case 3:
                                    printBarCode(67,price.unit_code,3, 30, 2, 0);
                                    break;
                            }
                        }
                        printColumn(price.quantity, price.goods_price, price.goods_money);

                    }

                    // The dash separates goods but is skipped after the last one, because the
                    // subtotal below draws its own; with three goods, dashes follow only the first
                    // and second.
                    if (id < goods_list.size()) {
                        printDashSingle();
                        printEnter();
                    }

                    id++;
                }
            }


            printDashSingle();
            printEnter();
            printColumn("小计：", " ", item.total, 1);
        }
    }

    public final void print4C(int fontSize) throws Exception {
        printColumn("商品", "数量", "单价", "金额", fontSize);
        print4Goods(fontSize, header.goods_array, "已到货汇总");
        print4Goods(fontSize, header.goods_array2, "未到货汇总");

    }

    public final void print4Goods(int fontSize, List<SummaryGoodsBean.GoodsSummaryBean> list, String title) throws Exception {
        if (list == null || list.size() == 0) return;

        printTxt(title, 1, 1, fontSize);
        for (SummaryGoodsBean.GoodsSummaryBean item : list) {
            printTxt(item.goods_type_txt + "(" + item.num + "种)", 1, 1, fontSize);

            List<SummaryGoodsBean.GoodsSummaryBean.GoodsListBean> goods_list = item.goods_list;
            if (goods_list != null) {
                int id = 1;
                for (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean goods : goods_list) {

                    List<SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean> price_list = goods.price_list;
                    int priceRow = 0;
                    for (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean price : price_list) {
                        // Only the first price row carries the numbered goods name. A goods with
                        // two prices prints 1、name on its first row and a blank first cell on the
                        // second.
                        printColumn(priceRow == 0 ? id + "、" + goods.goods_name : "",
                                price.quantity, price.goods_price, price.goods_money, fontSize);

                        //条码
                        if (!TextUtils.isEmpty(price.unit_code)){
                            switch (mSetting.printCode){
                                case 1:
                                    printBarCode(67,price.unit_code,3, 30, 0, 0);
                                    break;

                                case 2:
                                    printTxt("条码：" + price.unit_code);
                                    printEnter();
                                    break;

                                case 3:
                                    printBarCode(67,price.unit_code,3, 30, 2, 0);
                                    break;
                            }
                        }
                        priceRow++;
                    }

                    if (id < goods_list.size()) {
                        printDashSingle();
                        printEnter();
                    }

                    id++;

                }
            }

            printDashSingle();
            printEnter();
            // The empty third cell puts item.total in the fourth cell, under the amount header.
            printColumn("小计：", " ", "", item.total, 1);

        }
    }

    /**
     * 头部信息---标题+头部信息
     */
    public final void printHead() throws Exception {
        // Initialize is called before the title, so all later output of this receipt follows it.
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
