/*
 * Presenter for the purchase-return form screen. It loads the screen's lookup lists (remarks,
 * suppliers, depots, users and accounts), fills stock prices and production dates into goods the
 * user picks, and checks and serializes those goods to add a return or to send it for review. It
 * can also load an existing return and rebuild its goods from the local goods table, and it can
 * void a return. The presenter keeps no fields of its own. Every request is bound to the view's
 * lifecycle, results reach the view through getV(), and several methods change the Goods objects
 * they are given in place.
 */
package com.bradelor.buyer.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.buyer.activity.POReturnAddActivity;
import com.bradelor.buyer.bean.BOReturnDetailBean;
import com.bradelor.buyer.bean.BOReturnSubmitBean;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.ApiPurchaseWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class POReturnAddPresent extends XPresent<POReturnAddActivity> {


    /**
     * Fetches the goods remark options and passes them to the view. A response whose code is not
     * 200 is dropped without any message.
     */
    public void getGoodsRemarks() {

        NetWork.getGoodsRemarks(11, new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsRemark>> result) {
                if (result.code == 200) {
                    getV().initGoodsRemarks(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fetches stock and prices for one goods item in one depot and writes them into good and its
     * units in place. Nothing is sent to the view on success, so the caller sees the update only
     * through its own reference to good.
     */
    public void getGoodsInfo(Goods good, int depotId, boolean isGift) {

        NetWork.getGoodsStockAndPrices(good.id, 0, depotId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    // Only the first stock record is used, even when the response holds several.
                    final GoodsStock stock = result.data.get(0);
                    if (stock.goods_id.equals(good.id)) {
                        // isGift selects which date field gets the production date, so that the
                        // gift list and the regular list keep separate dates for the same goods.
                        if (isGift) {
                            good.createGiftDate = stock.production_date;
                        } else {
                            good.createDate = stock.production_date;
                        }
                    }
                    GoodUnitUtil.initUnitId(stock, good);

                    for (GoodsStock.UnitBean stockBean : stock.unit) {
                        for (UnitBean bean : good.unit) {
                            // A stock unit matches a goods unit only when both unit_id and
                            // unit_type are equal.
                            if (stockBean.unit_id.equals(bean.id) && stockBean.unit_type == bean.unit_type) {
                                bean.sell_price = stockBean.sell_price;
                                bean.scheme_price = stockBean.scheme_price;
                                bean.channel_price = stockBean.channel_price;
                                bean.before_price = stockBean.last_price;
                                bean.scheme_max_price = stockBean.scheme_max_price;
                                bean.scheme_min_price = stockBean.scheme_min_price;
                                bean.return_price = stockBean.return_price;

                                // cost_price and give_price both start from the same stock cost,
                                // so the regular line and the gift line open with the same price.
                                bean.cost_price = GoodsUtils.getCostPrice(stockBean);
                                bean.give_price = GoodsUtils.getCostPrice(stockBean);
                                // Offers two price choices in this order: the last cost price
                                // first, then the current cost price.
                                List<String> priceList = new ArrayList<>();
                                priceList.add(stockBean.getCostLastPrice());
                                priceList.add(stockBean.getCost_price());
                                bean.priceList = priceList;
                            }
                        }
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    //采购供应商
    public void supplierIndex() {
        NetWork.supplierIndex(1, -1, 0, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> result) {
                if (result.code == 200) {
                    // A null data field is replaced with an empty list, so on code 200 the view
                    // always gets a non-null list.
                    List<SupplierSetBean> list = result.data == null ? new ArrayList<>() : result.data;

                    getV().fillSupp(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    //仓库列表
    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    ArrayList<StockBean> list = result.data == null ? new ArrayList<StockBean>() : result.data;

                    getV().depotList(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads users for the operator picker. Network failures and null data are both ignored, which
     * leaves the picker unchanged.
     */
    public void getUserList() {
        NetWork.userRelList("", new ApiSubscriber<NetResult<List<UserRelBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<UserRelBean>> result) {
                if (result.code == 200 && result.data != null) {
                    getV().initUsers(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    //账户列表
    public void cashSubjectAccount() {

        NetWork.cashSubjectAccount("", new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                if (result.code == 200) {
                    List<ApplyType> list = result.data == null ? new ArrayList<ApplyType>() : result.data;
                    getV().fillAccount(list);
                } else {
                    // Unlike the other lookups, a response code other than 200 is shown to the
                    // user here.
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns true when validation fails, which is the reverse of a usual check. It stops at the
     * first goods that has must_choose_date equal to 1 and an empty date in the field chosen by
     * isGift, and it shows that goods' name in the message. An empty list returns false.
     */
    public boolean checkProductDate(List<Goods> goodsList, boolean isGift) {

        for (Goods goods : goodsList) {
            if (goods.must_choose_date == 1) {
                if (TextUtils.isEmpty(isGift ? goods.createGiftDate : goods.createDate)) {
                    getV().showMsg(goods.goods_name + "需填写生产日期");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Checks the form and then adds the return (type 0) or sends it for review (any other type).
     * The checks run in a fixed order: supplier, depot, operator, account and then goods. The
     * first one that fails shows its message and returns before the loading dialog appears.
     */
    public void purChaseAddReturn(int type, String supp_id, String stock_id, String date_time, String
            pdno, String out_type_id, List<Goods> selectGoodsList, List<Goods> selectGiveGoodsList, String remarks, String operator_id) {
        if (TextUtils.isEmpty(supp_id)) {
            getV().showMsg("请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(stock_id)) {
            getV().showMsg("请选择仓库");
            return;
        }

        if (TextUtils.isEmpty(operator_id)) {
            getV().showMsg("请选择操作人");
            return;
        }

        if (TextUtils.isEmpty(out_type_id)) {
            getV().showMsg("请选择入款账户");
            return;
        }

        String goodJson = buildGoods(selectGoodsList, selectGiveGoodsList);
        // buildGoods returns null when no unit has a non-zero quantity, and TextUtils.isEmpty
        // treats that null as "no goods added".
        if (TextUtils.isEmpty(goodJson)) {
            getV().showMsg("请添加商品");
            return;
        }

        getV().showLoadingDialog();

        if (type == 0) {
            ApiPurchaseWork.purChaseAddReturn(supp_id, stock_id, date_time, pdno, out_type_id, goodJson, remarks, operator_id, new ApiSubscriber<NetResult<BoAddOkBean>>() {
                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onNext(NetResult<BoAddOkBean> result) {
                    // The dialog is closed in onNext before the result code is checked, so it
                    // closes on both success and error replies.
                    getV().dismissLoadingDialog();
                    if (result.code == 200) {
                        getV().addOk(result.data);
                    } else {
                        getV().showMsg(result.message);
                    }
                }
            }, getV().bindToLifecycle());
        } else {
            // type is passed on to the server together with the same form fields that the add
            // request uses.
            ApiPurchaseWork.purchaseReturnCheck(type, supp_id, stock_id, date_time, pdno, out_type_id, goodJson, remarks, operator_id, new ApiSubscriber<NetResult>() {
                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onNext(NetResult result) {
                    getV().dismissLoadingDialog();
                    if (result.isSuccess()) {
                        getV().showMsg("已审核");
                        getV().invalidOk();
                    } else {
                        getV().showMsg(result.message);
                    }
                }
            }, getV().bindToLifecycle());
        }
    }

    /**
     * Serializes the regular and gift lists into one JSON array. Regular units send num,
     * cost_price and remark with line type 1. Gift units send give_num, give_price and giveRemark
     * with line type 2. Units with a zero quantity are left out, and so is any goods item left
     * with no units. For example, a goods item with box num 0 and piece num 3 at cost 2.5 sends
     * one entry holding only the piece unit (3, 2.5, remark, 1).
     */
    public final String buildGoods(List<Goods> selectGoodsList, List<Goods> selectGiveGoodsList) {

        List<BOReturnSubmitBean> listGoods = new ArrayList<>();

        for (Goods item : selectGoodsList) {
            BOReturnSubmitBean goodsBean = new BOReturnSubmitBean(item.id, item.goods_name, item.getSpecs());
            List<BOReturnSubmitBean.UnitBean> listUnit = new ArrayList<>();

            for (UnitBean unitBean : item.unit) {
                if (!BigDecimalUtil.isZero(unitBean.num)) {
                    BOReturnSubmitBean.UnitBean tempBean = new BOReturnSubmitBean.UnitBean(unitBean.num, unitBean.cost_price, unitBean.remark, 1, unitBean.id, unitBean.unit_name);
                    listUnit.add(tempBean);
                }
            }

            goodsBean.unit = listUnit;

            if (listUnit.size() > 0) {
                listGoods.add(goodsBean);
            }
        }

        for (Goods item : selectGiveGoodsList) {
            BOReturnSubmitBean goodsBean = new BOReturnSubmitBean(item.id, item.goods_name, item.getSpecs());
            List<BOReturnSubmitBean.UnitBean> listUnit = new ArrayList<>();

            for (UnitBean unitBean : item.unit) {
                if (!BigDecimalUtil.isZero(unitBean.give_num)) {
                    BOReturnSubmitBean.UnitBean tempBean = new BOReturnSubmitBean.UnitBean(unitBean.give_num, unitBean.give_price, unitBean.giveRemark, 2, unitBean.id, unitBean.unit_name);
                    listUnit.add(tempBean);
                }
            }

            goodsBean.unit = listUnit;

            if (listUnit.size() > 0) {
                listGoods.add(goodsBean);
            }
        }
        // Returns null instead of "[]" when nothing qualifies, which is what purChaseAddReturn
        // relies on to reject an empty order.
        if (listGoods.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(listGoods);
        }
        return null;
    }


    /**
     * Loads a saved return by id. On code 200 it rebuilds the goods lists and hands them to the
     * view.
     */
    public void getOrderInfo(int order_id) {

        getV().showLoadingDialog();

        ApiPurchaseWork.purChaseReturnDetail(order_id, new ApiSubscriber<NetResult<BOReturnDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BOReturnDetailBean> result) {
                getV().dismissLoadingDialog();
                BOReturnDetailBean data;
                if (result.code == 200) {
                    data = result.data;
                    initGoodsInfo(data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Sorts the detail lines into two lists: goods_type 1 goes to the regular list and any other
     * type goes to the gift list. Lines with no units are skipped. The units are copied into a new
     * list because the overload below removes entries as it consumes them, and the copy keeps
     * bean.goods_list whole for showData.
     */
    public void initGoodsInfo(BOReturnDetailBean bean) {

        List<BOReturnDetailBean.GoodsListBean> temp = bean.goods_list;
        ArrayList<Goods> listGoods = new ArrayList<>();
        ArrayList<Goods> listGiveGoods = new ArrayList<>();

        for (BOReturnDetailBean.GoodsListBean goItem : temp) {
            List<BOReturnDetailBean.GoodsListBean.UnitsBean> listUnit = goItem.units;

            if (listUnit != null && listUnit.size() > 0) {
                List<BOReturnDetailBean.GoodsListBean.UnitsBean> listTemp = new ArrayList<>();
                listTemp.addAll(listUnit);
                int type = goItem.goods_type;

                initGoodsInfo(goItem, listTemp, type, type == 1 ? listGoods : listGiveGoods);
            }
        }

        getV().showData(bean, listGoods, listGiveGoods);
    }

    //处理sel商品
    public final void initGoodsInfo(BOReturnDetailBean.GoodsListBean goItem, List<BOReturnDetailBean.GoodsListBean.UnitsBean>
            listTemp, int type, List<Goods> listGoods) {

        if (listTemp == null || listTemp.size() <= 0)
            return;
        try {
            BigDecimal totalSum = BigDecimal.ZERO;

            // Clearing greenDAO's identity scope makes the query return a new Goods instance.
            // Without it, a recursive call for a repeated unit could get back the entity that was
            // already filled in and added.
            DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();
            Goods curGoods = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where
                    (GoodsDao.Properties.Id.eq(goItem.goods_id)).unique();

            if (curGoods != null) {

                // For goods whose child items are tracked separately ("1"), the first child is
                // chosen by default when no child attribute is set yet.
                if (curGoods.is_child_Indep.equals("1")) {
                    if (curGoods.child != null && curGoods.child.size() > 0 && TextUtils.isEmpty(curGoods.goods_child_attr)) {
                        curGoods.goods_child_id = curGoods.child.get(0).id;
                        curGoods.goods_child_attr = curGoods.child.get(0).attr;
                    }
                }
            } else {
                curGoods = new Goods();
                curGoods.goods_name = goItem.goods_name;
                curGoods.id = goItem.goods_id;
                curGoods.specs = goItem.goods_specs;
            }

            // clearCount holds the id of the unit consumed last, not a count. It starts at 0, and
            // 0 never counts as a repeat.
            int clearCount = 0;
            boolean hasSameUnit = false;

            // When the stored goods already has units, line units are matched to them by id.
            // Matched lines are removed from listTemp, and unmatched lines stay in it without
            // setting hasSameUnit.
            if (curGoods.unit != null && curGoods.unit.size() > 0) {
                for (UnitBean bean : curGoods.unit) {
                    Iterator<BOReturnDetailBean.GoodsListBean.UnitsBean> iterator = listTemp.iterator();
                    while (iterator.hasNext()) {
                        BOReturnDetailBean.GoodsListBean.UnitsBean unitsBean = iterator.next();
                        // Trace with units A (id 7) and B (id 9) and lines A·5, A·3, B·2. For bean
                        // A, line A·5 is consumed and clearCount becomes 7. Line A·3 equals
                        // clearCount, so it is skipped and flags a repeat. For bean B, line B·2 is
                        // consumed. Line A·3 is left over for the recursive call.
                        if (bean.id.equals(unitsBean.goods_unit_id + "")) {

                            //如果两条unitId都是相同
                            if (clearCount == unitsBean.goods_unit_id && clearCount != 0) {
                                hasSameUnit = true;
                                continue;
                            }

                            clearCount = unitsBean.goods_unit_id;

                            // The line's goods_type is written to both type and give_type, so the
                            // same Goods works in either list.
                            curGoods.type = curGoods.give_type = goItem.goods_type;

                            bean.num = unitsBean.goods_num;
                            bean.give_num = unitsBean.goods_num;
                            bean.cost_price = unitsBean.goods_price;
                            bean.give_price = unitsBean.goods_price;

                            // The running total is the sum of num × cost_price over the consumed
                            // units. In the trace above it is 5·pA + 2·pB.
                            totalSum = BigDecimalUtil.add(totalSum, BigDecimalUtil.mul(bean.num, bean.cost_price));
                            iterator.remove();
                        }
                    }
                }
            } else {
                // Without stored units, UnitBeans are built straight from the line's unit id and
                // name, and the same rule for repeated ids applies.
                ArrayList<UnitBean> list = new ArrayList<>();
                Iterator<BOReturnDetailBean.GoodsListBean.UnitsBean> iterator = listTemp.iterator();
                while (iterator.hasNext()) {
                    BOReturnDetailBean.GoodsListBean.UnitsBean glUnit = iterator.next();

                    //如果两条unitId都是相同
                    if (clearCount == glUnit.goods_unit_id && clearCount != 0) {
                        hasSameUnit = true;
                        continue;
                    }

                    clearCount = glUnit.goods_unit_id;

                    UnitBean bean = new UnitBean();
                    bean.id = glUnit.goods_unit_id + "";
                    bean.unit_name = glUnit.goods_unit_name;
                    curGoods.type = curGoods.give_type = goItem.goods_type;

                    bean.num = glUnit.goods_num;
                    bean.give_num = glUnit.goods_num;
                    bean.cost_price = glUnit.goods_price;
                    bean.give_price = glUnit.goods_price;

                    totalSum = BigDecimalUtil.add(totalSum, BigDecimalUtil.mul(bean.num, bean.cost_price));
                    list.add(bean);
                    iterator.remove();
                }

                curGoods.unit = list;
            }

            // Stores the total as text formatted by BigDecimalUtil.toString2.
            curGoods.sum = BigDecimalUtil.toString2(totalSum);

            listGoods.add(curGoods);

            // 重复单位的剩余条目另建一条商品
            if (hasSameUnit) {
                // The recursion ends because each call removes at least the first line it
                // consumes, which leaves fewer entries for the next call.
                initGoodsInfo(goItem, listTemp, type, listGoods);
            }
        } catch (Exception e) {
            XLog.e("MSG", "异常-" + e.getMessage());
        }
    }

    /**
     * Voids a return by id. On success it shows a confirmation and calls invalidOk, which is the
     * same view callback used after a successful review.
     */
    public void purchaseReturnOut(int returnId) {
        getV().showLoadingDialog();

        ApiPurchaseWork.purchaseReturnOut(returnId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    getV().showMsg("采购退货单已作废");
                    getV().invalidOk();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
