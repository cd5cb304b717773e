/*
 * Backs PreDepositReGoodsActivity in a return-goods flow. It loads drivers, warehouses and the
 * returnable goods of an order, then submits a return bill. subSaleBill relies on buildGoodList to
 * serialize the quantities that were entered. It checks the goods and, for bill type 1, the depot
 * and driver, before building a bill header and opening a progress dialog. The server result goes
 * to subSaleBillSuc.
 */
package com.bradelor.yucunkuan.present;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.bean.SaleBillGoods;
import com.bradelor.sale.bean.SaleSubGoods;
import com.bradelor.sale.bean.SubBillOrder;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.yucunkuan.activity.PreDepositReGoodsActivity;
import com.bradelor.yucunkuan.bean.PreDepositReGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class PreDepositReGoodsPresent extends XPresent<PreDepositReGoodsActivity> {
    /**
     * Loads drivers for a warehouse without a loading dialog. A failure shows its message; non-200
     * responses leave the view unchanged.
     */
    public void getDrivers(int warehouse_id) {
        NetWork.getStockDrivers(warehouse_id, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> data) {
                if (data.code == 200) {
                    getV().initDrivers(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Requests the warehouse list with the fixed argument 3 and passes it to getDepotList. A code
     * other than 200 shows the server message.
     */
    public void cangKuList(String keyword, String user_id) {
        getV().showLoadingDialog();
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().getDepotList(data.data);
                } else {
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads the returnable goods of order_id into fillList. A code other than 200 shows the server
     * message.
     */
    public void preDepositBackGoods(int order_id) {
        getV().showLoadingDialog();
        NetWork.preDepositBackGoods(order_id, new ApiSubscriber<NetResult<List<PreDepositReGoodsBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<PreDepositReGoodsBean>> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().fillList(data.data);
                } else {
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Checks run in order: goods first, then depot and driver. Each failed check shows a prompt
     * and returns before any dialog or request. The bill header carries the depot and driver ids,
     * sets refund_type and bill_source to "1" and leaves its other text fields empty. It is
     * serialized as ret_data and sent alongside goodlist_data, payType, prepay_id and payType_num.
     */
    public void subSaleBill(int bill_type, String depot_ids, String deliver_ids, List<PreDepositReGoodsBean> retList, int payType, String activity_id, String prepay_id, String payType_num) {
        String goodlist_data = buildGoodList(retList, activity_id);
        if (TextUtils.isEmpty(goodlist_data)) {
            getV().showMsg("请添加退货商品");
            return;
        }

        // bill type 1 requires a depot and a driver
        if (bill_type == 1) {
            if (TextUtils.isEmpty(depot_ids)) {
                getV().showMsg("请选择仓库");
                return;
            }
            if (TextUtils.isEmpty(deliver_ids)) {
                getV().showMsg("请选择司机");
                return;
            }
        }
        SubBillOrder billOrder = new SubBillOrder();

        billOrder.depot_id = depot_ids;
        billOrder.deliver_id = deliver_ids;
        billOrder.delivery_ask = "";
        billOrder.discounted_amount = "";
        billOrder.refund_type = "1";
        billOrder.account_type = "";
        billOrder.bill_source = "1";
        billOrder.remark = "";

        String ret_data = GsonFactory.getSingletonGson().toJson(billOrder);
        // The progress dialog is created only after all checks pass and cannot be cancelled by the
        // user. It is dismissed in onComplete or onFail.
        ProgressDialog dialog = ProgressDialog.show(getV(), "", "正在提交...", true, false);

        NetWork.subBillOrder(bill_type, ret_data, goodlist_data, null, payType, prepay_id,
                payType_num, new ApiSubscriber<NetResult<SubSaleResult>>() {
                    @Override
                    public void onFail(NetError error) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(NetResult<SubSaleResult> data) {
                        // The server message is shown for every response, and subSaleBillSuc
                        // receives the result only on code 200.
                        getV().showMsg(data.message);
                        if (data.code == 200) {
                            getV().subSaleBillSuc(data.data);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Turns each returned goods item into a SaleBillGoods with a fixed name and the type _returns.
     * Each one holds a SaleSubGoods for every unit whose num is nonzero, and items without such a
     * unit are dropped. When nothing remains, it returns an empty string, which makes subSaleBill
     * prompt for goods. retList is iterated directly, so it must not be null.
     */
    public final String buildGoodList(List<PreDepositReGoodsBean> retList, String activity_id) {
        List<SaleBillGoods> goodsList = new ArrayList<>();
        for (PreDepositReGoodsBean good : retList) {
            SaleBillGoods goods = new SaleBillGoods();
            goods.name = "退货";
            goods.type = "_returns";
            List<SaleSubGoods> goodList = new ArrayList<>();

            for (PreDepositReGoodsBean.UnitListBean unitListBean : good.unit_list) {
                if (!BigDecimalUtil.isZero(unitListBean.num)) {
                    SaleSubGoods saleGood = new SaleSubGoods();
                    // activity_count, goods_child_id and goods_production_date are always sent
                    // empty, while every unit carries the caller's activity_id.
                    saleGood.activity_count = "";
                    saleGood.activity_id = activity_id;
                    saleGood.goods_child_id = "";
                    saleGood.goods_id = good.goods_id;
                    // goods_money is the unit price times the quantity, computed through
                    // BigDecimalUtil and then formatted. For example, price 2.5 and num 4 multiply
                    // to 10 before toFormatString formats the result.
                    String goods_money = BigDecimalUtil.toFormatString(BigDecimalUtil.mul(unitListBean.goods_price, unitListBean.num));
                    saleGood.goods_money = goods_money;
                    saleGood.goods_price = unitListBean.goods_price;
                    saleGood.goods_production_date = "";
                    saleGood.info = unitListBean.note;
                    saleGood.quantity = unitListBean.num;
                    // A goods type of "1" maps to "131" and any other value maps to "132". A null
                    // type throws here.
                    saleGood.type = good.type.equals("1") ? "131" : "132";
                    saleGood.unit_id = "" + unitListBean.unit_id;
                    goodList.add(saleGood);
                }
            }
            if (goodList.size() > 0) {
                goods.goods = goodList;
                goodsList.add(goods);
            }
        }
        if (goodsList.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(goodsList);
        }
        return "";
    }
}
