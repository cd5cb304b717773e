/*
 * Prepares and submits a sales bill for OrderSettlementActivity. getGoodsList reads the cart rows
 * for one shop, bill and order type from the local database, ordered by bill-type rank. It builds
 * a flat list in which a title row opens each run of rows that share a normalised type, followed
 * by that run's rows with a non-zero quantity. While walking the rows it sums each group's money
 * and unit quantities onto its title, and routes each finished group's money through getTotalMoney
 * into the sales total or into SaleBillInfo's return, pre-goods and deposit amounts. subSaleBill
 * then posts the prepared goods, pay and remark strings to create or edit the order.
 */
package com.bradelor.sale.present;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.activity.OrderSettlementActivity;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.SaleBillInfo;
import com.bradelor.sale.bean.SubSaleResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class OrderSettlementPresent extends XPresent<OrderSettlementActivity> {

    /**
     * Routes a finished group's money by the raw billtype of a list row. The row is list[position]
     * when is is true or position is 0, otherwise list[position-1], because getGoodsList calls
     * this while already on the next group's first row; for position 5 with is false, list[4]
     * decides. Types 1, 4, 7 and 13 add total to sale. Types 2 and 6 add it to info.returnMoney
     * and set hasReturn or hasExIn once total is non-zero. Types 3 and 5 overwrite preGoodsMoney
     * or preMoney, and any other type leaves everything unchanged.
     */
    public final BigDecimal getTotalMoney(com.bradelor.sale.bean.SaleBillInfo info, List<CarGoods> list, BigDecimal total, BigDecimal sale, int position, CarGoods carGoods, boolean is) {
        int type = (position == 0 || is) ? list.get(position).billtype : list.get(position - 1).billtype;
        switch (type) {
            case 1:
            case 4:
            case 7:
            case 13:
                sale = BigDecimalUtil.add(total, sale);
                break;
            case 2:
                if (!info.hasReturn && BigDecimalUtil.compare(total, BigDecimal.ZERO) != 0)
                    info.hasReturn = true;
                // returnMoney accumulates over every return and exchange-in group, unlike
                // preGoodsMoney and preMoney, which keep only the last value written.
                info.returnMoney = BigDecimalUtil.toString(BigDecimalUtil.add(total, info.returnMoney));
                break;
            case 3:
                info.preGoodsMoney = BigDecimalUtil.toString(total);
                break;
            case 5:
                info.preMoney = BigDecimalUtil.toString(total);
                break;
            case 6:
                if (!info.hasExIn && BigDecimalUtil.compare(total, BigDecimal.ZERO) != 0)
                    info.hasExIn = true;
                info.returnMoney = BigDecimalUtil.toString(BigDecimalUtil.add(total, info.returnMoney));
                break;
        }
        XLog.e("MSG", "getTotalMoney==" + sale.toString());
        return sale;
    }

    /**
     * 提交初始化开单信息
     */
    public void subSaleBill(boolean isEdit, com.bradelor.sale.bean.SaleBillInfo info, String billId, String goodsList, String pay, String remark) {
        // The dialog cannot be cancelled by the user. It is dismissed in onComplete or onFail, and only
        // while the activity is still alive.
        final ProgressDialog dialog = ProgressDialog.show(getV(), "", "正在提交...", true, false);
        ApiSubscriber subscriber = new ApiSubscriber<NetResult<SubSaleResult>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                if (dialog != null && getV() != null && !getV().isFinishing())
                    dialog.dismiss();
            }

            @Override
            public void onNext(NetResult<SubSaleResult> netResult) {
                // setPayResult receives the result whether or not it reports success, so the
                // activity has to check it.
                if (getV() != null && !getV().isFinishing())
                    getV().setPayResult(netResult);
            }

            @Override
            public void onFail(NetError e) {
                // If the activity is finishing, the failure toast is skipped along with the
                // dismiss.
                if (dialog != null && getV() != null && !getV().isFinishing()) {
                    dialog.dismiss();
                    Toast.makeText(getV(), "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // isEdit selects editing the existing order over submitting a new one. Both calls take the
        // same arguments and pass null in the fourth and last positions.
        if (isEdit) {
            NetWork.editBillOrder(info.orderType, billId, goodsList, null, info.shopId, pay, remark, subscriber, null);
        } else {
            NetWork.subBillOrder(info.orderType, billId, goodsList, null, info.shopId, pay, remark, subscriber, null);
        }
    }

    public void getGoodsList(com.bradelor.sale.bean.SaleBillInfo info, int sort, String billId) {
        // Ranks types for display: 1, 4 with give_type 1, 13, 5 with give_type 1, 5 with give_type
        // 2, 3, 4 with give_type 2, 11, 42, 12, 7, 6, 51, then everything else, including 4 or 5
        // with any other give_type. This places 4/give_type 1 right after 1 and 4/give_type 2
        // right before 11, so after normalisation below they join those groups. sort 0 keeps
        // insertion order within a rank; any other value orders by brand_sort, brand_id, sort,
        // then id.
        String order = "case " +
                "when billtype = " + 1 +
                " then 0 " +
                "when billtype = " + 13 +
                " then 2 " +
                "when billtype = " + 4 +
                " and give_type = 1 " +
                "then 1 " +
                "when billtype = " + 4 +
                " and give_type = 2 " +
                "then 6 " +
                "when billtype = " + 11 +
                " then 7 " +
                "when billtype = " + 42 +
                " then 8 " +
                "when billtype = " + 12 +
                " then 9 " +
                "when billtype = " + 7 +
                " then 10 " +
                "when billtype = " + 6 +
                " then 11 " +
                "when billtype = " + 3 +
                " then 5 " +
                "when billtype = " + 5 +
                " and give_type = 1 " +
                "then 3 " +
                "when billtype = " + 5 +
                " and give_type = 2 " +
                "then 4 " +
                "when billtype = " + 51 +
                " then 12 " +
                "else 13 end ," +
                (sort == 0 ? " rowid asc " : " brand_sort asc ," +
                        "brand_id asc , sort asc, id asc");
        List<CarGoods> list = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(info.shopId), CarGoodsDao.Properties.BillId.eq(billId), CarGoodsDao.Properties.Order_type.eq(info.orderType)).orderRaw(order).list();
        ArrayList<CarGoods> orderList = new ArrayList<>();
        CarGoods titleBean;

        // totalMoney holds the open group's money and totalSale the running sales total across
        // groups. big, mid and small sum the open group's quantities for unit_type 3, 2 and 1.
        BigDecimal totalMoney = new BigDecimal("0");
        BigDecimal totalSale = new BigDecimal("0");

        BigDecimal big = BigDecimal.ZERO;
        BigDecimal mid = BigDecimal.ZERO;
        BigDecimal small = BigDecimal.ZERO;// 初始化大中小单位

        // billType is the normalised type of the open group, and itemPos is the index of that
        // group's title in orderList.
        int billType = 0;
        // isShowDui marks that a type-51 title was opened after the first group; isShowDuiBill
        // marks that any type-51 row was read.
        boolean isShowDui = false;

        boolean isShowDuiBill = false;
        int itemPos = 0;

        int count = 0;      // 每组数据个数
        for (int i = 0; i < list.size(); i++) {
            CarGoods carGoods = list.get(i);
            int bill_type = carGoods.billtype;  // 当前条数类型
            // Normalisation: 4 with give_type 1 counts as sales (1), while 4 with any other
            // give_type and 3 with give_type 4 count as gifts (11).
            if (bill_type == 4) {
                if (carGoods.give_type == 1) {
                    bill_type = 1;
                } else {
                    bill_type = 11;
                }
            } else if (bill_type == 3) {
                if (carGoods.give_type == 4) {
                    bill_type = 11;
                }
            } else if (bill_type == 51) {
                isShowDuiBill = true;
            }
            // A row whose units are all zero still counts toward the group and still adds money,
            // but it is not put in orderList.
            boolean hasNum = isHasNum(carGoods);

            if (orderList.size() > 0) {   // 判断类型
                // Same type as the open group. Rows of type 11 or 42, and rows with give_type 2 or
                // 3, are counted but add no money.
                if (billType == bill_type) {
                    if (billType != 11) {
                        if (carGoods.give_type == 2 ||
                                carGoods.give_type == 3 ||
                                billType == 42) {

                        } else {
                            totalMoney = getGoodsTotalMoney(totalMoney, carGoods);
                        }
                    }
                    count++;
                } else {
                    // The type changed, so the previous group is closed on its title before a
                    // title for this row's type is made.
                    titleBean = orderList.get(itemPos); //上一个titleBean
                    titleBean.goods_money = BigDecimalUtil.toString2(totalMoney);
                    CarGoods title = getCarGoods(bill_type);
                    if (bill_type == 51) {
                        // The display-payout amount is read from SharedPref under a key built from
                        // shop id, order type and bill id. A non-zero value becomes the title's
                        // goods_num.
                        String moneyDui = SharedPref.getInstance(getV()).getString("dui_money_" + info.shopId + "_" + info.orderType + "_" + billId, "");
                        if (!BigDecimalUtil.isZero(moneyDui)) {
                            title.goods_num = moneyDui;
                        }
                        isShowDui = true;
                    }
                    // The unit sums still hold only the previous group here, because this row's
                    // units are added further down. Three rows with only big units give (3种
                    // followed by a space, the big total and 大); with no units the summary is just
                    // (3种).
                    titleBean.goods_left_min_num = "(" + count + "种" + getNum(big, mid, small) + ")";

                    // i is the new group's first row, so getTotalMoney reads the closed group's
                    // type from row i-1.
                    totalSale = getTotalMoney(info, list, totalMoney, totalSale, i, titleBean, false);

                    XLog.e("MSG", "saleTotal总金额-" + totalSale.toString());

                    // Unlike the first group, this title is added even when the current row has no
                    // non-zero unit.
                    orderList.add(title);
                    itemPos = orderList.size() - 1;

                    // Cleared before this row's units and money are added, so they count toward
                    // the new group.
                    big = mid = small = totalMoney = BigDecimal.ZERO; // 初始化大中小单位和金额
                    // The new group's first row adds money under the same exclusions as the
                    // same-type branch above.
                    if (bill_type != 11 && carGoods.give_type != 2 && carGoods.give_type != 3 && bill_type != 42) {
                        totalMoney = getGoodsTotalMoney(totalMoney, carGoods);
                        XLog.e("MSG", "总金额-" + totalMoney.toString());
                    }
                    count = 1;
                }


                if (hasNum) {
                    orderList.add(carGoods);
                }
            } else {
                // First row, or every row so far lacked units. The title and row are added only if
                // the row has a non-zero unit; otherwise orderList stays empty and the next row
                // takes this branch again.
                CarGoods title = getCarGoods(bill_type);
                if (bill_type != 11) {
                    if (carGoods.give_type == 2 ||
                            carGoods.give_type == 3) {

                    } else {
                        if (bill_type != 42)
                            totalMoney = getGoodsTotalMoney(totalMoney, carGoods);
                    }
                }
                if (hasNum) {
                    orderList.add(title);
                    orderList.add(carGoods);
                }

                itemPos = 0;
                count = 1;
            }

            // 单位累加单独算
            if (carGoods.unit != null)
                for (UnitBean unitBean : carGoods.unit) {
                    // unit_type 3, 2 and 1 go to big, mid and small, and any other unit_type is
                    // not summed.
                    switch (unitBean.unit_type) {
                        case 3:
                            big = BigDecimalUtil.add(big, unitBean.num);
                            break;
                        case 2:
                            mid = BigDecimalUtil.add(mid, unitBean.num);
                            break;
                        case 1:
                            small = BigDecimalUtil.add(small, unitBean.num);
                            break;
                    }
                }

            // 处理最后一组数据
            if (i == list.size() - 1) {
                // After the last row the open group is closed the same way. Passing true makes
                // getTotalMoney read this row's own type.
                titleBean = orderList.get(itemPos);
                titleBean.goods_money = BigDecimalUtil.toString2(totalMoney);
                titleBean.goods_left_min_num = "(" + count + "种" + getNum(big, mid, small) + ")";
                // 总金额统计
                totalSale = getTotalMoney(info, list, totalMoney, totalSale, i, null, true);

                big = mid = small = totalMoney = BigDecimal.ZERO; // 初始化大中小单位和金额
                count = 1;

            }

            if (orderList.size() > 0) {
                // The last entry is either this row or, when it had no non-zero unit, the title
                // just made, which already carries the normalised type. Type 4 is re-normalised
                // with the current row's give_type, and type 3 with the entry's own give_type.
                billType = orderList.get(orderList.size() - 1).billtype;
                if (billType == 4) {
                    if (carGoods.give_type == 1) {
                        billType = 1;
                    } else {
                        billType = 11;
                    }
                } else if (billType == 3 && orderList.get(orderList.size() - 1).give_type == 4) {
                    billType = 11;
                }
            }
        }

        // 陈列兑付
        if (!isShowDui) {
            // When no type-51 title was made in the loop, a non-zero stored payout is still shown.
            // It goes on the last entry if a 51 row was read; otherwise a new 51 title with money
            // 0 is appended.
            String moneyDui = SharedPref.getInstance(getV()).getString("dui_money_" + info.shopId + "_" + info.orderType + "_" + billId, "");
            if (!BigDecimalUtil.isZero(moneyDui)) {
                if (isShowDuiBill) {
                    orderList.get(orderList.size() - 1).goods_num = moneyDui;
                } else {
                    CarGoods title = getCarGoods(51);
                    title.goods_money = "0";
                    title.goods_num = moneyDui;
                    orderList.add(title);
                }
            }
        }

        // For example, sales groups of 100 with preGoodsMoney 20 and preMoney 30 give saleMoney
        // 100 and totalMoney 150. returnMoney stays separate and falls back to "0" when no return
        // group set it.
        info.saleMoney = BigDecimalUtil.toString2(totalSale);
        info.totalMoney = BigDecimalUtil.toString2(BigDecimalUtil.add(BigDecimalUtil.add(info.saleMoney, info.preGoodsMoney), info.preMoney));
        if (info.returnMoney == null) info.returnMoney = "0";
        // The activity receives titles and goods rows interleaved in display order.
        getV().initList(orderList);
    }

    /**
     * 累加金额
     */
    public final BigDecimal getGoodsTotalMoney(BigDecimal totalMoney, CarGoods carGoods) {
        // With units present, the row's goods_money is recomputed as the sum of num × price over
        // the non-zero units and written back to the row; without units, the stored goods_money is
        // used as is. For example, units 2 × 3.5 and 0 × 9 add 7 to totalMoney.
        if (carGoods.unit != null) {
            BigDecimal goodsMoney = new BigDecimal("0");
            for (UnitBean unitBean : carGoods.unit) {
                if (!BigDecimalUtil.isZero(unitBean.num)) {
                    BigDecimal mul = BigDecimalUtil.mul(unitBean.num, unitBean.price);
                    goodsMoney = BigDecimalUtil.add(goodsMoney, mul);
                }
            }
            carGoods.goods_money = BigDecimalUtil.toString2(goodsMoney);
        }
        return BigDecimalUtil.add(totalMoney, carGoods.goods_money);
    }

    /**
     * Makes a group title on which only billtype and goods_name are set. Any type not listed,
     * including 2, is labelled 退货.
     */
    public final CarGoods getCarGoods(int bill_type) {
        CarGoods titleBean;
        titleBean = new CarGoods();
        titleBean.billtype = bill_type;

        switch (bill_type) {
            case 1:
                titleBean.goods_name = "销售商品";
                break;
            case 12:
                titleBean.goods_name = "尝品";
                break;
            case 4:
                titleBean.goods_name = "搭赠";
                break;
            case 13:
                titleBean.goods_name = "特价";
                break;
            case 3:
                titleBean.goods_name = "还货";
                break;
            case 7:
                titleBean.goods_name = "调出（调换货）";
                break;
            case 5:
                titleBean.goods_name = "预存款";
                break;
            case 11:
                titleBean.goods_name = "赠品";
                break;
            case 42:
                titleBean.goods_name = "兑奖";
                break;
            case 6:
                titleBean.goods_name = "退回（调换货）";
                break;
            case 51:
                titleBean.goods_name = "陈列兑付";
                break;
            default:
                titleBean.goods_name = "退货";

        }
        return titleBean;
    }

    /**
     * 是否有数量不为零的单位
     */
    public boolean isHasNum(CarGoods carGoods) {
        // A null row, or a null or empty unit list, gives false.
        if (carGoods != null && carGoods.unit != null && carGoods.unit.size() > 0) {
            for (UnitBean unitBean : carGoods.unit) {
                if (!BigDecimalUtil.isZero(unitBean.num)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each unit total above zero contributes its value, formatted by BigDecimalUtil.toString with
     * 4, followed by 大, 中 or 小; zero and negative totals are left out. A non-empty result gets a
     * leading space so it reads after the count in the group summary.
     */
    public final String getNum(BigDecimal big, BigDecimal mid, BigDecimal small) {
        String baseNum =
                (big.compareTo(BigDecimal.ZERO) > 0 ? (BigDecimalUtil.toString(big, 4) + "大") : "") +
                        (mid.compareTo(BigDecimal.ZERO) > 0 ? (BigDecimalUtil.toString(mid, 4) + "中") : "") +
                        (small.compareTo(BigDecimal.ZERO) > 0 ? (BigDecimalUtil.toString(small, 4) + "小") : "");

        return TextUtils.isEmpty(baseNum) ? baseNum : (" " + baseNum);
    }
}
