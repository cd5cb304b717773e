/*
 * Drives an order entry screen: each method calls a network or local database source and hands the
 * result to the attached view through getV(), and every request is bound to the view's lifecycle.
 * Suppliers, warehouses, payment accounts and goods remarks go straight to the view. getGoodsInfo
 * instead writes prices and production dates into a Goods the caller already holds. On the way
 * out, buildGoods turns the edited sale and gift Goods lists into the JSON goods string that
 * purChaseAddBase or purChaseEdit sends. On the way in, getGoodsList and initGoods rebuild those
 * two lists from a saved order's lines, merging each line with its local Goods row.
 */
package com.bradelor.buyer.present;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.buyer.activity.BuyerOrderAddActivity;
import com.bradelor.buyer.bean.BOSubmitBean;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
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

public class BuyerOrderAddPresent extends XPresent<BuyerOrderAddActivity> {

    /**
     * Fetches stock and price data for one goods and writes it into the given Goods in place, so
     * the caller sees the change through its own reference and the view is not called on success.
     * Only the first returned record is read; a non-200 code or an empty list leaves the Goods
     * unchanged. isGift chooses whether the production date goes to createGiftDate or createDate,
     * and type is passed to the request as given.
     */
    public void getGoodsInfo(Goods good, int type, boolean isGift) {
        NetWork.getGoodsStockAndPrices(good.id, 0, type, 0,
                new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                        if (result.code == 200) {
                            if (result.data != null && result.data.size() > 0) {
                                GoodsStock goodsStock = result.data.get(0);

                                // The date is copied only when the record's goods id equals this
                                // Goods' id, but the unit prices below are copied whether or not
                                // the ids match.
                                if (goodsStock.goods_id.equals(good.id)) {
                                    if (isGift) {
                                        good.createGiftDate = goodsStock.production_date;
                                    } else {
                                        good.createDate = goodsStock.production_date;
                                    }
                                }

                                // Pairs each returned unit with every local unit that has the same
                                // unit id and the same unit type; local units with no partner keep
                                // their previous prices.
                                for (GoodsStock.UnitBean unit : goodsStock.unit) {
                                    for (UnitBean unitBean : good.unit) {
                                        //判断单位是否相等
                                        if (unit.unit_id.equals(unitBean.id) &&
                                                unit.unit_type == unitBean.unit_type) {

                                            unitBean.sell_price = unit.sell_price;
                                            unitBean.scheme_price = unit.scheme_price;
                                            unitBean.channel_price = unit.channel_price;
                                            unitBean.before_price = unit.last_price;
                                            unitBean.scheme_max_price = unit.scheme_max_price;
                                            unitBean.scheme_min_price = unit.scheme_min_price;
                                            unitBean.return_price = unit.return_price;
                                            // The purchase price and the gift price both start
                                            // from the same figure returned by
                                            // GoodsUtils.getCostPrice.
                                            unitBean.cost_price = GoodsUtils.getCostPrice(unit);
                                            unitBean.give_price = GoodsUtils.getCostPrice(unit);

                                            //上次进价 + 进价
                                            List<String> priceList = new ArrayList<>();
                                            // priceList always holds two entries in fixed order:
                                            // index 0 is the last cost price and index 1 is the
                                            // current cost price.
                                            priceList.add(unit.getCostLastPrice());
                                            priceList.add(unit.getCost_price());
                                            unitBean.priceList = priceList;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Searches suppliers by key and passes result.data to fillSupp unchanged, so the view may get
     * null; a failure or a non-200 code never reaches the view.
     */
    public void supplierIndex(String key) {
        NetWork.supplierIndex(1, -1, 0, key,
                new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
                    @Override
                    public void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NetResult<List<SupplierSetBean>> result) {
                        if (result.code == 200) {
                            List<SupplierSetBean> data = result.data;

                            getV().fillSupp(data);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * 获取仓库
     */
    public void getStockList() {
        // Only code 200 reaches depotList; any other code produces no call to the view.
        NetWork.getStockList(1,
                new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<StockBean>> result) {
                        if (result.code == 200) {
                            getV().depotList(result.data);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * 获取账户
     */
    public void cashSubjectAccount(String key, boolean show) {
        // The dialog is optional, but onNext dismisses it on every response, whether or not it was
        // shown.
        if (show) {
            getV().showLoadingDialog();
        }

        NetWork.cashSubjectAccount(key,
                new ApiSubscriber<NetResult<List<ApplyType>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<List<ApplyType>> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            List<ApplyType> data = result.data;
                            // A null list becomes an empty one, so fillAccount never gets null on
                            // success.
                            if (data == null) {
                                data = new ArrayList<>();
                            }

                            getV().fillAccount(data);
                        } else {
                            getV().showMsg(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * 采购单编辑
     */
    public void purChaseEdit(int id, String supplier_id, String order_money, String goods, String remark,
                             String order_sn, String after_money, String receipt_money,
                             String bank_id, String pay_type, String stock_id, String auth_salesman) {
        // The supplier is checked before the payment account, so when both are missing only the
        // supplier prompt appears; either failure returns before the dialog or the request starts.
        if (TextUtils.isEmpty(supplier_id)) {
            getV().showMsg("请选择供应商");
            return;
        }

        if (TextUtils.isEmpty(bank_id)) {
            getV().showMsg("请选择付款账户");
            return;
        }

        getV().showLoadingDialog();
        // Apart from the supplier and the account, no field is checked here; all of them go to the
        // request as given, with id naming the order to edit.
        ApiPurchaseWork.purChaseEditBase(id, supplier_id, order_money, goods, remark, order_sn, after_money,
                receipt_money, bank_id, pay_type, stock_id, auth_salesman,
                new ApiSubscriber<NetResult<BoAddOkBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<BoAddOkBean> result) {
                        getV().dismissLoadingDialog();
                        // The server message is shown on success and on failure alike; only code
                        // 200 calls addOk with the returned data.
                        getV().showMsg(result.message);
                        if (result.code == 200) {
                            getV().addOk(result.data);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Same checks and response handling as purChaseEdit, but it creates an order, passing
     * isMoreStock to the request in place of an order id.
     */
    public void purChaseAddBase(boolean isMoreStock, String supplier_id, String order_money, String goods, String remark,
                                String order_sn, String after_money, String receipt_money,
                                String bank_id, String pay_type, String stock_id, String auth_salesman) {
        if (TextUtils.isEmpty(supplier_id)) {
            getV().showMsg("请选择供应商");
            return;
        }

        if (TextUtils.isEmpty(bank_id)) {
            getV().showMsg("请选择付款账户");
            return;
        }

        getV().showLoadingDialog();
        ApiPurchaseWork.purChaseAddBase(isMoreStock, supplier_id, order_money, goods, remark, order_sn, after_money,
                receipt_money, bank_id, pay_type, stock_id, auth_salesman,
                new ApiSubscriber<NetResult<BoAddOkBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<BoAddOkBean> result) {
                        getV().dismissLoadingDialog();
                        getV().showMsg(result.message);
                        if (result.code == 200) {
                            getV().addOk(result.data);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Serializes the sale list and the gift list into one JSON array for the goods parameter of
     * the submit calls. The fourth BOSubmitBean argument tags sale entries 1 and gift entries 2.
     * It returns null when no unit in either list has a non-zero quantity.
     */
    public String buildGoods(List<Goods> goodsList, List<Goods> giftList) {
        List<BOSubmitBean> submitList = new ArrayList<>();
        for (Goods goods : goodsList) {
            BOSubmitBean submitBean = new BOSubmitBean(goods.id, goods.goods_name, goods.getSpecs(), 1);
            List<BOSubmitBean.UnitBean> unit = new ArrayList<>();
            for (UnitBean unitBean : goods.unit) {
                // Units at zero are dropped. For example, a goods with units of num 2 and 0
                // submits only the first unit, and a goods whose units are all zero is left out
                // entirely by the size check below.
                if (!BigDecimalUtil.isZero(unitBean.num)) {
                    unit.add(new BOSubmitBean.UnitBean(unitBean.num, unitBean.cost_price,
                            goods.createDate, unitBean.id, unitBean.unit_name, unitBean.remark));
                }
            }
            submitBean.unit = unit;
            if (unit.size() > 0)
                submitList.add(submitBean);
        }

        for (Goods goods : giftList) {
            BOSubmitBean submitBean = new BOSubmitBean(goods.id, goods.goods_name, goods.getSpecs(),2);
            List<BOSubmitBean.UnitBean> unit = new ArrayList<>();
            for (UnitBean unitBean : goods.unit) {
                // Gift units use give_num and are sent at price "0" whatever give_price holds.
                // Their production date falls back to the sale date when no gift date was set.
                if (!BigDecimalUtil.isZero(unitBean.give_num)) {
                    unit.add(new BOSubmitBean.UnitBean(unitBean.give_num, "0",
                            goods.createGiftDate != null ? goods.createGiftDate : goods.createDate,
                            unitBean.id, unitBean.unit_name, unitBean.giveRemark));
                }
            }
            submitBean.unit = unit;
            if (unit.size() > 0)
                submitList.add(submitBean);
        }

        // An empty result gives null rather than an empty JSON array, so callers must handle null.
        if (submitList.size() > 0)
            return GsonFactory.getSingletonGson().toJson(submitList);

        return null;
    }

    /**
     * Loads the preset goods remarks and passes them to the view only on code 200; the request
     * argument is sent as given.
     */
    public void getGoodsRemarks(){
        NetWork.getGoodsRemarks(11, new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsRemark>> result) {
                if (result.code == 200){
                    getV().initGoodsRemarks(result.data);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Rebuilds the sale and gift Goods lists from a saved order's lines and hands both to the
     * view's initGoods, passing two empty lists when goodsList is null. Each line is matched to
     * the local Goods row by goods_id, and when no row exists a Goods is built from the line
     * itself. When a line's units cannot all fit one Goods entry, for example because the same
     * unit is listed twice, initGoods splits the rest into further entries.
     */
    public void getGoodsList(Gson gson, List<BuyerOrderDetailBean.GoodsListBean> goodsList) {
        List<Goods> goodsListSale = new ArrayList<>();
        List<Goods> goodsListGift = new ArrayList<>();

        if (goodsList != null) {
            // The JSON round trip produces new line objects, so the iterator.remove calls below
            // empty the copies' units lists and not the caller's.
            goodsList = gson.fromJson(gson.toJson(goodsList),
                    new TypeToken<List<BuyerOrderDetailBean.GoodsListBean>>() {
                    }.getType());

            GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();

            for (BuyerOrderDetailBean.GoodsListBean goodsListBean : goodsList) {
                // detachAll clears greenDAO's identity scope, so the query loads a new Goods
                // instance instead of returning one that an earlier line with the same goods_id
                // already changed.
                goodsDao.detachAll();
                Goods good = goodsDao.queryBuilder().where(GoodsDao.Properties.Id.eq(goodsListBean.goods_id)).unique();
                List<BuyerOrderDetailBean.GoodsListBean.UnitsBean> unitsBeans = goodsListBean.units;

                int goods_type = goodsListBean.goods_type;
                // No local row exists, so the Goods and its units come only from the order line.
                if (good == null) {
                    good = new Goods();
                    good.goods_name = goodsListBean.goods_name;
                    good.specs = goodsListBean.goods_specs;
                    good.id = goodsListBean.goods_id;
                    good.goods_convert = goodsListBean.goods_unit_change;
                    ArrayList<UnitBean> unitBeans1 = new ArrayList<>();
                    if (unitsBeans != null) {
                        int idx = 1;
                        Iterator<BuyerOrderDetailBean.GoodsListBean.UnitsBean> iterator = unitsBeans.iterator();
                        BigDecimal sumPrice = BigDecimal.ZERO;
                        while (iterator.hasNext()) {
                            BuyerOrderDetailBean.GoodsListBean.UnitsBean unitsBean = iterator.next();
                            UnitBean unitBean = new UnitBean();
                            unitBean.id = unitsBean.unit_id;
                            // contains uses UnitBean equality. A unit equal to one already taken
                            // stays in the line's list for the next entry that initGoods builds.
                            // The first unit is always taken because this list starts empty.
                            if (!unitBeans1.contains(unitBean)) {
                                unitBean.unit_name = unitsBean.goods_unit_name;
                                // unit_type is numbered 1, 2, 3 and so on in the line's order.
                                unitBean.unit_type = idx;
                                // "had" marks a unit as already filled from the order; the
                                // local-row branch uses it to skip units that are already taken.
                                unitBean.custParam = "had";
                                // good.sum totals sum_money over the units taken for this entry
                                // only; for example, units of 10.5 and 4 give 14.5.
                                sumPrice = BigDecimalUtil.add(sumPrice, unitsBean.sum_money);
                                // goods_type 1 fills the purchase fields num, cost_price and
                                // remark; any other value fills the gift fields, which matches the
                                // list the Goods joins below.
                                if (goods_type == 1) {
                                    unitBean.cost_price = unitsBean.goods_price;
                                    unitBean.num = unitsBean.goods_num;
                                    unitBean.remark = goodsListBean.goods_remark;
                                } else {
                                    unitBean.give_price = unitsBean.goods_price;
                                    unitBean.give_num = unitsBean.goods_num;
                                    unitBean.giveRemark = goodsListBean.goods_remark;
                                }
                                iterator.remove();
                                unitBeans1.add(unitBean);
                                idx++;
                            }
                        }
                        good.unit = unitBeans1;
                        good.sum = BigDecimalUtil.toString(sumPrice);
                    }
                } else {
                    if (unitsBeans != null) {
                        ArrayList<UnitBean> unit = good.unit;
                        Iterator<BuyerOrderDetailBean.GoodsListBean.UnitsBean> iterator = unitsBeans.iterator();
                        BigDecimal sumPrice = BigDecimal.ZERO;
                        while (iterator.hasNext()) {
                            BuyerOrderDetailBean.GoodsListBean.UnitsBean unitsBean = iterator.next();
                            for (UnitBean unitBean : unit) {
                                // Matches on goods_unit_id and skips units already marked, so when
                                // a line lists the same unit twice only the first fills this
                                // Goods. For example, units [piece 3, piece 5] give this entry
                                // piece 3 and leave piece 5 for initGoods.
                                if (unitBean.id.equals(unitsBean.goods_unit_id) && TextUtils.isEmpty(unitBean.custParam)) {
                                    unitBean.custParam = "had";
                                    sumPrice = BigDecimalUtil.add(sumPrice, unitsBean.sum_money);
                                    if (goods_type == 1) {
                                        unitBean.cost_price = unitsBean.goods_price;
                                        unitBean.num = unitsBean.goods_num;
                                        unitBean.remark = goodsListBean.goods_remark;
                                    } else {
                                        unitBean.give_price = unitsBean.goods_price;
                                        unitBean.give_num = unitsBean.goods_num;
                                        unitBean.giveRemark = goodsListBean.goods_remark;
                                    }
                                    iterator.remove();
                                }
                            }
                        }
                        // The sum covers only the units matched in this pass.
                        good.sum = BigDecimalUtil.toString(sumPrice);
                    }
                }
                // Set after either branch, so the order's production date replaces any date loaded
                // from the local row.
                good.createDate = goodsListBean.goods_production_date;

                if(goods_type == 1) {
                    goodsListSale.add(good);
                }else{
                    goodsListGift.add(good);
                }

                // Units still left in the line mean another entry is needed for the same goods.
                if (unitsBeans != null && unitsBeans.size() > 0) {
                    initGoods(goodsListBean, goodsDao, goodsListSale, goodsListGift);
                }
            }
        }

        getV().initGoods(goodsListSale, goodsListGift);
    }

    /**
     * Builds one more Goods entry from the units still left in goodsListBean.units. It goes to the
     * sale list when goods_type is 1, otherwise to the gift list. Each call removes the units it
     * uses and calls itself again while any remain; a call that uses none adds nothing and stops.
     */
    public final void initGoods(BuyerOrderDetailBean.GoodsListBean goodsListBean, GoodsDao goodsDao, List<Goods> goodsListSale, List<Goods> goodsListGift) {
        // Loading again after detachAll gives this entry its own Goods and unit objects, so it
        // does not share the previous entry's.
        goodsDao.detachAll();
        Goods good = goodsDao.queryBuilder().where(GoodsDao.Properties.Id.eq(goodsListBean.goods_id)).unique();
        List<BuyerOrderDetailBean.GoodsListBean.UnitsBean> unitsBeans = goodsListBean.units;
        int goods_type = goodsListBean.goods_type;
        if (good == null) {
            good = new Goods();
            good.goods_name = goodsListBean.goods_name;
            good.specs = goodsListBean.goods_specs;
            good.id = goodsListBean.goods_id;
            good.goods_convert = goodsListBean.goods_unit_change;
            ArrayList<UnitBean> unitBeans = new ArrayList<>();
            if (unitsBeans != null) {
                int idx = 1;
                Iterator<BuyerOrderDetailBean.GoodsListBean.UnitsBean> iterator = unitsBeans.iterator();
                BigDecimal sumPrice = BigDecimal.ZERO;
                while (iterator.hasNext()) {
                    BuyerOrderDetailBean.GoodsListBean.UnitsBean unitsBean = iterator.next();
                    UnitBean unitBean = new UnitBean();
                    unitBean.id = unitsBean.unit_id;
                    if (!unitBeans.contains(unitBean)) {
                        unitBean.unit_name = unitsBean.goods_unit_name;
                        unitBean.unit_type = idx;
                        unitBean.custParam = "had";
                        sumPrice = BigDecimalUtil.add(sumPrice, unitsBean.sum_money);
                        if (goods_type == 1) {
                            unitBean.cost_price = unitsBean.goods_price;
                            unitBean.num = unitsBean.goods_num;
                            unitBean.remark = goodsListBean.goods_remark;
                        } else {
                            unitBean.give_price = unitsBean.goods_price;
                            unitBean.give_num = unitsBean.goods_num;
                            unitBean.giveRemark = goodsListBean.goods_remark;
                        }
                        iterator.remove();
                        unitBeans.add(unitBean);
                        idx++;
                    }
                }
                good.unit = unitBeans;
                good.sum = BigDecimalUtil.toString(sumPrice);
            }
        } else {
            if (unitsBeans != null) {
                BigDecimal sumPrice = BigDecimal.ZERO;
                ArrayList<UnitBean> unit = good.unit;
                // remaining holds the count before matching. If no unit is consumed, the method
                // returns without adding an entry, which ends the recursion when the leftover
                // units match no free local unit. The new-Goods branch always consumes at least
                // its first unit, so it ends as well.
                int remaining = unitsBeans.size();
                Iterator<BuyerOrderDetailBean.GoodsListBean.UnitsBean> iterator = unitsBeans.iterator();
                while (iterator.hasNext()) {
                    BuyerOrderDetailBean.GoodsListBean.UnitsBean unitsBean = iterator.next();
                    for (UnitBean unitBean : unit) {
                        if (unitBean.id.equals(unitsBean.goods_unit_id) && TextUtils.isEmpty(unitBean.custParam)) {
                            unitBean.custParam = "had";
                            sumPrice = BigDecimalUtil.add(sumPrice, unitsBean.sum_money);
                            if (goods_type == 1) {
                                unitBean.cost_price = unitsBean.goods_price;
                                unitBean.num = unitsBean.goods_num;
                                unitBean.remark = goodsListBean.goods_remark;
                            } else {
                                unitBean.give_price = unitsBean.goods_price;
                                unitBean.give_num = unitsBean.goods_num;
                                unitBean.giveRemark = goodsListBean.goods_remark;
                            }
                            iterator.remove();
                        }
                    }
                }
                // Overwrites sum with the total of the units taken in this call only.
                good.sum = BigDecimalUtil.toString(sumPrice);
                if (unitsBeans.size() == remaining) {
                    return;
                }
            }
        }
        // As in getGoodsList, the order's production date replaces the local one.
        good.createDate = goodsListBean.goods_production_date;

        if(goods_type == 1) {
            goodsListSale.add(good);
        }else{
            goodsListGift.add(good);
        }

        if (unitsBeans != null && unitsBeans.size() > 0) {
            initGoods(goodsListBean, goodsDao, goodsListSale, goodsListGift);
        }
    }
}
