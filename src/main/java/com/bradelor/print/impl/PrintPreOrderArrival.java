/*
 * Builds the pre-print slip for a delivery. print() writes a header with customer, salesperson and
 * current time, then a goods body in one of three layouts chosen by the width setting, then return
 * and shipment totals, a double rule and three line feeds. Each layout walks mBean.carList, a flat
 * list in which OrderDetailInfoBean entries act as section headers and GoodsInfoBean entries as
 * goods, and restarts numbering at each header. A row's amount is quantity times price, formatted
 * by BigDecimalUtil.toString2, and units with zero quantity print no row. All output goes through
 * BasePrint helpers that read mSetting.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.completethedelivery.bean.GoodsInfoBean;
import com.bradelor.completethedelivery.bean.OrderDetailInfoBean;
import com.bradelor.completethedelivery.bean.UnitInfoBean;
import com.bradelor.print.bean.PreOrderArrivalPrintBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.BasePrint;
import com.bradelor.print.execute.PrintUtils;

import java.util.List;

import print.Print;

/**
 * description: 预打印
 */
public class PrintPreOrderArrival extends BasePrint {

    /**
     * Source data for the whole slip, read by printHead, the three layouts and the totals; set by
     * the constructor.
     */
    public PreOrderArrivalPrintBean mBean;

    public PrintPreOrderArrival(PrintSettingBean setting, PreOrderArrivalPrintBean bean) {
        super(setting);
        this.mBean = bean;
    }

    @Override
    public void print() throws Exception {
        int fontSize = mSetting.fontSize;
        printHead();

        // Java matches case labels regardless of their order, so width 2 and 3 pick their layouts
        // and every other value, such as 1 or 0, falls to the three-column default.
        switch (mSetting.width) {
            default:
                //3列
                print3C(fontSize);
                break;
            case 2:
                //4列
                print4Cold(fontSize);
                break;
            case 3:
                //4列，含条码和备注
                print4C(fontSize);
                break;
        }

        // The line prints when either the money is non-zero or the count text is non-empty, so a
        // zero amount with count text "2" still prints it.
        if (!BigDecimalUtil.isZero(mBean.returnMoney) || !TextUtils.isEmpty(mBean.returnNum)) {
            printTxt("退货合计：" + mBean.returnMoney + "（" + mBean.returnNum + "）");
            printEnter();
        }

        // Same rule as the return line, applied to shipment totals, which always print after
        // returns.
        if (!BigDecimalUtil.isZero(mBean.totalMoney) || !TextUtils.isEmpty(mBean.totalNum)) {
            printTxt("出货合计：" + mBean.totalMoney + "（" + mBean.totalNum + "）");
            printEnter();
        }

        printDashDouble();

        // Three blank feeds follow the closing double rule.
        for (int i = 0; i < 3; i++) {
            lineFeed();
        }
    }

    /**
     * Calls Print.Initialize() before the title, then selectFont() so the customer, salesperson
     * and time lines use the body font; ends with a double rule and a blank line ahead of the
     * column header that the chosen layout prints.
     */
    public final void printHead() throws Exception {
        Print.Initialize();
        printTxt("预打印", 1, 0, mSetting.titleBig); //标题

        lineFeed();
        selectFont();
        printTxt("客户：" + mBean.shopName);
        printEnter();

        printTxt("业务员：" + mBean.namePhone);
        printEnter();

        // The time comes from TimeUtils.getDateTime() when printing, not from mBean.
        printTxt("时间：" + TimeUtils.getDateTime());
        printEnter();

        printDashDouble();
        printEnter();
    }

    /**
     * Delegates straight to BasePrint with no extra output.
     */
    @Override
    public void printAuth(boolean isAdd) throws Exception {
        super.printAuth(isAdd);
    }

