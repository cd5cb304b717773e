/*
 * Prints a goods summary: a header from the event's print data, a table built from the event's
 * prebuilt entity list, footer lines and bottom text. print() picks the four-column table for
 * width 2 and the three-column one otherwise. Both tables walk event.entityList, where type 1 is a
 * group title, 2 starts a goods entry, 3 is one unit row and 4 is a subtotal; other types are
 * skipped. Head, footer, bottom and auth text come from header, which the constructor takes from
 * event.summarydata.print_data.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.bean.SummaryEvent;
import com.bradelor.print.execute.BasePrint;
import com.bradelor.summary.bean.SummaryGoodsBean;

import print.Print;

public class PrintSum extends BasePrint {

    public SummaryGoodsBean.PrintData header;
    public SummaryEvent event;

    public PrintSum(PrintSettingBean mSetting, SummaryEvent event) {
        super(mSetting);
        this.event = event;
        // Dereferences event.summarydata, so a null event or null summary data throws at
        // construction, before anything prints.
        header = event.summarydata.print_data;
    }

    @Override
    public void print() throws Exception {
        if (mSetting.width == 2) {
            printHead();
            print4C();
        } else {
            printHead();
            print3C();
        }
        for (String item : header.footer) {
            printTxt(item);
            printEnter();
        }
        printDashDouble();
        printEnter();

        // Literal backslash-n sequences become line breaks and a final newline is added.
        // printAlign is applied just before the bottom text.
        String bottom = header.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + bottom, new Object[0]);
        printAlign();
        printTxt(bottom);
    }

    @Override
    public void printAuth(boolean isNewLine) throws Exception {
        // A line feed always precedes non-empty auth text, whatever isNewLine is; the flag is only
        // passed on to the base class.
        if (!TextUtils.isEmpty(header.auth)) {
            printEnter();
            printAlign();
            printTxt(header.auth);
        }
        super.printAuth(isNewLine);
    }

    public final void print3C() throws Exception {
//        打印标题
        printColumn("商品/数量", "单价", "金额");
        for (MultipleItemEntity entity : event.entityList) {
            switch (entity.getItemType()) {
                case 1://标题
                    printTxt(entity.getField("title"), 1, 1, mSetting.fontSize);
                    break;
                case 2://商品名
                    // The goods name gets its own line here, and its quantity/price rows follow as
                    // type 3 entries.
                    SummaryGoodsBean.GoodsSummaryBean.GoodsListBean goodsBean = entity.getField("itemH");
                    printTxt(goodsBean.goods_name);
                    printEnter();
                    break;
                case 3://单位行
                    SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean bean = entity.getField("item");
                    printColumn(bean.quantity, bean.goods_price, bean.goods_money);

                    if (!TextUtils.isEmpty(bean.unit_code)) {
                        switch (mSetting.printCode) {
                            case 1:
                                printBarCode(67, bean.unit_code, 3, 30, 0, 0);
                                break;
                            case 2:
                                printTxt("条码：" + bean.unit_code);
                                printEnter();
                                break;
                            case 3:
                                printBarCode(67, bean.unit_code, 3, 30, 2, 0);
                                break;
                        }
                    }
                    break;

                case 4://小计
                    printDashSingle();
                    printEnter();
                    // The subtotal amount is the second piece after splitting the total text on
                    // the full-width colon. For example, "Total：12.50" gives "12.50", and text
                    // without that colon throws ArrayIndexOutOfBoundsException.
                    printColumn("小计：", "", ((String) entity.getField("total")).split("：")[1]);
                    break;
            }
        }
    }

    public final void print4C() throws Exception {
//        打印标题
        printColumn("商品", "数量", "单价", "金额", mSetting.fontSize);
        // name and i carry state across entities: a type 2 entity sets the name and resets i, so
        // only the first unit row after it shows the name. For example, two unit rows print the
        // name and then a blank first column.
        String name = "";
        int i = 0;
        for (MultipleItemEntity entity : event.entityList) {
            switch (entity.getItemType()) {
                case 1://标题
                    printTxt(entity.getField("title"), 1, 1, mSetting.fontSize);
                    break;
                case 2://商品名
                    SummaryGoodsBean.GoodsSummaryBean.GoodsListBean goodsBean = entity.getField("itemH");
                    name = goodsBean.goods_name;
                    i = 0;
                    break;
                case 3://单位行
                    SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean bean = entity.getField("item");
                    printColumn(i == 0 ? name : "", bean.quantity, bean.goods_price, bean.goods_money, mSetting.fontSize);
                    if (!TextUtils.isEmpty(bean.unit_code)) {
                        switch (mSetting.printCode) {
                            case 1:
                                printBarCode(67, bean.unit_code, 3, 30, 0, 0);
                                break;
                            case 2:
                                printTxt("条码：" + bean.unit_code);
                                printEnter();
                                break;
                            case 3:
                                printBarCode(67, bean.unit_code, 3, 30, 2, 0);
                                break;
                        }
                    }
                    i++;
                    break;
                case 4://小计
                    printDashSingle();
                    printEnter();
                    // Same split rule as the three-column subtotal, with the amount placed in the
                    // fourth column.
                    printColumn("小计：", "", "", ((String) entity.getField("total")).split("：")[1], mSetting.fontSize);
                    break;
            }
        }
    }

    /**
     * Same header sequence as sale orders but with no dealer filter and a single head list:
     * initialize, company at titleBig, line feed, body font, head lines, double dash.
     */
    public final void printHead() throws Exception {
        Print.Initialize();
//        公司名
        printTxt(header.company, 1, 0, mSetting.titleBig);
//        换行
        lineFeed();
//        选择字体
        selectFont();
        for (String item : header.head) {
            printTxt(item);
            printEnter();
        }
        printDashDouble();
        printEnter();
    }
}
