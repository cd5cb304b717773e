/*
 * Presenter behind the purchase stock-in screen: it fetches prices, suppliers, depots, accounts
 * and remark presets over the network and hands each result to the view through getV(). It also
 * turns an existing purchase order into editable goods lists and back into a JSON payload. Loading
 * an order starts at getGoodsList, which builds normal and gift Goods from the local goods table
 * plus the order lines. It then calls the multi-goods getGoodsInfo to refresh unit prices, which
 * pushes the lists to the view and only then requests suppliers. Unit objects get custParam set to
 * "had" once an order line has been applied to them, a marker shared by those loops and
 * getBigDecimal.
 */
package com.bradelor.buyer.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.buyer.activity.BuyerOrderInAddActivity;
import com.bradelor.buyer.bean.BuyerInBean;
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
import com.bradelor.sale.SaleUtils;
import com.bradelor.setting.bean.SupplierSetBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//采购入库
public class BuyerOrderInAddPresent extends XPresent<BuyerOrderInAddActivity> {
    /**
     * Refreshes one goods item in place from the first stock record returned for it in the given
     * depot; the result lives only in the mutated good object, as nothing reaches the view on
     * success. The production date is copied only when that record's goods_id equals good.id. Unit
     * prices are copied for every unit whose id and unit_type both match, independent of that
     * goods_id check.
     */
    public void getGoodsInfo(Goods good, int depotId, boolean isScan) {
        NetWork.getGoodsStockAndPrices(good.id, 0, depotId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                // A network failure only shows a message; the good keeps its previous dates and
                // prices.
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        // Only the first record is read, even when several come back.
                        GoodsStock val = result.data.get(0);
                        if (val.goods_id.equals(good.id)) {
                            // isScan decides which date is filled: true writes createGiftDate,
                            // which buildGoods prefers for gift rows; false writes createDate.
                            if (isScan) {
                                good.createGiftDate = val.production_date;
                            } else {
                                good.createDate = val.production_date;
                            }
                        }
                        // Each stock unit is compared with each of the good's units; a unit with
                        // no counterpart keeps its old prices.
                        for (GoodsStock.UnitBean unit : val.unit) {
                            for (com.bradelor.goods.bean.UnitBean unitBean : good.unit) {
                                if (unit.unit_id.equals(unitBean.id) && unit.unit_type == unitBean.unit_type) {
                                    unitBean.sell_price = unit.sell_price;
                                    unitBean.scheme_price = unit.scheme_price;
                                    unitBean.channel_price = unit.channel_price;
                                    unitBean.before_price = unit.last_price;

                                    unitBean.scheme_max_price = unit.scheme_max_price;
                                    unitBean.scheme_min_price = unit.scheme_min_price;

                                    unitBean.return_price=unit.return_price;
                                    // Cost and gift price start from the same computed cost price,
                                    // so a gift line defaults to the purchase cost.
                                    unitBean.cost_price = GoodsUtils.getCostPrice(unit);//成本价
                                    unitBean.give_price = GoodsUtils.getCostPrice(unit);//赠价格

                                    // priceList always holds two entries in this order: the last
                                    // purchase cost first, then the cost price. A fresh list
                                    // replaces any earlier one.
                                    List<String> priceList = new ArrayList<>();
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
     * 获取采购单中商品的价格
     */
    public void getGoodsInfo(BuyerInBean bean, String goodId, int depotId, List<Goods> goods_list, List<Goods> gift_list) {
        // goodId may hold several ids joined by commas, as built in getGoodsList. Every returned
        // stock record is matched against every unit of every goods in goods_list by unit id and
        // unit_type only, with no goods-id check. gift_list is not repriced here; it is only
        // passed on to the view.
        NetWork.getGoodsStockAndPrices(goodId, 0, depotId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                // On failure initGoods is never called on the view, so the lines built in
                // getGoodsList are not shown.
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                // Other codes or empty data skip the price copy but still fall through to the view
                // update below.
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        List<String> priceList;
                        for (GoodsStock stock : result.data) {
                            for (Goods good : goods_list) {
                                for (UnitBean unitBean : good.unit) {
                                    for (GoodsStock.UnitBean unit : stock.unit) {
                                        if (unit.unit_id.equals(unitBean.id) && unit.unit_type == unitBean.unit_type) {
                                            unitBean.sell_price = unit.sell_price;
                                            unitBean.scheme_price = unit.scheme_price;
                                            unitBean.channel_price = unit.channel_price;
                                            unitBean.before_price = unit.last_price;

                                            unitBean.scheme_max_price = unit.scheme_max_price;
                                            unitBean.scheme_min_price = unit.scheme_min_price;

                                            unitBean.return_price=unit.return_price;
                                            // Only blank cost prices are filled, so prices already
                                            // taken from the order lines in getGoodsList or
                                            // initGoods win over the server's cost price. The line
                                            // total grows only in this case. Example: num 2 and a
                                            // computed cost 3.5 add 7 to good.sum, so a sum of 10
                                            // becomes 17.
                                            if (TextUtils.isEmpty(unitBean.cost_price)) {
                                                unitBean.cost_price = GoodsUtils.getCostPrice(unit);//成本价
                                                unitBean.give_price = GoodsUtils.getCostPrice(unit);//赠价格
                                                //计算总额
                                                if (!TextUtils.isEmpty(unitBean.num)) {
                                                    BigDecimal bd = BigDecimalUtil.mul(unitBean.num, unitBean.cost_price);
                                                    BigDecimal add = BigDecimalUtil.add(bd, good.sum);
                                                    good.sum = BigDecimalUtil.toString(add);
                                                }
                                            }
                                            // A new list per match, so units never share one
                                            // priceList instance.
                                            priceList = new ArrayList<>();
                                            priceList.add(unit.getCostLastPrice());//最后一次的采购价
                                            priceList.add(unit.getCost_price());//成本价

                                            unitBean.priceList = priceList;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached for any response code, so the view always receives the lists after a
                // response; the supplier list is requested only after the goods are handed over.
                getV().initGoods(bean, goods_list, gift_list);

                supplierIndex(null);
            }
        }, getV().bindToLifecycle());
    }

    //采购供应商
    public void supplierIndex(String supp_id) {
        // Passes supp_id through to the supplier request; getGoodsInfo calls it with null.
        // Failures are ignored silently, and on code 200 result.data goes to fillSupp without a
        // null check.
        NetWork.supplierIndex(1, -1, 0, supp_id,new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> result) {
                if (result.code == 200) {
                    List<SupplierSetBean> supps = result.data;
                    getV().fillSupp(supps);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fetches the depot list and passes it to depotList on code 200; other codes are dropped
     * without a message.
     */
    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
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
     * isShow only controls whether the loading dialog is opened; the response path dismisses it
     * either way.
     */
    public void cashSubjectAccount(String subject,boolean isShow) {
        if (isShow)
            getV().showLoadingDialog();

        NetWork.cashSubjectAccount(subject, new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<ApplyType> list = result.data;
                    // A null account list is replaced with an empty one, so fillAccount always
                    // receives a list.
                    if (list == null) list = new ArrayList<>();
                    getV().fillAccount(list);
                }else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Posts the order JSON from buildGoods together with the supplier and order date.
     */
    public void addBuyInOrder(String json, String supp_id, String order_date) {
        getV().showLoadingDialog();
        ApiPurchaseWork.addBuyInOrder(json, supp_id, order_date, new ApiSubscriber<NetResult<CheckOKBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CheckOKBean> result) {
                getV().dismissLoadingDialog();
                // The server message is shown for every response, success or not.
                getV().showMsg(result.message);
                // addOk receives the returned CheckOKBean only on code 200.
                if (result.code == 200) {
                    getV().addOk(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Flattens the normal and gift lists into CheckGoodsBean rows and serialises them with the
     * shared Gson instance. One row is produced per unit with a non-zero quantity: num for goods
     * lines, give_num for gift lines. When no row qualifies it returns null rather than an empty
     * JSON array, so an empty order is signalled by null.
     */
    public String buildGoods(List<Goods> goodsBeans, List<Goods> giftList) {
        List<CheckGoodsBean> checkGoodsBeans = new ArrayList<>();
        CheckGoodsBean goodsBean;
        for (Goods goods : goodsBeans) {
            for (UnitBean unit : goods.unit) {
                if (!BigDecimalUtil.isZero(unit.num)) {
                    goodsBean = new CheckGoodsBean();
                    // unit_type picks which of the goods' three codes is sent: 1 gives sml_code, 2
                    // gives snd_code, any other value frist_code.
                    switch (unit.unit_type) {
                        case 1:
                            goodsBean.goods_code = goods.sml_code;
                            break;
                        case 2:
                            goodsBean.goods_code = goods.snd_code;
                            break;
                        default:
                            goodsBean.goods_code = goods.frist_code;
                            break;
                    }

                    goodsBean.goods_id = goods.id;
                    goodsBean.goods_specs = goods.specs;
                    // Type "1" marks a normal line priced at cost_price; gift rows below use "2"
                    // with give_price.
                    goodsBean.goods_type = "1";
                    goodsBean.goods_price = unit.cost_price;
                    goodsBean.goods_name = goods.goods_name;
                    goodsBean.goods_num = unit.num;
                    goodsBean.goods_production_date = goods.createDate;
                    goodsBean.goods_uint_change = goods.goods_convert;
                    goodsBean.remark = unit.remark;
                    goodsBean.unit_id = unit.id;
                    goodsBean.unit_name = unit.unit_name;
                    checkGoodsBeans.add(goodsBean);
                }
            }
        }

        for (Goods goods : giftList) {
            for (UnitBean unit : goods.unit) {
                // Gift rows are filtered on give_num rather than num, so a unit can be sent as a
                // gift even when its normal quantity is zero.
                if (!BigDecimalUtil.isZero(unit.give_num)) {
                    goodsBean = new CheckGoodsBean();
                    switch (unit.unit_type) {
                        case 1:
                            goodsBean.goods_code = goods.sml_code;
                            break;
                        case 2:
                            goodsBean.goods_code = goods.snd_code;
                            break;
                        default:
                            goodsBean.goods_code = goods.frist_code;
                            break;
                    }

                    goodsBean.goods_id = goods.id;
                    goodsBean.goods_specs = goods.specs;
                    goodsBean.goods_type = "2";
                    goodsBean.goods_price = unit.give_price;
                    goodsBean.goods_name = goods.goods_name;
                    goodsBean.goods_num = unit.give_num;
                    // The gift date falls back to createDate when no separate gift date was set,
                    // for example when getGoodsInfo was never called with isScan true.
                    goodsBean.goods_production_date = goods.createGiftDate != null ? goods.createGiftDate : goods.createDate;
                    goodsBean.goods_uint_change = goods.goods_convert;
                    goodsBean.remark = unit.giveRemark;
                    goodsBean.unit_id = unit.id;
                    goodsBean.unit_name = unit.unit_name;
                    checkGoodsBeans.add(goodsBean);
                }
            }
        }
        if (checkGoodsBeans.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(checkGoodsBeans);
        } else {
            return null;
        }
    }

    /**
     * Loads remark presets and forwards them to initGoodsRemarks on code 200; other codes are
     * dropped.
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
     * Builds one more Goods entry for an order line whose units list still holds entries after an
     * earlier pass. It repeats the loop body of getGoodsList, except that leftover units are not
     * totalled with getBigDecimal. Each pass removes the order units it applies, and the method
     * calls itself while any remain, so one order line can yield several Goods objects in
     * goodsList or giftList.
     */
    public final void initGoods(GoodsDao dao, BuyerInBean.GoodsListBean goodsListBean, List<Goods> goodsList, List<Goods> giftList) {
        // Detaching all cached entities makes the greenDAO query return a new Goods instance
        // instead of the one handed out before, so each list entry gets its own unit objects and
        // custParam markers.
        dao.detachAll();
        // unique() yields null when the goods is absent from the local table, which leads to
        // building it from the order line.
        Goods find_goods = dao.queryBuilder().where(GoodsDao.Properties.Id.eq(goodsListBean.goods_id)).unique();
        List<BuyerInBean.UnitBean> units = goodsListBean.units;
        int goods_type = goodsListBean.goods_type;

        Goods goods;
        if (find_goods == null) {
            //生成对应的商品信息
            goods = new Goods();
            goods.goods_name = goodsListBean.goods_name;
            goods.specs = goodsListBean.goods_specs;
            goods.id = goodsListBean.goods_id;
            goods.goods_convert = goodsListBean.goods_unit_change;
            goods.left_num = goodsListBean.goods_depotin_leftnum;
            UnitBean goodUnit;
            ArrayList<UnitBean> goodUnits = new ArrayList<>();
            List<BuyerInBean.UnitArr> units_arr = goodsListBean.units_arr;
            // units_arr lists the units of the goods, units only the priced entries of this order
            // line. A single iterator over units is created before the loop and advanced inside
            // it, and matched entries are removed from the order line itself.
            if (units != null) {
                Iterator<BuyerInBean.UnitBean> iterator = units.iterator();
                BigDecimal sumAll = BigDecimal.ZERO;
                BigDecimal bd;
                for (BuyerInBean.UnitArr unit : units_arr) {
                    goodUnit = new UnitBean();
                    goodUnit.id = unit.id;
                    goodUnit.unit_type = unit.unit_type;
                    goodUnit.goods_cv = unit.goods_cv;
                    goodUnit.unit_name = unit.unit_name;

                    BuyerInBean.UnitBean unitBean;
                    while (iterator.hasNext()) {
                        unitBean = iterator.next();
                        // A match copies price and remark into the cost fields for goods_type 1
                        // and into the gift fields otherwise, and sets custParam to "had".
                        if (!goodUnits.contains(goodUnit) && goodUnit.id.equals(unitBean.unit_id)) {
                            goodUnit.custParam = "had";
                            if (goods_type == 1) {//正常条码
                                goodUnit.cost_price = unitBean.goods_price;
                                goodUnit.remark = unitBean.goods_remark;
                            } else {
                                goodUnit.give_price = unitBean.goods_price;
                                goodUnit.giveRemark = unitBean.goods_remark;
                            }
                            // Removing the entry shrinks goodsListBean.units, which is the
                            // condition the recursive call at the end checks.
                            iterator.remove();//减少循环
                        }
                    }
                    // The unit is added whether or not an order entry matched it, so units_arr
                    // fixes the unit order of a new goods.
                    goodUnits.add(goodUnit);
                }
                goods.unit = goodUnits;

                //最大库存
                String[] nums = SaleUtils.getGoodsNum(goodsListBean.goods_depotin_leftnum, goods);
                goods.max_stock = SaleUtils.getNumString(goods, nums);

                //总额
                for (UnitBean unit : goodUnits) {
                    if (!TextUtils.isEmpty(unit.cost_price)) {
                        bd = BigDecimalUtil.mul(unit.num, unit.cost_price);
                        sumAll = BigDecimalUtil.add(sumAll, bd);
                    }
                }
                goods.sum = BigDecimalUtil.toString(sumAll);
            }
        } else {
            // The stored goods is reused, so its unit list comes from the local table rather than
            // from units_arr.
            goods = find_goods;
            // max_stock is derived before left_num is overwritten with this line's value.
            String[] nums = SaleUtils.getGoodsNum(goodsListBean.goods_depotin_leftnum, goods);
            //最大库存
            goods.max_stock = SaleUtils.getNumString(goods, nums);
            goods.left_num = goodsListBean.goods_depotin_leftnum;

            if (units != null) {
                ArrayList<UnitBean> unitBeans = goods.unit;

                Iterator<BuyerInBean.UnitBean> iterator = units.iterator();
                BigDecimal sumAll = BigDecimal.ZERO;
                BigDecimal bd;
                while (iterator.hasNext()) {
                    BuyerInBean.UnitBean unit = iterator.next();

                    for (UnitBean unitBean : unitBeans) {
                        // Blank custParam means the unit is still untouched in this pass; once
                        // marked, a later order entry with the same unit id skips it.
                        if (unitBean.id.equals(unit.unit_id) && TextUtils.isEmpty(unitBean.custParam)) {//custParam为空表示该单位尚未处理
                            unitBean.custParam = "had";
                            if (goods_type == 1) {//正常条码
                                unitBean.cost_price = unit.goods_price;
                                unitBean.remark = unit.goods_remark;
                            } else {
                                unitBean.give_price = unit.goods_price;
                                unitBean.giveRemark = unit.goods_remark;
                            }
                            iterator.remove();//减少循环

                            //总额
                            if (goods_type == 1) {
                                // A blank quantity is filled from nums by unit_type and only then
                                // priced into the total; a unit that already has a num contributes
                                // nothing here. Example: unit_type 2 with nums[1] "4" and cost
                                // "2.5" adds 10. A unit_type outside 1 to 3 keeps a blank num.
                                if (TextUtils.isEmpty(unitBean.num)) {
                                    switch (unitBean.unit_type) {
                                        case 1:
                                            unitBean.num = nums[2];
                                            unitBean.give_uid = nums[2];
                                            break;
                                        case 2:
                                            unitBean.num = nums[1];
                                            unitBean.give_uid = nums[1];
                                            break;
                                        case 3:
                                            unitBean.num = nums[0];
                                            unitBean.give_uid = nums[0];
                                            break;
                                    }

                                    bd = BigDecimalUtil.mul(unitBean.num, unitBean.cost_price);
                                    sumAll = BigDecimalUtil.add(sumAll, bd);
                                }
                            } else {
                                // Gift units get give_num filled the same way but never add to
                                // sum.
                                if (TextUtils.isEmpty(unitBean.give_num)) {
                                    switch (unitBean.unit_type) {
                                        case 1:
                                            unitBean.give_num = nums[2];
                                            unitBean.give_uid = nums[2];
                                            break;
                                        case 2:
                                            unitBean.give_num = nums[1];
                                            unitBean.give_uid = nums[1];
                                            break;
                                        case 3:
                                            unitBean.give_num = nums[0];
                                            unitBean.give_uid = nums[0];
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
                // sum counts only units whose num was filled in this pass; sumAll is rebuilt on
                // each add and written back as a string.
                goods.sum = BigDecimalUtil.toString(sumAll);
            }
        }

        // Set on both branches, so the order line's date overrides any date the stored goods
        // carried.
        goods.createDate = goodsListBean.goods_production_date;

        // goods_type 1 routes to the normal list, every other value to the gift list.
        if (goods_type == 1) {
            goodsList.add(goods);
        } else {
            giftList.add(goods);
        }

        // Leftover order units trigger another pass for the same line.
        if (units != null && units.size() > 0) {
            //内循环
            initGoods(dao, goodsListBean, goodsList, giftList);
        }
    }

    /**
     * Fetches a purchase order and rebuilds its lines as Goods objects. Failures are ignored, and
     * only a successful result is processed.
     */
    public void getGoodsList(String purchase_id) {
        ApiPurchaseWork.getBuyerInfo(purchase_id, new ApiSubscriber<NetResult<BuyerInBean>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<BuyerInBean> result) {
                if (result.isSuccess()) {
                    List<Goods> goodsList = new ArrayList<>();
                    List<Goods> giftList = new ArrayList<>();

                    BuyerInBean data = result.data;
                    List<BuyerInBean.GoodsListBean> goods_list = data.goods_list;
                    //查询数据库商品信息
                    GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
                    StringBuilder builder = new StringBuilder();
                    for (BuyerInBean.GoodsListBean goodsListBean : goods_list) {
                        // Every line's id is appended with a trailing comma, even when the same id
                        // repeats.
                        builder.append(goodsListBean.goods_id).append(",");

                        // As in initGoods, detaching first gives each line a distinct Goods
                        // instance.
                        dao.detachAll();
                        Goods goods = dao.queryBuilder().where(GoodsDao.Properties.Id.eq(goodsListBean.goods_id)).unique();
                        List<BuyerInBean.UnitBean> units = goodsListBean.units;
                        int goods_type = goodsListBean.goods_type;

                        if (goods == null) {
                            //生成对应的商品信息
                            goods = new Goods();
                            goods.goods_name = goodsListBean.goods_name;
                            goods.specs = goodsListBean.goods_specs;
                            goods.id = goodsListBean.goods_id;
                            goods.goods_convert = goodsListBean.goods_unit_change;
                            goods.left_num = goodsListBean.goods_depotin_leftnum;

                            UnitBean goodUnit;
                            ArrayList<UnitBean> goodUnits = new ArrayList<>();
                            List<BuyerInBean.UnitArr> units_arr = goodsListBean.units_arr;
                            // When units is null no unit list is built for a new goods, and sum
                            // and max_stock stay unset.
                            if (units != null) {
                                Iterator<BuyerInBean.UnitBean> iterator = units.iterator();
                                BigDecimal sumAll = BigDecimal.ZERO;
                                BigDecimal bd;
                                for (BuyerInBean.UnitArr unit : units_arr) {
                                    goodUnit = new UnitBean();
                                    goodUnit.id = unit.id;
                                    goodUnit.unit_type = unit.unit_type;
                                    goodUnit.goods_cv = unit.goods_cv;
                                    goodUnit.unit_name = unit.unit_name;

                                    BuyerInBean.UnitBean unitBean;
                                    while (iterator.hasNext()) {
                                        unitBean = iterator.next();
                                        // Same matching as in initGoods: price and remark land in
                                        // cost or gift fields by goods_type, and the entry is
                                        // removed from the order line.
                                        if (!goodUnits.contains(goodUnit) && goodUnit.id.equals(unitBean.unit_id)) {
                                            goodUnit.custParam = "had";
                                            if (goods_type == 1) {//正常条码
                                                goodUnit.cost_price = unitBean.goods_price;
                                                goodUnit.remark = unitBean.goods_remark;
                                            } else {
                                                goodUnit.give_price = unitBean.goods_price;
                                                goodUnit.giveRemark = unitBean.goods_remark;
                                            }
                                            iterator.remove();//减少循环
                                        }
                                    }
                                    goodUnits.add(goodUnit);
                                }
                                goods.unit = goodUnits;

                                //最大库存
                                String[] nums = SaleUtils.getGoodsNum(goodsListBean.goods_depotin_leftnum, goods);
                                goods.max_stock = SaleUtils.getNumString(goods, nums);

                                //总额
                                for (UnitBean unit : goodUnits) {
                                    if (!TextUtils.isEmpty(unit.cost_price)) {
                                        bd = BigDecimalUtil.mul(unit.num, unit.cost_price);
                                        sumAll = BigDecimalUtil.add(sumAll, bd);
                                    }
                                }
                                goods.sum = BigDecimalUtil.toString(sumAll);
                            }
                        } else {
                            // For a stored goods the quantities come from its own unit list.
                            String[] nums = SaleUtils.getGoodsNum(goodsListBean.goods_depotin_leftnum, goods);
                            //最大库存
                            goods.max_stock = SaleUtils.getNumString(goods, nums);
                            goods.left_num = goodsListBean.goods_depotin_leftnum;

                            if (units != null) {
                                ArrayList<UnitBean> unitBeans = goods.unit;

                                Iterator<BuyerInBean.UnitBean> iterator = units.iterator();

                                BigDecimal sumAll = BigDecimal.ZERO;
                                BigDecimal bd;
                                while (iterator.hasNext()) {
                                    BuyerInBean.UnitBean unit = iterator.next();

                                    for (UnitBean unitBean : unitBeans) {
                                        // The "had" marker keeps a second order entry for the same
                                        // unit id from overwriting the first in this pass.
                                        if (unitBean.id.equals(unit.unit_id) && TextUtils.isEmpty(unitBean.custParam)) {//custParam为空表示该单位尚未处理
                                            unitBean.custParam = "had";
                                            if (goods_type == 1) {//正常条码
                                                unitBean.cost_price = unit.goods_price;
                                                unitBean.remark = unit.goods_remark;
                                            } else {
                                                unitBean.give_price = unit.goods_price;
                                                unitBean.giveRemark = unit.goods_remark;
                                            }
                                            iterator.remove();//减少循环

                                            //总额
                                            if (goods_type == 1) {
                                                // Blank quantities are filled from nums by
                                                // unit_type, then priced into sumAll.
                                                if (TextUtils.isEmpty(unitBean.num)) {
                                                    switch (unitBean.unit_type) {
                                                        case 1:
                                                            unitBean.num = nums[2];
                                                            unitBean.give_uid = nums[2];
                                                            break;
                                                        case 2:
                                                            unitBean.num = nums[1];
                                                            unitBean.give_uid = nums[1];
                                                            break;
                                                        case 3:
                                                            unitBean.num = nums[0];
                                                            unitBean.give_uid = nums[0];
                                                            break;
                                                    }

                                                    bd = BigDecimalUtil.mul(unitBean.num, unitBean.cost_price);
                                                    sumAll = BigDecimalUtil.add(sumAll, bd);
                                                }
                                            } else {
                                                // Gift units only receive give_num and give_uid; the
                                                // total is unchanged.
                                                if (TextUtils.isEmpty(unitBean.give_num)) {
                                                    switch (unitBean.unit_type) {
                                                        case 1:
                                                            unitBean.give_num = nums[2];
                                                            unitBean.give_uid = nums[2];
                                                            break;
                                                        case 2:
                                                            unitBean.give_num = nums[1];
                                                            unitBean.give_uid = nums[1];
                                                            break;
                                                        case 3:
                                                            unitBean.give_num = nums[0];
                                                            unitBean.give_uid = nums[0];
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                //剩余未处理的单位也计入总额
                                goods.sum = BigDecimalUtil.toString(getBigDecimal(unitBeans, goods_type, nums, sumAll));
                            }
                        }

                        // The order line's production date replaces any date from the stored
                        // goods.
                        goods.createDate = goodsListBean.goods_production_date;

                        if (goods_type == 1) {
                            goodsList.add(goods);
                        } else {
                            giftList.add(goods);
                        }

                        // If entries are left after this pass, initGoods adds further Goods
                        // objects for the same line before the next line is handled.
                        if (units != null && units.size() > 0) {
                            initGoods(dao, goodsListBean, goodsList, giftList);
                        }
                    }

                    //刷新商品价格
                    String goods_ids;
                    // Strips the trailing comma: ids A and B give "A,B," and then "A,B"; an empty
                    // order leaves an empty string.
                    if (builder.length() > 0) {
                        goods_ids = builder.deleteCharAt(builder.length() - 1).toString();
                    } else {
                        goods_ids = builder.toString();
                    }
                    // Price refresh runs after all lines are built, and the view is filled only
                    // from its callback.
                    getGoodsInfo(data, goods_ids, data.depot_id, goodsList, giftList);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Finishes units still lacking the "had" marker and returns the updated total, since
     * BigDecimal values are immutable and the caller's sumAll cannot change in place. Every such
     * unit gets marked, so a second call on the same list adds nothing.
     */
    public static BigDecimal getBigDecimal(ArrayList<UnitBean> unit, int goods_type, String[] nums, BigDecimal sumAll) {
        BigDecimal bd;
        for (UnitBean unitBean : unit) {
            if (TextUtils.isEmpty(unitBean.custParam)) {//custParam为空表示该单位尚未处理
                unitBean.custParam = "had";
                //总额
                if (goods_type == 1) {
                    // Example: unit_type 3 with nums[0] "1" and cost "12" raises a total of 10 to
                    // 22; a unit that already has num is marked but not summed.
                    if (TextUtils.isEmpty(unitBean.num)) {
                        switch (unitBean.unit_type) {
                            case 1:
                                unitBean.num = nums[2];
                                unitBean.give_uid = nums[2];
                                break;
                            case 2:
                                unitBean.num = nums[1];
                                unitBean.give_uid = nums[1];
                                break;
                            case 3:
                                unitBean.num = nums[0];
                                unitBean.give_uid = nums[0];
                                break;
                        }

                        bd = BigDecimalUtil.mul(unitBean.num, unitBean.cost_price);
                        sumAll = BigDecimalUtil.add(sumAll, bd);
                    }
                } else {
                    // Gift units only get give_num and give_uid filled; they never affect the
                    // total.
                    if (TextUtils.isEmpty(unitBean.give_num)) {
                        switch (unitBean.unit_type) {
                            case 1:
                                unitBean.give_num = nums[2];
                                unitBean.give_uid = nums[2];
                                break;
                            case 2:
                                unitBean.give_num = nums[1];
                                unitBean.give_uid = nums[1];
                                break;
                            case 3:
                                unitBean.give_num = nums[0];
                                unitBean.give_uid = nums[0];
                                break;
                        }
                    }
                }
            }
        }
        return sumAll;
    }

}