    /**
     * 3列
     *
     * @param fontSize 字体大小
     * @throws Exception
     */
    public final void print3C(int fontSize) throws Exception {
        // Each goods gets its number and name on their own line, then one indented row per
        // non-zero unit with quantity, unit name and attribute in the first column and price and
        // amount beside it.
        printColumn("商品/数量", "单价", "金额", fontSize);
        int index = 1;

        for (BaseNode node : mBean.carList) {
            // A section header prints its type text with the child count, e.g. three children give
            // "(3种)", and numbering restarts at 1.
            if (node instanceof OrderDetailInfoBean) { //单据抬头
                OrderDetailInfoBean bean = (OrderDetailInfoBean) node;
                List<BaseNode> childNode = bean.getChildNode();
                printTxt(bean.front_type_text + (childNode != null ?
                        "(" + childNode.size() + "种)" : ""), 1, 1, fontSize);
                index = 1;
            } else if (node instanceof GoodsInfoBean) { //商品
                GoodsInfoBean bean = (GoodsInfoBean) node;
                String goods_name = bean.goods_name;
                // The post-increment prints the current number and then advances it, which is why
                // the indent below uses index - 1.
                printTxt(index++ + "、" + goods_name);
                printEnter();
                //生产日期
                if (mSetting.product == 1) {
                    if (!TextUtils.isEmpty(bean.goods_production_date)) {
                        printTxt("生产日期：" + bean.goods_production_date);
                        printEnter();
                    }
                } else if (mSetting.product == 2) {
                    // Setting 2 prints a date picked by Kits.Random between now minus 3 * 24 * 60
                    // * 60 * 1000 ms (259,200,000, which fits in an int) and now, formatted by
                    // Kits.Date.getYmd, instead of the goods' own date.
                    long now = System.currentTimeMillis();
                    printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(now - 3 * 24 * 60 * 60 * 1000, now)));
                    printEnter();
                }
                //保质期
                if (mSetting.expire_day == 1) {
                    if (!TextUtils.isEmpty(bean.expire_day)) {
                        printTxt("保质期：" + bean.expire_day);
                        printEnter();
                    }
                }

                // With a null unit list, only the name, dates and subtotal print for this goods.
                List<UnitInfoBean> unitInfoList = bean.unit_info;
                if (unitInfoList != null) {
                    int len = 0;
                    // Without a name the indent stays 0 spaces.
                    if (goods_name != null) {
                        // Indent width is the position of "、" in the numbered line plus 2, so
                        // unit rows line up under the name. For index 1 it is 3 spaces.
                        len = ((index - 1) + "、" + goods_name).indexOf("、") + 2;
                    }

                    StringBuilder temp = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        temp.append(" ");
                    }

                    for (UnitInfoBean info : unitInfoList) {
                        if (BigDecimalUtil.isZero(info.quantity)) {
                            continue;
                        }
                        // Row amount is quantity × price, e.g. 3 at 2.50 gives 7.5, then formatted
                        // by toString2.
                        String sum = BigDecimalUtil.toString2(BigDecimalUtil.mul(info.quantity, info.goods_price));

                        String childAttr;
                        // The bracketed goods attribute follows the unit name; it is empty when
                        // the goods has none.
                        if (!TextUtils.isEmpty(bean.goods_child_attr)) {
                            childAttr = "(" + bean.goods_child_attr + ")";
                        } else {
                            childAttr = "";
                        }

                        printColumn(temp.toString() + info.quantity
                                        + info.unit_name + childAttr,
                                info.goods_price, sum, fontSize);

                        //备注
                        if (!TextUtils.isEmpty(info.info)) {
                            printTxt("备注：" + info.info);
                            printEnter();
                        }
                    }

                }

