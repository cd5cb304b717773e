/*
 * Prints a pre-print settlement slip for a sales order through the BasePrint helpers. print()
 * writes the header, picks one of three item table layouts from the width setting, then writes the
 * return, shipment and cash totals, the receivable amount, the remark and a closing rule. Each
 * layout walks mBean.carList in order. Rows with an empty id are section headings that restart
 * item numbering, rows with id "-1" are subtotals, and all other rows are goods whose non-zero
 * units become priced lines. Settings in mSetting decide the barcode, production date and
 * shelf-life output.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.print.bean.OrderSettlePrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;
import com.bradelor.print.execute.PrintUtils;
import com.bradelor.sale.bean.CarGoods;

import java.util.List;

import print.Print;

//结算版
public class PrintOrderSettlement extends BasePrint {
    /**
     * Order data read by every print method. It is set once in the constructor and must be
     * non-null, since print() dereferences it without a check.
     */
    public OrderSettlePrintBean mBean;

    public PrintOrderSettlement(PrintSettingBean bean, OrderSettlePrintBean printBean) {
        super(bean);
        mBean = printBean;
    }


    @Override
    public void print() throws Exception {
        int fontSize = mSetting.fontSize;

        printHead();

        int width = mSetting.width;
        // Width 2 selects the four-column layout without a remark column. Width 3 selects the
        // five-column layout with barcode and remark columns. Any other value selects the
        // three-column layout.
        if (width == 2) {
            print4Cold(fontSize);
        } else if (width == 3) {
            print4C(fontSize);
        } else {
            print3C(fontSize);
        }

        // The line is shown when the return money is non-zero or the return count text is anything
        // other than exactly "0", so a count written as "0.0" still prints it; the shipment line
        // below follows the same rule.
        if (!BigDecimalUtil.isZero(mBean.returnMoney) || !mBean.returnNum.equals("0")) {
            printTxt("退货合计：" + mBean.returnMoney + "（" + mBean.returnNum + "）");
            printEnter();
        }
        if (!BigDecimalUtil.isZero(mBean.totalMoney) || !mBean.totalNum.equals("0")) {
            printTxt("出货合计：" + mBean.totalMoney + "（" + mBean.totalNum + "）");
            printEnter();
        }
        if (!BigDecimalUtil.isZero(mBean.cashMoney)) {
            printTxt("兑付现金：" + mBean.cashMoney);
            printEnter();
        }

        // Receivable is the shipment total minus returns minus cash paid out; for example 100 − 20
        // − 5 gives 75.
        String payable = BigDecimalUtil.sub(BigDecimalUtil.sub(mBean.totalMoney, mBean.returnMoney), mBean.cashMoney).toString();
        String yB = "应收款：" + payable;
        // A font size of 0 falls back to the money size from settings, so the receivable line can
        // be sized separately from the body.
        int yBSize = fontSize == 0 ? mSetting.printMoney : fontSize;
        printTxt(yB, 0, 0, yBSize);

        printTxt("备注：" + mBean.remark);
        printEnter();

        printDashDouble();
        for (int i = 0; i < 3; i++) {
            lineFeed();
        }
    }

    @Override
    public void printAuth(boolean showImg) throws Exception {
        super.printAuth(showImg);
    }

    /**
     * Resets the printer with Print.Initialize before the title, then calls selectFont so the body
     * lines use the configured font instead of the title size. The time printed is the moment of
     * printing from TimeUtils, not a time stored in mBean.
     */
    public final void printHead() throws Exception {
        Print.Initialize();
        printTxt("预打印", 1, 0, mSetting.titleBig);
        lineFeed();

        selectFont();
        printTxt("客户：" + mBean.shopName);
        printEnter();

        printTxt("业务员：" + mBean.namePhone);
        printEnter();

        printTxt("时间：" + TimeUtils.getDateTime());
        printEnter();

        printDashDouble();
        printEnter();
    }

    /**
     * Each goods gets a numbered name line, optional production date and shelf-life lines, then
     * one row per non-zero unit with quantity, price and amount, followed by optional barcode and
     * remark lines and a single dashed rule.
     */
    public final void print3C(int fontSize) throws Exception {//商品金额备注
        printColumn("商品/数量", "单价", "金额", fontSize);//3C

        int index = 1;
        for (CarGoods list : mBean.carList) {
            // Rows without an id are section headings printed on their own line. A "陈列兑付" heading
            // with no extra text is skipped entirely. Both cases reset index so numbering restarts
            // at 1 in the next section.
            if (TextUtils.isEmpty(list.id)) {//陈列、有限期
                if (list.goods_name.equals("陈列兑付") && TextUtils.isEmpty(list.goods_left_min_num)) {
                    index = 1;
                    continue;
                }
                printTxt(list.goods_name + (list.goods_left_min_num == null ? "" : list.goods_left_min_num), 1, 1, fontSize);
                index = 1;
                continue;
            }

            // In a subtotal row goods_money holds the subtotal, and a non-empty goods_num holds
            // the cash amount printed beside it.
            if (list.id.equals("-1")) {//汇总金额
                if (TextUtils.isEmpty(list.goods_num)) {
                    printTxt("小计：" + list.goods_money + "元");
                } else {
                    printColumn("小计：" + list.goods_money + "元", "兑付现金：" + list.goods_num, fontSize);
                }
                printEnter();
                continue;
            }

            String goods_name = list.goods_name;
            String head = index + "、" + goods_name;
            printTxt(head);
            index++;
            printEnter();

            // Product 1 prints the stored production date if present, product 2 prints a randomly
            // chosen date, and any other value prints none.
            int product = mSetting.product;
            if (product == 1) {
                if (!TextUtils.isEmpty(list.goods_production_date)) {
                    printTxt("生产日期：" + list.goods_production_date);
                    printEnter();
                }
            } else if (product == 2) {
                long nowTime = System.currentTimeMillis();
                // 3 × 24 × 3600 × 1000 = 259,200,000 ms, so the random time falls within the last
                // three days and only its date is printed.
                long last = nowTime - 3 * 24 * 3600 * 1000L;
                printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(last, nowTime)));
                printEnter();
            }

            if (mSetting.expire_day == 1 && !TextUtils.isEmpty(list.expire_day)) {
                printTxt("保质期：" + list.expire_day);
                printEnter();
            }


            List<UnitBean> unit = list.unit;
            if (unit != null) {
                // The indent width is the position of the first "、" in the goods name plus 2. A
                // name like "A、B" gives 3 spaces, and a name without one gives indexOf −1 and so a
                // single space.
                int len = 0;
                if (goods_name != null) {
                    len = goods_name.indexOf("、") + 2;
                }
                StringBuilder spaceSb = new StringBuilder();
                for (int j = 0; j < len ; j++) {
                    spaceSb.append(" ");
                }

                for (UnitBean bean : unit) {
                    // Units with a zero quantity are left off the slip.
                    if (BigDecimalUtil.isZero(bean.num)) continue;

                    // The line amount is quantity times unit price, e.g. 3 × 2.5 = 7.5, formatted
                    // by toString2.
                    String money = BigDecimalUtil.toString2(BigDecimalUtil.mul(bean.num, bean.price));

                    String num;
                    String child_attr = "";
                    if (!TextUtils.isEmpty(list.goods_child_attr))
                            child_attr = "(" + list.goods_child_attr + ")";

                    num = spaceSb.toString() + bean.num + bean.unit_name + child_attr;
                    printColumn(num, bean.price, money, fontSize);

                    if (!TextUtils.isEmpty(bean.unit_code)) {
                        // Modes 1 and 3 both draw a barcode and differ only in the fifth
                        // printBarCode argument. Mode 2 prints the code as text, and other values
                        // print nothing.
                        switch (mSetting.printCode) {
                            case 1:
                                printBarCode(67, bean.unit_code, 3, 30, 0, 0);
                                break;
                            case 2: //条码显示在下方
                                printTxt("条码：" + bean.unit_code);
                                printEnter();
                                break;
                            case 3: //条码显示在下方
                                printBarCode(67, bean.unit_code, 3, 30, 2, 0);
                                break;
                            default:
                                break;
                        }
                    }

                    if (!TextUtils.isEmpty(bean.remark)) {
                        printTxt("备注：" + bean.remark);
                        printEnter();
                    }
                }
            }

            printDashSingle();
            printEnter();
        }
    }

    /**
     * Prints the numbered goods name once, then for each non-zero unit a row with a barcode cell,
     * quantity, price, amount and remark. Unlike print3C, every heading row is printed, with no
     * skip rule.
     */
    public final void print4C(int fontSize) throws Exception {
        printColumn("商品/条码", "数量", "单价", "金额", "备注", fontSize);

        int index = 1;
        for (CarGoods list : mBean.carList) {
            if (TextUtils.isEmpty(list.id)) {

                printTxt(list.goods_name + (list.goods_left_min_num == null ? "" : list.goods_left_min_num), 1, 1, fontSize);
                index = 1;
                continue;
            }

            if (list.id.equals("-1")) {//汇总金额
                if (TextUtils.isEmpty(list.goods_num)) {
                    printTxt("小计：" + list.goods_money + "元");
                    printEnter();
                } else {
                    printColumn("小计：" + list.goods_money + "元", "兑付现金：" + list.goods_num, fontSize);
                }
                continue;
            }

            List<UnitBean> unit = list.unit;
            if (unit != null) {
                int j = 0;
                // printed counts the units with a non-zero quantity so the loop below can
                // recognise the last one it will print. If every unit is zero, no name, rows or
                // date line appear, but index still advances.
                int printed = 0;
                for (UnitBean u : unit) {
                    if (!BigDecimalUtil.isZero(u.num)) printed++;
                }
                for (UnitBean bean : unit) {
                    if (BigDecimalUtil.isZero(bean.num)) continue;

                    String money = BigDecimalUtil.toString2(BigDecimalUtil.mul(bean.num, bean.price));

                    String child_attr = "";
                    if (!TextUtils.isEmpty(list.goods_child_attr))
                            child_attr = "(" + list.goods_child_attr + ")";


                    // j counts only printed units, so the name line comes before the first
                    // non-zero unit even when earlier units were zero.
                    if (j == 0) {
                        printTxt(index + "、" + list.goods_name);
                        printEnter();
                    }

                    if (!TextUtils.isEmpty(bean.unit_code)) {
                        // In mode 2 the code itself fills the first column. Other modes leave that
                        // column empty, and modes 1 and 3 also draw a barcode above the row.
                        switch (mSetting.printCode) {
                            case 1:
                                printBarCode(67, bean.unit_code, 3, 30, 0, 0);
                                printColumn("", bean.num + bean.unit_name + child_attr, bean.price, money, bean.remark == null ? "" : bean.remark, fontSize);
                                break;
                            case 2://条码显示在下方
                                printColumn(bean.unit_code, bean.num + bean.unit_name + child_attr, bean.price, money, bean.remark == null ? "" : bean.remark, fontSize);
                                break;
                            case 3://条码显示在下方
                                printBarCode(67, bean.unit_code, 3, 30, 2, 0);
                                printColumn("", bean.num + bean.unit_name + child_attr, bean.price, money, bean.remark == null ? "" : bean.remark, fontSize);
                                break;
                            default:
                                printColumn("", bean.num + bean.unit_name + child_attr, bean.price, money, bean.remark == null ? "" : bean.remark, fontSize);
                                break;
                        }
                    } else {
                        printColumn("", bean.num + bean.unit_name + child_attr, bean.price, money, bean.remark == null ? "" : bean.remark, fontSize);
                    }

                    // The date and expiry line is meant to print once per goods, after the last
                    // printed unit, where j reaches printed − 1.
                    if (j == printed - 1) {

                        // Product 1 prints the stored date and/or the shelf life side by side
                        // through PrintUtils.printTwo. Product 2 pairs a random date from the last
                        // three days with the shelf life. Other values print the shelf life alone,
                        // and only when it is enabled.
                        switch (mSetting.product) {
                            case 1:
                                if (!TextUtils.isEmpty(list.goods_production_date) || (mSetting.expire_day == 1 && !TextUtils.isEmpty(list.expire_day))) {
                                    PrintUtils.printTwo(!TextUtils.isEmpty(list.goods_production_date) ? "生产日期：" + list.goods_production_date : ""
                                            , mSetting.expire_day == 1 && !TextUtils.isEmpty(list.expire_day) ? "保质期：" + list.expire_day : "", fontSize);
                                }
                                break;
                            case 2:
                                long nowTime = System.currentTimeMillis();
                                long last = nowTime - 3 * 24 * 3600 * 1000L;
                                printColumn("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(last, nowTime)), mSetting.expire_day == 1 && !TextUtils.isEmpty(list.expire_day) ? "保质期：" + list.expire_day : "", fontSize);
                                break;
                            default:
                                if (mSetting.expire_day == 1 && !TextUtils.isEmpty(list.expire_day)) {
                                    PrintUtils.printTwo("", mSetting.expire_day == 1 && !TextUtils.isEmpty(list.expire_day) ? "保质期：" + list.expire_day : "", fontSize);
                                }
                                break;
                        }

                    }
                    j++;
                }
                // index advances only for goods whose unit list is not null. The dashed rule below
                // follows every row that is not a heading or a subtotal.
                index++;
            }
            printDashSingle();
            printEnter();
        }
    }

    /**
     * The numbered name fills the first column of the first printed unit row and is blank for
     * later units. Production date, shelf life and remark follow each unit row, so goods with
     * several units repeat them.
     */
    public final void print4Cold(int fontSize) throws Exception {
        printColumn("商品", "数量", "单价", "金额", fontSize);

        int index = 1;
        for (CarGoods list : mBean.carList) {
            if (TextUtils.isEmpty(list.id)) {

                printTxt(list.goods_name + (list.goods_left_min_num == null ? "" : list.goods_left_min_num), 1, 1, fontSize);
                index = 1;
                continue;
            }

            if (list.id.equals("-1")) {//汇总金额
                if (TextUtils.isEmpty(list.goods_num)) {
                    printTxt("小计：" + list.goods_money + "元");
                    printEnter();
                } else {
                    printColumn("小计：" + list.goods_money + "元", "兑付现金：" + list.goods_num, fontSize);
                }
                continue;
            }

            List<UnitBean> unit = list.unit;
            if (unit != null) {
                int j = 0;
                for (UnitBean bean : unit) {
                    if (BigDecimalUtil.isZero(bean.num)) continue;

                    String money = BigDecimalUtil.toString2(BigDecimalUtil.mul(bean.num, bean.price));

                    String child_attr = "";
                    if (!TextUtils.isEmpty(list.goods_child_attr))
                            child_attr = "(" + list.goods_child_attr + ")";


                    String leftName = j == 0 ? index + "、" + list.goods_name : "";
                    printColumn(leftName, bean.num + bean.unit_name + child_attr, bean.price, money, fontSize);

                    if (!TextUtils.isEmpty(bean.unit_code)) {
                        // Only the barcode-as-text mode prints a production date beside the code.
                        // In modes 1, 3 and the default, a unit with a barcode gets no production
                        // date line.
                        switch (mSetting.printCode) {
                            case 1:
                                printBarCode(67, bean.unit_code, 3, 30, 0, 0);
                                break;
                            case 2://条码显示在下方
                                int product = mSetting.product;
                                if (product == 1) {
                                    printColumn("条码：" + bean.unit_code, !TextUtils.isEmpty(list.goods_production_date) ? "生产日期：" + list.goods_production_date : "", fontSize);
                                    printEnter();
                                } else if (product == 2) {
                                    long nowTime = System.currentTimeMillis();
                                    long last = nowTime - 3 * 24 * 3600 * 1000L;
                                    String dateStr = Kits.Date.getYmd(Kits.Random.getRandom(last, nowTime));
                                    printColumn("条码：" + bean.unit_code, "生产日期：" + dateStr, fontSize);
                                    printEnter();
                                } else {
                                    printTxt("条码：" + bean.unit_code);
                                    printEnter();
                                }

                                break;
                            case 3://条码显示在下方
                                printBarCode(67, bean.unit_code, 3, 30, 2, 0);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Without a barcode the production date is printed alone, from the stored
                        // value for product 1 or as a random day in the last three days for
                        // product 2.
                        int product = mSetting.product;
                        if (product == 1 && !TextUtils.isEmpty(list.goods_production_date)) {
                            printTxt("生产日期：" + list.goods_production_date);
                            printEnter();
                        } else if (product == 2) {
                            long nowTime = System.currentTimeMillis();
                            long last = nowTime - 3 * 24 * 3600 * 1000L;
                            String dateStr = Kits.Date.getYmd(Kits.Random.getRandom(last, nowTime));
                            printTxt("生产日期：" + dateStr);
                            printEnter();
                        }
                    }

                    if (mSetting.expire_day == 1 && !TextUtils.isEmpty(list.expire_day)) {
                        printTxt("保质期：" + list.expire_day);
                        printEnter();
                    }
                    if (!TextUtils.isEmpty(bean.remark)) {
                        printTxt("备注：" + bean.remark);
                        printEnter();
                    }
                    j++;
                }
                index++;
            }
            printDashSingle();
            printEnter();
        }
    }
}
