/*
 * Presenter for the purchase-order check screen. It fetches stock and prices, suppliers, depots,
 * cash accounts and goods remarks, and sends the check and void requests; each result is handed
 * back to the BuyerOrderCheckActivity view. purChaseDetail turns a server order into two lists of
 * Goods, one for purchased lines and one for gift lines. It first merges the order into locally
 * stored goods, or builds new ones, and initGoods adds more entries for any units still left.
 * buildGoods goes the other way and turns those two lists back into the JSON goods payload used
 * when the check is submitted.
 */
package com.bradelor.buyer.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.buyer.activity.BuyerOrderCheckActivity;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.buyer.bean.CheckGoodsBean;
import com.bradelor.buyer.bean.CheckOKBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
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

/**
 * Every request passes getV().bindToLifecycle(), so its callbacks are tied to the activity's
 * lifecycle and only touch the view through getV().
 */
public class BuyerOrderCheckPresent extends XPresent<BuyerOrderCheckActivity> {

    /**
     * Fills good in place with production date and per-unit prices from the stock lookup; type is
     * forwarded as the lookup's third argument, and isGift decides whether createGiftDate or
     * createDate receives the date.
     */
    public void getGoodsInfo(Goods good, int type, final boolean isGift) {
        NetWork.getGoodsStockAndPrices(good.id, 0, type, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {

                        // Only the first stock record of the response is read; any further records
                        // are ignored.
                        GoodsStock stock = result.data.get(0);
                        // The date is copied only when the record belongs to this goods id, but
                        // the price copy below runs whether or not the ids match.
                        if (stock.goods_id.equals(good.id)) {
                            if (isGift) {
                                good.createGiftDate = stock.production_date;

                            } else
                                good.createDate = stock.production_date;
                        }
                        // A unit is updated only when both its id and its unit_type match the
                        // stock unit, so the same unit id under a different unit type is left
                        // unchanged.
                        for (GoodsStock.UnitBean unitgoods : stock.unit) {
                            for (UnitBean unit : good.unit) {
                                if (unitgoods.unit_id.equals(unit.id) && unitgoods.unit_type == unit.unit_type) {
                                    unit.sell_price = unitgoods.sell_price;
                                    unit.scheme_price = unitgoods.scheme_price;
                                    unit.channel_price = unitgoods.channel_price;
                                    unit.before_price = unitgoods.last_price;
                                    unit.scheme_max_price = unitgoods.scheme_max_price;
                                    unit.scheme_min_price = unitgoods.scheme_min_price;
                                    unit.return_price = unitgoods.return_price;
                                    // Purchase and gift prices both start from the same cost price
                                    // computed by GoodsUtils; the user can change them
                                    // independently later.
                                    unit.cost_price = GoodsUtils.getCostPrice(unitgoods);
                                    unit.give_price = GoodsUtils.getCostPrice(unitgoods);
                                    // priceList always holds two entries in this order: the last
                                    // cost price first, then the current cost price.
                                    List<String> list = new ArrayList<>();
                                    list.add(unitgoods.getCostLastPrice());
                                    list.add(unitgoods.getCost_price());
                                    unit.priceList = list;
                                }

                            }
                        }
                    }

                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Network failures and non-200 codes are ignored here, so the view gets no callback; on 200
     * the data list goes to fillSupp as received, which may be null.
     */
    public void supplierIndex(String keywords) {
        NetWork.supplierIndex(1, -1, 0, keywords, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> netResult) {
                if (netResult.code == 200) {
                    List<SupplierSetBean> list = netResult.data;

                    getV().fillSupp(list);
                }

            }
        }, getV().bindToLifecycle());

    }

    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> listNetResult) {
                if (listNetResult.code == 200) {
                    getV().depotList(listNetResult.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * showDialog only controls whether a loading dialog is opened before the request.
     */
    public void cashSubjectAccount(String keywords, boolean showDialog) {
        if (showDialog)
            getV().showLoadingDialog();
        NetWork.cashSubjectAccount(keywords, new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> listNetResult) {
                // The dialog is dismissed on every response, including when showDialog was false
                // and no dialog was opened.
                getV().dismissLoadingDialog();
                if (listNetResult.code == 200) {
                    List<ApplyType> list = listNetResult.data;
                    // A null list is replaced with an empty one, so fillAccount always receives a
                    // non-null list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    getV().fillAccount(list);
                } else {
                    getV().showMsg(listNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Submits the check for the order identified by orderId and orderCode, with outType passed
     * through unchanged; a loading dialog covers the request.
     */
    public void purChaseAddBase(String orderId, String orderCode, String outType) {
        getV().showLoadingDialog();
        ApiPurchaseWork.checkBuyOrder(orderId, orderCode, outType, new ApiSubscriber<NetResult<CheckOKBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CheckOKBean> result) {
                getV().dismissLoadingDialog();
                // The server message is shown for every response code; only a 200 code also passes
                // the result data to addOk.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().addOk(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Flattens both lists into one list of CheckGoodsBean, one entry per unit with a non-zero
     * quantity. Purchased units are tagged goods_type "1" and use num, cost_price and remark; gift
     * units are tagged "2" and use give_num, give_price and giveRemark. A Goods appearing in both
     * lists can therefore yield entries of both types.
     */
    public String buildGoods(List<Goods> goodList, List<Goods> giftList) {
        List<CheckGoodsBean> goodsBeanList = new ArrayList<>();
        for (Goods goods : goodList) {
            for (UnitBean unit : goods.unit) {
                // A unit with a zero purchase quantity produces no entry; for example, a goods
                // with units of num 0 and 3 yields a single entry for the second unit.
                if (BigDecimalUtil.isZero(unit.num)) {
                    continue;
                }
                CheckGoodsBean checkGoodsBean = new CheckGoodsBean();

                // The goods code follows the unit level: unit_type 1 takes sml_code, 2 takes
                // snd_code, and any other value, 0 included, takes frist_code.
                switch (unit.unit_type) {
                    case 1:
                        checkGoodsBean.goods_code = goods.sml_code;
                        break;
                    case 2:
                        checkGoodsBean.goods_code = goods.snd_code;
                        break;
                    default:
                        checkGoodsBean.goods_code = goods.frist_code;
                        break;
                }
                checkGoodsBean.goods_id = goods.id;
                checkGoodsBean.goods_specs = goods.specs;
                checkGoodsBean.goods_type = "1";

                checkGoodsBean.goods_price = unit.cost_price;
                checkGoodsBean.goods_name = goods.goods_name;
                checkGoodsBean.goods_num = unit.num;
                checkGoodsBean.goods_production_date = goods.createDate;
                checkGoodsBean.goods_uint_change = goods.goods_convert;
                checkGoodsBean.remark = unit.remark;
                checkGoodsBean.unit_id = unit.id;
                checkGoodsBean.unit_name = unit.unit_name;
                goodsBeanList.add(checkGoodsBean);
            }

        }
        // Same mapping as the purchase loop, but it skips units whose give_num is zero, not units
        // whose num is zero.
        for (Goods goods : giftList) {
            for (UnitBean unit : goods.unit) {
                if (BigDecimalUtil.isZero(unit.give_num)) {
                    continue;
                }

                CheckGoodsBean checkGoodsBean = new CheckGoodsBean();

                switch (unit.unit_type) {
                    case 1:
                        checkGoodsBean.goods_code = goods.sml_code;
                        break;
                    case 2:
                        checkGoodsBean.goods_code = goods.snd_code;
                        break;
                    default:
                        checkGoodsBean.goods_code = goods.frist_code;
                        break;
                }
                checkGoodsBean.goods_id = goods.id;
                checkGoodsBean.goods_specs = goods.specs;
                checkGoodsBean.goods_type = "2";

                checkGoodsBean.goods_price = unit.give_price;
                checkGoodsBean.goods_name = goods.goods_name;
                checkGoodsBean.goods_num = unit.give_num;
                // Gifts use the gift-specific date when getGoodsInfo has set one, and otherwise
                // fall back to the purchase production date.
                checkGoodsBean.goods_production_date = goods.createGiftDate != null ? goods.createGiftDate : goods.createDate;
                checkGoodsBean.goods_uint_change = goods.goods_convert;
                checkGoodsBean.remark = unit.giveRemark;
                checkGoodsBean.unit_id = unit.id;
                checkGoodsBean.unit_name = unit.unit_name;

                goodsBeanList.add(checkGoodsBean);
            }

        }
        // Returns null instead of an empty JSON array when every unit had zero quantity or both
        // lists were empty.
        if (goodsBeanList.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(goodsBeanList);
        }
        return null;
    }

    public void getGoodsRemarks() {
        // On success the remark list goes to initGoodsRemarks as received; a non-200 response
        // produces no callback.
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
     * Voids the purchase order; on success a fixed voided-order message is shown and invalidOk is
     * called, otherwise the server message is shown.
     */
    public void purchaseBaseOut(int purchase_id) {
        getV().showLoadingDialog();
        ApiPurchaseWork.purchaseCheckOut(purchase_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    getV().showMsg("采购单已作废");
                    getV().invalidOk();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads an unchecked order and rebuilds the goods and gift lists the screen edits. With
     * isEdit, lines whose goods exist locally are merged into the stored Goods and its unit list;
     * every other line gets a new Goods built only from the response. Each units list in the
     * response is consumed in place: a unit is removed once it has been placed.
     */
    public void purChaseDetail(int purchase_id, boolean isEdit) {
        getV().showLoadingDialog();
        ApiPurchaseWork.getUncheckOrderDetail(purchase_id, new ApiSubscriber<NetResult<BuyerOrderDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BuyerOrderDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {

                    BuyerOrderDetailBean data = result.data;
                    List<Goods> goodList = new ArrayList<>();
                    List<Goods> giftList = new ArrayList<>();

                    // With no goods_list the view still receives initGoods, with two empty lists.
                    if (data.goods_list != null) {

                        GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();

                        for (BuyerOrderDetailBean.GoodsListBean good : data.goods_list) {
                            // The cache is cleared before each query so that unique() returns a
                            // fresh Goods instance. Without this, two order lines for the same
                            // goods id would share one object, and the custParam marks and
                            // quantities set for one line would show up in the other.
                            dao.detachAll();
                            Goods goods = dao.queryBuilder().where(GoodsDao.Properties.Id.eq(good.goods_id)).unique();
                            List<BuyerOrderDetailBean.GoodsListBean.UnitsBean> units = good.units;
                            int goods_type = good.goods_type;
                            // Edit mode with a local match keeps the stored unit list, including
                            // its unit_type values, and only overwrites the price, quantity and
                            // remark of the units named in the order.
                            if (isEdit && goods != null) {
                                if (units != null) {
                                    ArrayList<UnitBean> list = goods.unit;
                                    Iterator<BuyerOrderDetailBean.GoodsListBean.UnitsBean> itea = units.iterator();
                                    BigDecimal bigDecimal = BigDecimal.ZERO;

                                    while (itea.hasNext()) {
                                        BuyerOrderDetailBean.GoodsListBean.UnitsBean unitBean = itea.next();
                                        for (UnitBean unit : list) {
                                            // custParam marks a local unit as already filled
                                            // during this pass. A second response unit with the
                                            // same id is therefore not written over the first and
                                            // stays in units for initGoods.
                                            if (unit.id.equals(unitBean.unit_id) && TextUtils.isEmpty(unit.custParam)) {

                                                //防重复
                                                unit.custParam = "had";
                                                bigDecimal = BigDecimalUtil.add(bigDecimal, unitBean.sum_money);

                                                if (goods_type == 1) {
                                                    unit.cost_price = unitBean.goods_price;
                                                    unit.num = unitBean.goods_num;
                                                    unit.remark = good.goods_remark;
                                                } else {
                                                    unit.give_price = unitBean.goods_price;
                                                    unit.give_num = unitBean.goods_num;
                                                    unit.giveRemark = good.goods_remark;
                                                }

                                                // Removing the placed unit from the response list is
                                                // what lets the leftover check below, and initGoods,
                                                // see only the units that are still unplaced.
                                                itea.remove();
                                            }

                                        }

                                    }
                                    goods.sum = BigDecimalUtil.toString(bigDecimal);
                                }
                            } else {
                                // Reached without edit mode, or when the goods is not stored
                                // locally; the entry is built only from the response fields.
                                goods = new Goods();
                                goods.goods_name = good.goods_name;
                                goods.specs = good.goods_specs;
                                goods.id = good.goods_id;
                                goods.goods_convert = good.goods_unit_change;
                                ArrayList<UnitBean> list = new ArrayList<>();

                                if (units != null) {


                                    Iterator<BuyerOrderDetailBean.GoodsListBean.UnitsBean> itea = units.iterator();
                                    BigDecimal bigDecimal = BigDecimal.ZERO;
                                    // New units are numbered 1, 2, 3 in order of first appearance.
                                    // These numbers later drive the goods code choice in
                                    // buildGoods.
                                    int i = 1;
                                    while (itea.hasNext()) {
                                        BuyerOrderDetailBean.GoodsListBean.UnitsBean unitBean = itea.next();

                                        UnitBean unit = new UnitBean();
                                        // The new UnitBean carries only its id when tested with
                                        // list.contains. A unit that contains already reports as
                                        // present is not placed and is left in units for a later
                                        // entry.
                                        unit.id = unitBean.unit_id;
                                        //多条数据 同单位只取第一条
                                        if (!list.contains(unit)) {
                                            unit.unit_name = unitBean.goods_unit_name;
                                            unit.unit_type = i;
                                            unit.custParam = "had";

                                            bigDecimal = BigDecimalUtil.add(bigDecimal, unitBean.sum_money);

                                            if (goods_type == 1) {
                                                unit.cost_price = unitBean.goods_price;
                                                unit.num = unitBean.goods_num;
                                                unit.remark = good.goods_remark;
                                            } else {
                                                unit.give_price = unitBean.goods_price;
                                                unit.give_num = unitBean.goods_num;
                                                unit.giveRemark = good.goods_remark;
                                            }
                                            itea.remove();
                                            list.add(unit);
                                            i++;
                                        }

                                    }
                                    goods.unit = list;
                                    goods.sum = BigDecimalUtil.toString(bigDecimal);
                                }
                            }
                            // The production date of the order line is set on every entry,
                            // whichever branch built it.
                            goods.createDate = good.goods_production_date;

                            // goods_type 1 marks a purchased line; any other value sends the entry
                            // to the gift list.
                            if (goods_type == 1) {

                                goodList.add(goods);
                            } else {

                                giftList.add(goods);
                            }

                            // If units remain, the same order line is split further. For example,
                            // with units [A, B, A], where contains reports the second A as
                            // present: A becomes unit_type 1, B becomes unit_type 2, and initGoods
                            // then makes a second entry for the remaining A.
                            if (units != null && units.size() > 0) {
                                //剩余单位再处理一次
                                initGoods(good, dao, goodList, giftList);

                            }


                        }
                    }
                    // By this point each data.goods_list entry's units has been emptied of every
                    // unit that was placed, so the view sees the reduced lists.
                    getV().initGoods(goodList, giftList, data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Places the remaining units of one order line into a new Goods entry, then calls itself while
     * units remain and this call placed at least one. Each call adds one entry to goodList or
     * giftList, depending on goods_type.
     */
    public final void initGoods(BuyerOrderDetailBean.GoodsListBean good, GoodsDao dao, List<Goods> goodList, List<Goods> giftList) {
        // As in purChaseDetail, this gives each leftover entry its own Goods instance, separate
        // from the entries already built for the same goods id.
        dao.detachAll();
        Goods goods = dao.queryBuilder().where(GoodsDao.Properties.Id.eq(good.goods_id)).unique();
        List<BuyerOrderDetailBean.GoodsListBean.UnitsBean> units = good.units;
        int goods_type = good.goods_type;
        // The unit count before this pass is compared at the end to see whether this call placed
        // anything.
        int before = units == null ? 0 : units.size();
        // Unlike the main loop, this branch is chosen only by whether the goods is stored locally;
        // isEdit is not consulted here.
        if (goods == null) {
            goods = new Goods();
            goods.goods_name = good.goods_name;
            goods.specs = good.goods_specs;
            goods.id = good.goods_id;
            goods.goods_convert = good.goods_unit_change;
            ArrayList<UnitBean> list = new ArrayList<>();

            if (units != null) {

                Iterator<BuyerOrderDetailBean.GoodsListBean.UnitsBean> itea = units.iterator();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                int i = 1;
                while (itea.hasNext()) {
                    BuyerOrderDetailBean.GoodsListBean.UnitsBean unitBean = itea.next();

                    UnitBean unit = new UnitBean();
                    unit.id = unitBean.unit_id;
                    //多条数据 同单位只取第一条
                    if (!list.contains(unit)) {
                        unit.unit_name = unitBean.goods_unit_name;
                        unit.unit_type = i;
                        unit.custParam = "had";

                        bigDecimal = BigDecimalUtil.add(bigDecimal, unitBean.sum_money);

                        if (goods_type == 1) {
                            unit.cost_price = unitBean.goods_price;
                            unit.num = unitBean.goods_num;
                            unit.remark = good.goods_remark;
                        } else {
                            unit.give_price = unitBean.goods_price;
                            unit.give_num = unitBean.goods_num;
                            unit.giveRemark = good.goods_remark;
                        }
                        itea.remove();
                        list.add(unit);
                        i++;
                    }

                }
                goods.unit = list;
                goods.sum = BigDecimalUtil.toString(bigDecimal);
            }
        } else {

            // A stored Goods keeps its own unit list; only units whose id matches a remaining
            // response unit, and whose custParam is still empty, are filled in.
            if (units != null) {
                BigDecimal bigDecimal = BigDecimal.ZERO;
                ArrayList<UnitBean> list = goods.unit;

                Iterator<BuyerOrderDetailBean.GoodsListBean.UnitsBean> itea = units.iterator();
                while (itea.hasNext()) {
                    BuyerOrderDetailBean.GoodsListBean.UnitsBean unitBean = itea.next();
                    for (UnitBean unit : list) {
                        if (unit.id.equals(unitBean.unit_id) && TextUtils.isEmpty(unit.custParam)) {
                            //防重复
                            unit.custParam = "had";

                            bigDecimal = BigDecimalUtil.add(bigDecimal, unitBean.sum_money);
                            if (goods_type == 1) {
                                unit.cost_price = unitBean.goods_price;
                                unit.num = unitBean.goods_num;
                                unit.remark = good.goods_remark;
                            } else {
                                unit.give_price = unitBean.goods_price;
                                unit.give_num = unitBean.goods_num;
                                unit.giveRemark = good.goods_remark;
                            }
                            itea.remove();
                        }

                    }

                }
                goods.sum = BigDecimalUtil.toString(bigDecimal);
            }
        }

        goods.createDate = good.goods_production_date;

        if (goods_type == 1) {

            goodList.add(goods);
        } else {

            giftList.add(goods);
        }
        // The call recurses only if units remain and this pass shrank the list. A pass that places
        // nothing stops the recursion, although its entry has already been added.
        if (units != null && units.size() > 0 && units.size() < before) {
            initGoods(good, dao, goodList, giftList);
        }
    }
}