                //小计兑换金额
                if (!TextUtils.isEmpty(bean.cust_param)) {
                    // The subtotal block appears only when cust_param is set; a single rule
                    // separates it from the unit rows, and a cash figure, when present, shares the
                    // line as a second column.
                    printDashSingle();
                    printEnter();
                    if (TextUtils.isEmpty(bean.cust_param1)) {
                        printTxt("小计：" + bean.cust_param + "元");
                        printEnter();
                    } else {
                        printColumn("小计：" + bean.cust_param + "元", "兑付现金：" + bean.cust_param1, fontSize);
                    }
                }
            }
        }
    }

    /**
     * 4列
     *
     * @param fontSize 字体大小
     * @throws Exception
     */
    public final void print4C(int fontSize) throws Exception {
        // The goods name line prints once, before its first non-zero unit; then each such unit
        // gets an optional barcode or code text and a row of quantity, price, amount and note, and
        // the dates print after the last such unit.
        printColumn("商品/条码", "数量", "单价", "金额", "备注", fontSize);

        int index = 1;
        for (BaseNode node : mBean.carList) {
            if (node instanceof OrderDetailInfoBean) { //单据抬头
                OrderDetailInfoBean bean = (OrderDetailInfoBean) node;
                List<BaseNode> childNode = bean.getChildNode();
                printTxt(bean.front_type_text + (childNode != null ?
                        "(" + childNode.size() + "种)" : ""), 1, 1, fontSize);
                index = 1;
            } else if (node instanceof GoodsInfoBean) { //商品
                GoodsInfoBean bean = (GoodsInfoBean) node;
                List<UnitInfoBean> unitInfoList = bean.unit_info;
                if (unitInfoList != null) {
                    // i counts printed units and printable counts non-zero units, so i ==
                    // printable - 1 marks the last row that will print; e.g. quantities 2, 0, 1
                    // give printable 2, and the date line follows the third unit. With no non-zero
                    // unit, not even the name prints.
                    int i = 0;
                    int printable = 0;
                    for (UnitInfoBean u : unitInfoList) {
                        if (!BigDecimalUtil.isZero(u.quantity)) {
                            printable++;
                        }
                    }
                    for (UnitInfoBean info : unitInfoList) {
                        if (BigDecimalUtil.isZero(info.quantity)) {
                            index++;
                            continue;
                        }
                        String sum = BigDecimalUtil.toString2(BigDecimalUtil.mul(info.quantity, info.goods_price));

                        String childAttr;
                        if (!TextUtils.isEmpty(bean.goods_child_attr)) {
                            childAttr = "(" + bean.goods_child_attr + ")";
                        } else {
                            childAttr = "";
                        }

                        // The name prints only before the first non-zero unit, since i stays 0
                        // until one prints.
                        if (i == 0) {
                            printTxt(index + "、" + bean.goods_name);
                            printEnter();
                        }

                        if (!TextUtils.isEmpty(info.unit_code)) {
                            // printCode 1 and 3 print a barcode through printBarCode, differing
                            // only in the fifth argument, and leave the first column blank; 2 puts
                            // the code text in that column; any other value prints the row without
                            // a code.
                            switch (mSetting.printCode) {
                                case 1: //条码
                                    printBarCode(67, info.unit_code,
                                            3,
                                            30, 0, 0);
                                    // A null note becomes an empty fifth column.
                                    printColumn("", info.quantity + info.unit_name + childAttr, info.goods_price, sum,info.info==null?"":info.info, fontSize);
                                    break;
                                case 2: //数字
                                    printColumn(info.unit_code, info.quantity + info.unit_name + childAttr, info.goods_price, sum,info.info==null?"":info.info, fontSize);
                                    break;
                                case 3: //条码+数字
                                    printBarCode(67, info.unit_code,
                                            3,
                                            30, 2, 0);
                                    printColumn("", info.quantity + info.unit_name + childAttr, info.goods_price, sum,info.info==null?"":info.info, fontSize);
                                    break;
                                default:
                                    printColumn("", info.quantity + info.unit_name + childAttr, info.goods_price, sum,info.info==null?"":info.info, fontSize);
                            }
                        } else { //一行
                            printColumn("", info.quantity + info.unit_name + childAttr, info.goods_price, sum,info.info==null?"":info.info, fontSize);
                        }

                        // Production date and expiry share one two-column line: setting 1 uses the
                        // goods' date, printing only if the date or an enabled expiry exists;
                        // setting 2 uses a random date as in print3C; otherwise expiry prints
                        // alone in the right column when enabled.
                        if (i == printable - 1) {
                            if (mSetting.product == 1) {
                                if (!TextUtils.isEmpty(bean.goods_production_date)
                                        || (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day))) {
                                    PrintUtils.printTwo(!TextUtils.isEmpty(bean.goods_production_date) ? "生产日期：" + bean.goods_production_date : "",
                                            (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day)) ? "保质期：" + bean.expire_day : "",
                                            fontSize);
                                }
                            } else if (mSetting.product == 2) {
                                long now = System.currentTimeMillis();
                                printColumn("生产日期：" + Kits.Date.getYmd(
                                                Kits.Random.getRandom(now - 3 * 24 * 60 * 60 * 1000, now)),
                                        (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day)) ? "保质期：" + bean.expire_day : "",
                                        fontSize);
                            } else if (mSetting.expire_day == 1 && !TextUtils.isEmpty(bean.expire_day)) {
                                PrintUtils.printTwo("", "保质期：" + bean.expire_day, fontSize);
                            }
                        }

                        // i advances only for printed units, which keeps the name and date tests
                        // tied to non-zero rows.
                        i++;
                        index++;
                    }
                }


                //小计兑换金额
                if (!TextUtils.isEmpty(bean.cust_param)) {
                    // No rule separates the subtotal in this layout, unlike the other two.
                    if (TextUtils.isEmpty(bean.cust_param1)) {
                        printTxt("小计：" + bean.cust_param + "元");
                        printEnter();
                    } else {
                        printColumn("小计：" + bean.cust_param + "元", "兑付现金：" + bean.cust_param1, fontSize);
                    }
                }
            }
        }
    }

    /**
     * 4列
     *
     * @param fontSize 字体大小
     * @throws Exception
     */
    public final void print4Cold(int fontSize) throws Exception {
        // The first printed unit carries the number and name in its first column, and later units
        // leave it blank; below each row come code or barcode, production date, expiry and note
        // lines as the settings select.
        printColumn("商品", "数量", "单价", "金额", fontSize);
        int index = 1;
        for (BaseNode node : mBean.carList) {
            if (node instanceof OrderDetailInfoBean) { //单据抬头
                OrderDetailInfoBean bean = (OrderDetailInfoBean) node;
                List<BaseNode> childNode = bean.getChildNode();
                printTxt(bean.front_type_text + (childNode != null ?
                        "(" + childNode.size() + "种)" : ""), 1, 1, fontSize);
                index = 1;
            } else if (node instanceof GoodsInfoBean) { //商品
                GoodsInfoBean bean = (GoodsInfoBean) node;
                List<UnitInfoBean> unitInfoList = bean.unit_info;
                if (unitInfoList != null) {
                    int i = 0;
                    for (UnitInfoBean info : unitInfoList) {
                        // Skipped units still advance index, and i stays 0 until a unit prints, so
                        // the name lands on the first non-zero row.
                        if (BigDecimalUtil.isZero(info.quantity)) {
                            index++;
                            continue;
                        }
                        String sum = BigDecimalUtil.toString2(BigDecimalUtil.mul(info.quantity, info.goods_price));

                        String childAttr;
                        if (!TextUtils.isEmpty(bean.goods_child_attr)) {
                            childAttr = "(" + bean.goods_child_attr + ")";
                        } else {
                            childAttr = "";
                        }

                        printColumn(i == 0 ? index + "、" + bean.goods_name : "",
                                info.quantity + info.unit_name + childAttr, info.goods_price, sum, fontSize);

                        if (!TextUtils.isEmpty(info.unit_code)) {
                            // With a code, printCode 2 prints it as text, paired with a production
                            // date when product is 1 or 2; 1 and 3 print only a barcode and no
                            // production date; any other value prints neither.
                            switch (mSetting.printCode) {
                                case 1:
                                    printBarCode(67, info.unit_code,
                                            3,
                                            30, 0, 0);
                                    break;
                                case 2:
                                    switch (mSetting.product) {
                                        case 1:
                                            // With product 1 and no goods date, the right column
                                            // is left empty.
                                            printColumn("条码：" + info.unit_code, !TextUtils.isEmpty(bean.goods_production_date) ? "生产日期：" + bean.goods_production_date : "", fontSize);
                                            printEnter();
                                            break;
                                        case 2:
                                            long now = System.currentTimeMillis();
                                            String ymd = Kits.Date.getYmd(Kits.Random.getRandom(now - 3 * 24 * 60 * 60 * 1000, now));
                                            printColumn("条码：" + info.unit_code, "生产日期：" + ymd, fontSize);
                                            printEnter();
                                            break;
                                        default:
                                            printTxt("条码：" + info.unit_code);
                                            printEnter();
                                    }
                                    break;
                                case 3:
                                    printBarCode(67, info.unit_code,
                                            3,
                                            30, 2, 0);
                                    break;
                            }
                        } else {
                            // Without a code only the production date setting applies, and product
                            // values other than 1 and 2 print nothing here.
                            switch (mSetting.product) {
                                case 1:
                                    if (!TextUtils.isEmpty(bean.goods_production_date)) {
                                        printTxt("生产日期：" + bean.goods_production_date);
                                        printEnter();
                                    }
                                    break;
                                case 2:
                                    long now = System.currentTimeMillis();
                                    printTxt("生产日期：" + Kits.Date.getYmd(Kits.Random.getRandom(now - 3 * 24 * 60 * 60 * 1000, now)));
                                    printEnter();
                                    break;
                            }
                        }

                        //保质期
                        if (mSetting.expire_day == 1) {
                            if (!TextUtils.isEmpty(bean.expire_day)) {
                                printTxt("保质期：" + bean.expire_day);
                                printEnter();
                            }
                        }

                        // The unit's note comes after the date lines, on its own line.
                        if (!TextUtils.isEmpty(info.info)) {
                            printTxt("备注：" + info.info);
                            printEnter();
                        }
                        i++;
                        index++;
                    }
                }


                //小计兑换金额
                if (!TextUtils.isEmpty(bean.cust_param)) {
                    // A single rule separates the subtotal from the last unit row.
                    printDashSingle();
                    printEnter();
                    if (TextUtils.isEmpty(bean.cust_param1)) {
                        printTxt("小计：" + bean.cust_param + "元");
                        printEnter();
                    } else {
                        printColumn("小计：" + bean.cust_param + "元", "兑付现金：" + bean.cust_param1, fontSize);
                    }
                }
            }
        }
    }

}
