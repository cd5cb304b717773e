/*
 * Prints an order detail summary for one DetailArrayBean. After the title and head lines it prints
 * up to six sections in a fixed order: sale, cash, paid, accum, deposit and goods. It closes with
 * the footer lines and the bottom text. A section is skipped when its list is null or empty;
 * otherwise it opens with its label and order count in the configured font size. Every item row
 * with a unit_code goes through the same printCode switch before its quantity, price and money
 * row. printAuth adds the optional auth line before the base block.
 */
package com.bradelor.print.impl;

import android.text.TextUtils;

import com.bradelor.commen.log.XLog;
import com.bradelor.print.bean.DetailArrayBean;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.bean.SummaryOrderGoods;
import com.bradelor.print.execute.BasePrint;

import java.util.List;

import print.Print;

public class PrintSumOrder extends BasePrint {
    public PrintHeader<DetailArrayBean> header;

    public PrintSumOrder(PrintSettingBean mSetting, PrintHeader<DetailArrayBean> header) {
        super(mSetting);
        this.header = header;
    }

    @Override
    public void print() throws Exception {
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

        // These three header cells set the columns that every later quantity, price and money row
        // fills.
        printColumn("商品/数量", "单价", "金额");

        // detail_array is dereferenced directly, so the header must carry one even when every
        // section is empty.
        DetailArrayBean bean = header.detail_array;

        List<DetailArrayBean.SaleBean> sale = bean.sale;
        if (sale != null && sale.size() > 0) {
            // The count is the number of sale orders; for example, three orders print 销售单据（3单）.
            printTxt("销售单据（" + sale.size() + "单）", 1, 0, mSetting.fontSize);

            for (DetailArrayBean.SaleBean saleOrder : sale) {
                printTxt("客户：" + saleOrder.cust_name);
                printEnter();
                printTxt("金额：" + saleOrder.total_amount);
                printEnter();
                printTxt("实收：" + saleOrder.pay_amount);
                printEnter();
                printTxt("时间：" + saleOrder.create_at);
                printEnter();
                // The remark line is printed for every sale order, whereas item remarks further
                // down appear only when non-empty.
                printTxt("备注：" + saleOrder.remark);
                printEnter();

                List<DetailArrayBean.SaleBean.ListBean> list = saleOrder.list;
                if (list != null) {
                    for (DetailArrayBean.SaleBean.ListBean goodsType : list) {
                        List<DetailArrayBean.ListBean> goods_list = goodsType.goods_list;

                        // A goods type whose goods_list is null is skipped entirely, including its
                        // banner and its subtotal.
                        if (goods_list != null) {
                            // The banner count is the size of goods_list, not a value taken from
                            // the bean.
                            printTxt("~~~" + goodsType.goods_type_text + "(" + goods_list.size() + "种)~~~");
                            printEnter();

                            // Numbering restarts at 1 for each goods type.
                            int number = 0;
                            for (DetailArrayBean.ListBean goods : goods_list) {
                                number++;
                                String goods_name = number + "、" + goods.goods_name;
                                printTxt(goods_name);
                                printEnter();

                                List<SummaryOrderGoods> sub = goods.sub;
                                if (sub != null) {
                                    // The first 、 sits right after the serial number, so its index
                                    // equals the digit count; the indent is that plus two spaces.
                                    // Serial 12 gives index 2 and four spaces, which shifts
                                    // quantity rows past the numbered prefix.
                                    int i = goods_name.indexOf("、");
                                    //按序号宽度缩进
                                    StringBuilder ss = new StringBuilder();
                                    for (int j = 0; j < i + 2; j++) {
                                        ss.append(" ");
                                    }

                                    for (SummaryOrderGoods gg : sub) {
                                        //条码
                                        if (!TextUtils.isEmpty(gg.unit_code)) {
                                            // printCode 1 and 3 print a barcode whose calls differ
                                            // only in the fifth argument, 2 prints the code as a
                                            // text line, and other values print nothing. The code
                                            // always precedes its quantity row.
                                            switch (mSetting.printCode) {
                                                case 1:
                                                    printBarCode(67, gg.unit_code, 3, 30, 0, 0);
                                                    break;

                                                case 2:
                                                    printTxt("条码：" + gg.unit_code);
                                                    printEnter();
                                                    break;

                                                case 3:
                                                    printBarCode(67, gg.unit_code, 3, 30, 2, 0);
                                                    break;
                                            }
                                        }

                                        // The first cell joins the indent, quantity and goods_unit
                                        // with no separator; quantity 5 with unit 箱 becomes the
                                        // indent followed by 5箱.
                                        printColumn(ss.toString() + gg.quantity + gg.goods_unit,
                                                gg.goods_price, gg.goods_money);

                                        if (!TextUtils.isEmpty(gg.remark)) {
                                            printTxt("备注：" + gg.remark);
                                            printEnter();
                                        }

                                    }
                                }

                            }


                            // Each goods type ends with its subtotal and a single dash, so in this
                            // section dashes separate goods types. Later sections draw one dash
                            // after all their orders.
                            printColumn("小计：", "", goodsType.type_total);

                            printDashSingle();
                            printEnter();
                        }


                    }
                }

            }

        }

        // cash orders list recovered goods, each marked (回收), and under each one its numbered
        // prize_list.
        List<DetailArrayBean.Prize> cash = bean.cash;
        if (cash != null && cash.size() > 0) {
            printTxt("介质兑奖（" + cash.size() + "单）", 1, 0, mSetting.fontSize);

            for (DetailArrayBean.Prize c : cash) {
                printTxt("客户：" + c.cust_name);
                printEnter();
                printTxt("费用：" + c.total_amount);
                printEnter();

                List<DetailArrayBean.PrizeBean> goods_list = c.goods_list;
                if (goods_list != null) {
                    // When goods_list is null, the order shows only the customer and fee lines
                    // already printed.
                    for (DetailArrayBean.PrizeBean goods : goods_list) {
                        printTxt(goods.goods_name + "(回收)");
                        printEnter();

                        //条码
                        if (!TextUtils.isEmpty(goods.unit_code)) {
                            switch (mSetting.printCode) {
                                case 1:
                                    printBarCode(67, goods.unit_code, 3, 30, 0, 0);
                                    break;

                                case 2:
                                    printTxt("条码：" + goods.unit_code);
                                    printEnter();
                                    break;

                                case 3:
                                    printBarCode(67, goods.unit_code, 3, 30, 2, 0);
                                    break;
                            }
                        }

                        // Recovered goods and prizes use a fixed three-space indent and unit_name,
                        // not the digit-based indent of the sale section.
                        printColumn("   " + goods.quantity + goods.unit_name,
                                goods.goods_price, goods.goods_money);

                        if (!TextUtils.isEmpty(goods.info)) {
                            printTxt("备注：" + goods.info);
                            printEnter();
                        }

                        // A null prize_list prints the recovered goods without prize rows.
                        List<DetailArrayBean.PrizeBean> prize_list = goods.prize_list;
                        if (prize_list != null) {
                            // Numbering starts at 1 for each recovered goods and is increased
                            // after printing, giving the same 1, 2, 3 sequence as the
                            // pre-incremented counters elsewhere.
                            int number = 1;
                            for (DetailArrayBean.PrizeBean gg : prize_list) {
                                String goods_name = number + "、" + gg.goods_name;
                                printTxt(goods_name);
                                printEnter();

                                //条码
                                if (!TextUtils.isEmpty(gg.unit_code)) {
                                    switch (mSetting.printCode) {
                                        case 1:
                                            printBarCode(67, gg.unit_code, 3, 30, 0, 0);
                                            break;

                                        case 2:
                                            printTxt("条码：" + gg.unit_code);
                                            printEnter();
                                            break;

                                        case 3:
                                            printBarCode(67, gg.unit_code, 3, 30, 2, 0);
                                            break;
                                    }
                                }

                                printColumn("   " + gg.quantity + gg.unit_name,
                                        gg.goods_price, gg.goods_money);
                                if (!TextUtils.isEmpty(gg.info)) {
                                    printTxt("备注：" + gg.info);
                                    printEnter();
                                }

                                number++;
                            }
                        }
                    }
                }

            }

            // One dash closes the whole cash section, not each order.
            printDashSingle();
            printEnter();

        }

        // paid and accum share CashBean and the same layout: customer, fee, then numbered goods
        // with their sub rows. A goods with a null sub prints only its name.
        List<DetailArrayBean.CashBean> paid = bean.paid;
        if (paid != null && paid.size() > 0) {
            printTxt("陈列兑付（" + paid.size() + "单）", 1, 0, mSetting.fontSize);

            for (DetailArrayBean.CashBean item : paid) {
                // Unlike sale orders, these show only customer and fee lines, with no time or
                // remark.
                printTxt("客户：" + item.cust_name);
                printEnter();
                printTxt("费用：" + item.total_amount);
                printEnter();

                List<DetailArrayBean.ListBean> goods_list = item.goods_list;
                if (goods_list != null) {
                    // Numbering restarts at 1 for each order.
                    int number = 0;
                    for (DetailArrayBean.ListBean gg : goods_list) {
                        number++;
                        String name = number + "、" + gg.goods_name;
                        printTxt(name);
                        printEnter();

                        // Rows here use unit_name and a fixed three-space indent, whereas the sale
                        // section uses goods_unit and a digit-based indent.
                        List<SummaryOrderGoods> sub = gg.sub;
                        if (sub != null) {
                            for (SummaryOrderGoods gg2 : sub) {

                                //条码
                                if (!TextUtils.isEmpty(gg2.unit_code)) {
                                    switch (mSetting.printCode) {
                                        case 1:
                                            printBarCode(67, gg2.unit_code, 3, 30, 0, 0);
                                            break;

                                        case 2:
                                            printTxt("条码：" + gg2.unit_code);
                                            printEnter();
                                            break;

                                        case 3:
                                            printBarCode(67, gg2.unit_code, 3, 30, 2, 0);
                                            break;
                                    }
                                }

                                printColumn("   " + gg2.quantity + gg2.unit_name,
                                        gg2.goods_price, gg2.goods_money);
                                if (!TextUtils.isEmpty(gg2.remark)) {
                                    printTxt("备注：" + gg2.remark);
                                    printEnter();
                                }

                            }
                        }
                    }
                }


            }

            printDashSingle();
            printEnter();

        }

        // This block renders the same way as paid above and only its label differs, so a change to
        // one must be mirrored in the other.
        List<DetailArrayBean.CashBean> accum = bean.accum;
        if (accum != null && accum.size() > 0) {
            printTxt("累计促销（" + accum.size() + "单）", 1, 0, mSetting.fontSize);

            for (DetailArrayBean.CashBean item : accum) {
                printTxt("客户：" + item.cust_name);
                printEnter();
                printTxt("费用：" + item.total_amount);
                printEnter();

                List<DetailArrayBean.ListBean> goods_list = item.goods_list;
                if (goods_list != null) {
                    int number = 0;
                    for (DetailArrayBean.ListBean gg : goods_list) {
                        number++;
                        String name = number + "、" + gg.goods_name;
                        printTxt(name);
                        printEnter();

                        List<SummaryOrderGoods> sub = gg.sub;
                        if (sub != null) {
                            for (SummaryOrderGoods gg2 : sub) {

                                //条码
                                if (!TextUtils.isEmpty(gg2.unit_code)) {
                                    switch (mSetting.printCode) {
                                        case 1:
                                            printBarCode(67, gg2.unit_code, 3, 30, 0, 0);
                                            break;

                                        case 2:
                                            printTxt("条码：" + gg2.unit_code);
                                            printEnter();
                                            break;

                                        case 3:
                                            printBarCode(67, gg2.unit_code, 3, 30, 2, 0);
                                            break;
                                    }
                                }

                                printColumn("   " + gg2.quantity + gg2.unit_name,
                                        gg2.goods_price, gg2.goods_money);
                                if (!TextUtils.isEmpty(gg2.remark)) {
                                    printTxt("备注：" + gg2.remark);
                                    printEnter();
                                }

                            }
                        }
                    }
                }

            }

            printDashSingle();
            printEnter();

        }

        // deposit and goods both hold DepositBean and print four lines per order (customer,
        // activity, receivable and received amounts) with no goods rows.
        List<DetailArrayBean.DepositBean> deposit = bean.deposit;
        if (deposit != null && deposit.size() > 0) {
            printTxt("预存款签单（" + deposit.size() + "单）", 1, 0, mSetting.fontSize);

            for (DetailArrayBean.DepositBean item : deposit) {
                printTxt("客户：" + item.cust_name);
                printEnter();
                printTxt("活动：" + item.act_name);
                printEnter();
                printTxt("应收：" + item.total_amount);
                printEnter();
                printTxt("实收：" + item.receive_amount);
                printEnter();
            }

            printDashSingle();
            printEnter();

        }

        // This list is rendered exactly like deposit above; only the label differs.
        List<DetailArrayBean.DepositBean> goods = bean.goods;
        if (goods != null && goods.size() > 0) {
            printTxt("预存货签单（" + goods.size() + "单）", 1, 0, mSetting.fontSize);

            for (DetailArrayBean.DepositBean item : goods) {
                printTxt("客户：" + item.cust_name);
                printEnter();
                printTxt("活动：" + item.act_name);
                printEnter();
                printTxt("应收：" + item.total_amount);
                printEnter();
                printTxt("实收：" + item.receive_amount);
                printEnter();
            }

            printDashSingle();
            printEnter();

        }

        // Footer lines come after all sections and must be non-null, as must bottom below.
        for (String item : header.footer) {
            printTxt(item);
            printEnter();
        }

        printDashDouble();
        printEnter();

        // A literal backslash-n in bottom turns into a line break, and a final newline is
        // appended.
        String footer = header.bottom.replaceAll("\\\\n", "\n") + "\n";
        XLog.e(TAG, "尾部数据-" + footer);
        printAlign();
        printTxt(footer);
    }

    @Override
    public void printAuth(boolean hidePrice) throws Exception {
        // The auth line, when present, is printed before the base class adds its part.
        if (!TextUtils.isEmpty(header.auth)) {
            printEnter();
            printAlign();
            printTxt(header.auth);
        }
        super.printAuth(hidePrice);
    }
}
