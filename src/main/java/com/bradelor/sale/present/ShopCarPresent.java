/*
 * Presenter for the cart screen of ShopCarActivity. It reads the cart rows of one shop, bill and
 * order type from the local greenDAO store and sorts them into bill-type groups. It inserts a
 * title row at the start of each group and an amount row for the 陈列兑付 group. It then asks the
 * server for stock and unit prices, filling only prices that are still empty, and sums the cart
 * total. It also turns server unit rows into cart rows in the database, and runs the order check,
 * remark, stock and driver requests. Every request is bound to the view's lifecycle, and each
 * result goes back through getV().
 */
package com.bradelor.sale.present;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.deliveryorder.bean.GoodsInfoBean;
import com.bradelor.deliveryorder.bean.UnitInfoBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.activity.ShopCarActivity;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.PreGoodsPrice;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCarPresent extends XPresent<ShopCarActivity> {


    /**
     * Builds the display list that initGoodsList receives, with title and amount rows mixed in
     * among the stored rows. It then starts one or two price requests and computes the total.
     * showLoadingDialog is called here, but the dialog is never dismissed in this method.
     */
    public void getGoodsList(final int shopId, final int sellType, int order, String order_source_biill, int order_type) {
        getV().showLoadingDialog();
        // The CASE ranks groups in this order: billtype 1 (0), 13 (1), 5 with give_type 1 (2), 5
        // with give_type 2 (3), 3 (4), 11 (5), 42 (6), 12 (7), 4 (8), 7 (9), 6 (10), 51 (11), and
        // anything else (12). So 51 can only be followed by the rank-12 types. When order is 0,
        // rows inside a group keep their insertion order by rowid; any other value sorts them by
        // brand and then sort.
        StringBuilder sortBuilder = new StringBuilder();
        sortBuilder.append("case when billtype = ")
                .append(1).append(" then 0 when billtype = ")
                .append(13).append(" then 1 when billtype = ")
                .append(11).append(" then 5 when billtype = ")
                .append(42).append(" then 6 when billtype = ")
                .append(12).append(" then 7 when billtype = ")
                .append(4).append(" then 8 when billtype = ")
                .append(7).append(" then 9 when billtype = ")
                .append(6).append(" then 10 when billtype = ")
                .append(3).append(" then 4 when billtype = ")
                .append(5).append(" and give_type = 1")
                .append(" then 2 when billtype = ")
                .append(5).append(" and give_type = 2")
                .append(" then 3 when billtype = ")
                .append(51).append(" then 11")
                .append(" else 12 end ,")
                .append(order == 0 ? " rowid asc " : " brand_sort asc ,brand_id asc , sort asc , id asc");

        // Clears greenDAO's identity scope so the query builds new entity objects instead of
        // reusing cached ones. The title and amount rows below are added only to this in-memory
        // list.
        DaoManager.getInstance().getDaoSession().getCarGoodsDao().detachAll();
        List<CarGoods> goods = DaoManager.getInstance()
                .getDaoSession().getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(shopId),
                        CarGoodsDao.Properties.BillId.eq(order_source_biill), CarGoodsDao.Properties.Order_type.eq(order_type))
                .orderRaw(sortBuilder.toString()).list();
        BigDecimal goods_money = new BigDecimal("0");
        ArrayList<String> goodsId = new ArrayList<>();
        StringBuilder specialGoodsId = new StringBuilder();
        StringBuilder goodsIds = new StringBuilder();
        // Stays null unless a billtype 5 row exists. The null is what lets the method skip the
        // network call when the list is empty.
        List<PreGoodsPrice> preId = null;
        // Starts at 0, which matches no group, so the first stored row always gets a title row.
        int billtype = 0;
        boolean hasDuiType = false;
        boolean duiAdded = false;
        for (int i = 0; i < goods.size(); i++) {

            CarGoods carGoods = goods.get(i);

            // Groups deposit rows by goods id: each PreGoodsPrice collects the order_id of every
            // billtype 5 row for that goods. This list is sent as JSON so that the server can
            // return deposit_price entries per activity.
            if (carGoods.billtype == 5) {
                if (preId == null)
                    preId = new ArrayList<>();
                PreGoodsPrice select = new PreGoodsPrice();
                select.goods_id = carGoods.id;
                // indexOf finds an existing entry through PreGoodsPrice.equals, for an object that
                // only has goods_id set.
                int index = preId.indexOf(select);
                if (index > -1) {
                    preId.get(index).activity_id.add(carGoods.order_id);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(carGoods.order_id);
                    select.activity_id = list;
                    preId.add(select);
                }
            }
            // Duplicate ids are skipped, so each goods id appears once in the request even when it
            // sits in several groups.
            if (!goodsId.contains(carGoods.id)) {
                goodsId.add(carGoods.id);
                goodsIds.append(carGoods.id);
                goodsIds.append(",");
            }
            // Special-price ids are not de-duplicated and go to a separate request with getType 7.
            if (carGoods.billtype == 13) {
                specialGoodsId.append(carGoods.id);
                specialGoodsId.append(",");
            }
            CarGoods addCarGoods;
            String money;
            // A change of billtype starts a new group. For example, with [A(1), B(13)] and i=0, a
            // title row goes in at index 0, giving [T1, A, B]. The loop then reads A again at i=1;
            // its billtype now equals the saved one, so no second title is added. B at i=2 then
            // gets T13 at index 2.
            if (carGoods.billtype != billtype) {
                boolean moneyRowAdded = false;

                //陈列兑付分组结束时插入兑付金额
                if (billtype == 51) {
                    // The amount is stored per shop, order type and bill under the key
                    // dui_money_<shopId>_<order_type>_<bill>. The inserted row sets only bill,
                    // shop, dealer and goods_money; it has no billtype or label of its own.
                    money = SharedPref.getInstance(getV()).getString("dui_money_" + shopId + "_" + order_type + "_" + order_source_biill, "");
                    if (!BigDecimalUtil.isZero(money)) {
                        addCarGoods = new CarGoods();
                        addCarGoods.billId = order_source_biill;
                        addCarGoods.shopId = shopId;
                        addCarGoods.dealer_id = SharedPref.getInstance(getV()).getInt("dealer_id", 0) + "";
                        addCarGoods.goods_money = money;
                        goods.add(i, addCarGoods);
                        moneyRowAdded = true;
                        // The group ended in the middle of the list and its amount is already in
                        // place, so the check after the loop must not add it again.
                        hasDuiType = false;
                        duiAdded = true;
                    }
                }
                addCarGoods = new CarGoods();
                addCarGoods.billtype = carGoods.billtype;
                switch (carGoods.billtype) {
                    case 1:
                        addCarGoods.goods_name = "销售商品";
                        break;
                    case 42:
                        addCarGoods.goods_name = "兑奖";
                        break;
                    case 51:
                        addCarGoods.goods_name = "陈列兑付";
                        hasDuiType = true;
                        break;
                    case 3:
                        addCarGoods.goods_name = "还货";
                        break;
                    case 4:
                        addCarGoods.goods_name = "搭赠";
                        break;
                    case 5:
                        addCarGoods.goods_name = "预存款";
                        break;
                    case 6:
                        addCarGoods.goods_name = "退回（调换货）";
                        break;
                    case 7:
                        addCarGoods.goods_name = "调出（调换货）";
                        break;
                    case 11:
                        addCarGoods.goods_name = "赠品";
                        break;
                    case 12:
                        addCarGoods.goods_name = "尝品";
                        break;
                    case 13:
                        addCarGoods.goods_name = "特价";
                        break;
                    default:
                        addCarGoods.goods_name = "退货";
                        break;
                }
                // The amount row was inserted at i, which pushed the current row to i+1. The title
                // has to go before the current row, so it goes at i+1 and not before the amount.
                // The loop's own increment then lands on the current row again.
                if (moneyRowAdded)
                    i++;
                goods.add(i, addCarGoods);
            }
            billtype = carGoods.billtype;
        }

        // hasDuiType is still true here when the 51 group ran to the end of the list. It is also
        // still true when the group ended in the middle and its stored amount was zero; in that
        // case the same amount is read again and nothing is added.
        if (hasDuiType) {//陈列兑付分组在最后，兑付金额加在末尾
            String money = SharedPref.getInstance(getV()).getString("dui_money_" + shopId + "_" + order_type + "_" + order_source_biill, "");
            if (!BigDecimalUtil.isZero(money)) {
                CarGoods carGoods = new CarGoods();
                carGoods.billId = order_source_biill;
                carGoods.shopId = shopId;
                carGoods.dealer_id = SharedPref.getInstance(getV()).getInt("dealer_id", 0) + "";
                carGoods.goods_money = money;
                goods.add(carGoods);
            }
        } else if (!duiAdded) {//没有陈列兑付分组时补上分组标题和兑付金额
            String money = SharedPref.getInstance(getV()).getString("dui_money_" + shopId + "_" + order_type + "_" + order_source_biill, "");
            if (!BigDecimalUtil.isZero(money)) {
                CarGoods titleGoods = new CarGoods();
                titleGoods.billtype = 51;
                titleGoods.goods_name = "陈列兑付";
                goods.add(titleGoods);
                CarGoods carGoods = new CarGoods();
                carGoods.billId = order_source_biill;
                carGoods.shopId = shopId;
                carGoods.dealer_id = SharedPref.getInstance(getV()).getInt("dealer_id", 0) + "";
                carGoods.goods_money = money;
                goods.add(carGoods);
            }
        }


        // Removes the trailing comma left by the loop, so "a,b," becomes "a,b".
        if (goodsIds.length() > 1) {
            goodsIds.deleteCharAt(goodsIds.length() - 1);
        }

        if (specialGoodsId.length() > 1) {
            specialGoodsId.deleteCharAt(specialGoodsId.length() - 1);
        }

        // Nothing to look up, so the list is shown at once. Otherwise it is shown from the price
        // callback.
        if (goodsIds.length() == 0 && preId == null) {
            getV().initGoodsList(goods);
        } else {
            getGoodsInfo(goodsIds.toString(), shopId, sellType, goods, 0, preId);
        }

        // When special-price rows exist, two requests run against the same list, and each callback
        // calls initGoodsList on its own.
        if (specialGoodsId.length() > 0)
            getGoodsInfo(specialGoodsId.toString(), shopId, sellType, goods, 7, null);

        // Runs straight away on the prices already in the rows, before either request has filled
        // in empty unit prices.
        getTotalMoney(goods);
    }

    /**
     * Adds up num × price over every unit with a non-zero num. Billtypes 1, 3, 5, 7 and 13 add,
     * billtype 4 adds only when give_type is 1, and billtypes 2 and 6 subtract. All other
     * billtypes, and the title and amount rows, add nothing. A null list gives zero.
     */
    public void getTotalMoney(List<CarGoods> goods) {
        BigDecimal totalMoney = new BigDecimal("0");
        if (goods != null) {
            for (CarGoods good : goods) {
                if (good.unit != null) {
                    switch (good.billtype) {
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        case 13:
                            // Inside these types, rows with give_type 2 are left out, and so are
                            // billtype 3 rows with give_type 4.
                            if (good.give_type != 2 && !(good.give_type == 4 && good.billtype == 3)) {
                                for (UnitBean unitBean : good.unit) {

                                    if (!BigDecimalUtil.isZero(unitBean.num)) {
                                        totalMoney = BigDecimalUtil.add(totalMoney, BigDecimalUtil.mul(unitBean.num, unitBean.price));
                                    }
                                }
                            }
                            break;
                        case 4:
                            if (good.give_type == 1) {
                                for (UnitBean unitBean : good.unit) {
                                    if (!BigDecimalUtil.isZero(unitBean.num)) {
                                        totalMoney = BigDecimalUtil.add(totalMoney, BigDecimalUtil.mul(unitBean.num, unitBean.price));
                                    }
                                }
                            }
                            break;
                        case 2:
                        case 6:
                            // For return types, give_type 0 or 1 subtracts; any give_type of 2 or
                            // more is ignored.
                            if (good.give_type < 2) {
                                for (UnitBean unitBean : good.unit) {
                                    if (!BigDecimalUtil.isZero(unitBean.num)) {
                                        totalMoney = BigDecimalUtil.sub(totalMoney, BigDecimalUtil.mul(unitBean.num, unitBean.price));
                                    }
                                }
                            }
                            break;
                        default:
                            break;

                    }
                } else {
                    good.getItemType();
                }
            }
        }
        getV().initTotalMoney(totalMoney);
    }

    //验证订单
    public void checkBillInfo(int saleType, String order_id, String shopId, int order_type, final ProgressDialog progressDialog) {
        XLog.d("ShopCarPresent", shopId);
        // The dialog passed in is dismissed on every outcome. A non-200 code calls checkFail and
        // shows the server's message; a transport failure calls checkFail without a message.
        NetWork.checkBillOrder(saleType, order_id, shopId, order_type, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult netResult) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (netResult.code == 200) {
                    getV().checkSucc();
                } else {
                    getV().checkFail();
                    ToastUtils.showToast(netResult.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getV().checkFail();
            }
        }, getV().bindToLifecycle());
    }

    //获取商品的单位、价格、库存等信息
    public void getGoodsInfo(String goods_id, int shopId, final int sellType, final List<CarGoods> carGoods, final int getType, List<PreGoodsPrice> list) {
        // The deposit list is sent only when it has entries; otherwise json stays null.
        String json = null;
        if (list != null && list.size() > 0)
            json = GsonFactory.getSingletonGson().toJson(list);

        // getType tells the server which kind of price to return (0 for normal rows, 7 for
        // special-price rows). The same value is handed to initGoodsInfo to choose which rows to
        // update.
        NetWork.getGoodsStockAndPrices(goods_id, shopId, sellType, getType, json, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200) {
                    initGoodsInfo(result.data, carGoods, getType);
                } else {
                    // On a non-200 code or a failure, the list is still shown with whatever prices
                    // it already has.
                    getV().initGoodsList(carGoods);
                    ToastUtils.showToast(result.message);

                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().initGoodsList(carGoods);

            }
        }, getV().bindToLifecycle());
    }

    /**
     * Copies stock and price data into the matching rows and then shows the list. The loop runs
     * over every result for every row, so its cost grows with results × rows.
     */
    public final void initGoodsInfo(ArrayList<GoodsStock> result, List<CarGoods> carGoods, int getType) {
        if (result != null) {
            for (GoodsStock goodsStock : result) {
                for (CarGoods good : carGoods) {
                    // A getType 0 response updates only non-13 rows and a getType 7 response
                    // updates only 13 rows. A goods id present in both groups is therefore priced
                    // separately in each.
                    if ((good.billtype != 13 && getType == 0)
                            || (good.billtype == 13 && getType == 7)) {
                        // Title and amount rows have no id, so the null check skips them.
                        if (good.id != null && good.id.equals(goodsStock.goods_id)) {
                            good.stock_num = goodsStock.depot_stock_num;
                            good.stock_num_text = goodsStock.depot_stock_num_text;
                            good.is_minus = goodsStock.is_minus;
                            good.is_limit_order = goodsStock.is_limit_order;

                            // A production date the row already has is kept; the server's date
                            // only fills an empty one.
                            if (TextUtils.isEmpty(good.goods_production_date))
                                good.goods_production_date = goodsStock.production_date;

                            ArrayList<UnitBean> units = good.unit;
                            List<GoodsStock.UnitBean> infoUnit = goodsStock.unit;
                            if (infoUnit != null && infoUnit.size() > 0) {
                                if (units != null && units.size() > 0) {
                                    for (GoodsStock.UnitBean infoBean : infoUnit) {
                                        for (UnitBean unitBean : units) {

                                            // Only units with an empty price are filled in, so a
                                            // price set earlier is not overwritten by the server
                                            // price.
                                            if (TextUtils.isEmpty(unitBean.price) && !TextUtils.isEmpty(unitBean.id) && unitBean.id.equals(infoBean.unit_id)) {

                                                unitBean.sell_price = infoBean.sell_price;
                                                unitBean.scheme_price = infoBean.scheme_price;
                                                unitBean.channel_price = infoBean.channel_price;
                                                unitBean.before_price = infoBean.last_price;
                                                unitBean.scheme_max_price = infoBean.scheme_max_price;
                                                unitBean.scheme_min_price = infoBean.scheme_min_price;
                                                unitBean.return_price = infoBean.return_price;
                                                unitBean.price = getPrice(good, infoBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            getV().initGoodsList(carGoods);
        } else {
            getV().initGoodsList(carGoods);
        }
    }

    /**
     * Picks which server price applies from the row's billtype. Types 1, 7, 51, 42 and 11 use the
     * sale price, 12 is always "0", and 2 and 6 use the return price. All other types use
     * GoodUnitUtil.getPrice.
     */
    public final String getPrice(CarGoods good, GoodsStock.UnitBean bean) {
        switch (good.billtype) {
            case 1:
            case 7:
            case 51:
            case 42:
            case 11:
                return GoodUnitUtil.getSalePrice(bean);
            case 12:
                return "0";
            case 2:
            case 6:
                return GoodUnitUtil.getReturnPrice(bean);
            // A billtype 5 row takes the deposit price whose activity_id equals its order_id. With
            // no match, or no deposit prices at all, the case falls through into default.
            case 5:
                if (bean.deposit_price != null && bean.deposit_price.size() > 0) {
                    for (GoodsStock.DepositPrice depositPrice : bean.deposit_price) {
                        if (good.order_id != null && depositPrice.activity_id.equals(good.order_id))
                            return depositPrice.goods_price;
                    }
                }
            default:
                return GoodUnitUtil.getPrice(bean);
        }
    }

    /**
     * Failures are ignored, and the view gets no remarks in that case.
     */
    public void getGoodsRemarks(int orderType) {
        NetWork.getGoodsRemarks(orderType, new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
            @Override
            public void onNext(NetResult<ArrayList<GoodsRemark>> result) {
                if (result.code == 200) {
                    initRemarks(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

    /**
     * Splits remarks by type_id into the four lists the view takes: 8, 9, 10 and 12. Any other
     * type_id is dropped, and a null list returns without calling the view.
     */
    public final void initRemarks(ArrayList<GoodsRemark> data) {
        if (data == null)
            return;
        ArrayList<GoodsRemark> returnRemarks = new ArrayList<>();
        ArrayList<GoodsRemark> replenishRemarks = new ArrayList<>();
        ArrayList<GoodsRemark> adjustRemarks = new ArrayList<>();
        ArrayList<GoodsRemark> lossRemarks = new ArrayList<>();
        for (GoodsRemark datum : data) {
            switch (datum.type_id) {
                case 8:
                    returnRemarks.add(datum);
                    break;
                case 9:
                    replenishRemarks.add(datum);
                    break;
                case 10:
                    adjustRemarks.add(datum);
                    break;
                case 12:
                    lossRemarks.add(datum);
                    break;
                default:
                    break;
            }
        }
        getV().initGoodsRemarks(returnRemarks, replenishRemarks, adjustRemarks, lossRemarks);
    }

    /**
     * Turns the server's unit rows for each goods into cart rows. Each (activity, goods_type,
     * child) group is handed to initGoodsInfo, which writes the rows to the database.
     */
    public void initGoodsInfo(List<GoodsInfoBean> goodsInfo, int shop_id, int sale_type, int order_type, String billId) {
        for (GoodsInfoBean bean : goodsInfo) {
            List<UnitInfoBean> unitInfo = bean.unit_info;
            if (unitInfo != null && unitInfo.size() > 0) {
                // Any exception stops the remaining unit rows of this bean without a message, and
                // processing moves on to the next bean.
                try {
                    String order = null;
                    int sell_type = -1;
                    String activity_id;
                    String goods_child_id = "";
                    for (UnitInfoBean unitInfoBean : unitInfo) {
                        if (unitInfoBean == null || unitInfoBean.activity_id == null) {
                            activity_id = "";
                        } else {
                            activity_id = unitInfoBean.activity_id;
                        }

                        // initGoodsUnits consumes every unit row of one activity, goods type and
                        // child in one pass, so a following row of the same group is skipped. Only
                        // the previous row is compared, so the skip works only when a group's rows
                        // are adjacent. For the first row, nothing is skipped.
                        if (order != null && order.equals(activity_id)//同一个活动只选出一个单位组
                                && unitInfoBean.goods_type == sell_type
                                && unitInfoBean.goods_child_id.equals(goods_child_id)) {
                            continue;
                        }

                        // Detaching makes each group load a fresh Goods object. The object is
                        // changed and inserted, so a cached instance would carry one group's
                        // fields into the next.
                        DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();
                        // unique() gives null when the goods is not stored locally. The next line
                        // then throws, and the catch below handles it.
                        Goods goods = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where(GoodsDao.Properties.Id.eq(bean.goods_id)).unique();
                        goods_child_id = unitInfoBean.goods_child_id;//子商品id
                        goods.goods_child_id = goods_child_id;
                        goods.goods_child_attr = unitInfoBean.goods_child_attr;//子商品名
                        if (bean.goods_production_date != null) {
                            goods.createDate = bean.goods_production_date;
                        }
                        // sell_type, goods_child_id and order hold the last processed group, which
                        // is what the skip test compares against.
                        sell_type = unitInfoBean.goods_type;
                        initGoodsInfo(bean, goods, shop_id, sale_type, order_type, activity_id, sell_type, goods_child_id,billId);

                        order = activity_id;
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    //根据返回的单位组信息初始化单位组信息
    public final void initGoodsInfo(GoodsInfoBean bean, Goods goods, int shop_id, int sale_type, int order_type,
                               String order_id, int sell_type, String goods_child_id, String billId) {
        List<UnitInfoBean> unitInfo = bean.unit_info;
        // The copy lets initGoodsUnits remove rows it has used. bean.unit_info is still being
        // walked by the for-each in the caller, so it must stay unchanged.
        List<UnitInfoBean> unitInfoBeans = new ArrayList<>();
        unitInfoBeans.addAll(unitInfo);
        initGoodsUnits(goods, shop_id, sale_type, order_type, order_id, sell_type, goods_child_id, unitInfoBeans,billId);
    }

    /**
     * Created lazily from the shared Gson in GsonFactory and used only for the deep copy in
     * initGoodsUnits.
     */
    public Gson mGson;

    //开始处理单位组
    public final void initGoodsUnits(Goods goods, int shop_id, int sale_type, int order_type, String order_id, int sell_type, String goods_child_id, List<UnitInfoBean> unitInfoBeans, String billId) {
        // Fills the goods units from the rows that match one activity, goods_type and child, then
        // inserts one cart row. If any matching row is left over, it recurses on a copy to make
        // more cart rows.
        final ArrayList<UnitBean> units = goods.unit;
        // The first remaining row sets an initial bill type. bill_type is changed again for each
        // row taken below, so the last row taken decides it.
        int bill_type = GoodUnitUtil.getBillType(unitInfoBeans.get(0), sale_type);
        if (bill_type == 6 || bill_type == 7) {
            goods.bill_type = bill_type;
        }
        // A goods with no units inserts nothing and does not recurse.
        if (units != null && units.size() > 0) {
            // The flags cover the whole goods and not each unit, so each pass fills at most one
            // unit of each unit_type. Decimal adds up the money of the rows taken.
            boolean hasLarge = false, hasMiddle = false, hasSmall = false;
            boolean hasMore = false;
            BigDecimal decimal = new BigDecimal("0");
            for (UnitBean unitBean : units) {//每种单位只取第一条匹配的数据，多余的留给下一次递归

                // Clearing every unit means a unit with no row in this pass is saved empty, not
                // with values from an earlier pass.
                unitBean.num = null;
                unitBean.give_num = null;
                unitBean.price = null;
                unitBean.remark = null;
                Iterator<UnitInfoBean> iterator = unitInfoBeans.iterator();
                while (iterator.hasNext()) {
                    UnitInfoBean infoBean = iterator.next();
                    // unit_id is compared as a string, and a null activity_id counts as "", the
                    // same way the caller builds order_id.
                    if (unitBean.id.equals(infoBean.unit_id + "")
                            && order_id.equals(infoBean.activity_id == null ? "" : infoBean.activity_id)
                            && infoBean.goods_type == sell_type
                            && goods_child_id.equals(infoBean.goods_child_id)) {//同一个活动组同一种商品（包含赠品）

                        // unit_type 1, 2 and 3 each take their first matching row. The row is
                        // removed from the list so that a later pass cannot use it again.
                        switch (unitBean.unit_type) {
                            case 1:
                                if (!hasLarge) {
                                    bill_type = GoodUnitUtil.getBillType(infoBean, sale_type);
                                    decimal = getBigDecimal(goods, order_id, decimal, unitBean, infoBean);
                                    iterator.remove();
                                    hasLarge = true;
                                    continue;
                                }
                                break;
                            case 2:
                                if (!hasMiddle) {
                                    bill_type = GoodUnitUtil.getBillType(infoBean, sale_type);
                                    decimal = getBigDecimal(goods, order_id, decimal, unitBean, infoBean);
                                    iterator.remove();
                                    hasMiddle = true;
                                    continue;
                                }
                                break;
                            case 3:
                                if (!hasSmall) {
                                    bill_type = GoodUnitUtil.getBillType(infoBean, sale_type);
                                    decimal = getBigDecimal(goods, order_id, decimal, unitBean, infoBean);
                                    iterator.remove();
                                    hasSmall = true;
                                    continue;
                                }
                                break;
                            default:
                                // Rows for other unit_type values are passed over and stay in the
                                // list. They do not set hasMore.
                                continue;
                        }
                        // A second matching row for a unit_type already filled in this pass means
                        // one more cart row is needed.
                        hasMore = true;
                    }

                }

            }

            goods.goods_money = BigDecimalUtil.toString2(decimal);
            addToSql(goods, bill_type, shop_id, order_type,billId);
            // Every later pass takes at least one of the rows that set hasMore, so the list
            // shrinks and the recursion ends. For example, two rows for the same type-1 unit with
            // quantities 2 and 3 give one cart row with 2, then a second one with 3.
            if (hasMore) {
                if (mGson == null)
                    mGson = GsonFactory.getSingletonGson();
                // The JSON round trip gives the next pass its own Goods and UnitBean objects.
                // Clearing and refilling them then leaves alone the units used by the row just
                // inserted.
                String json = mGson.toJson(goods);
                Goods goodsCopy = mGson.fromJson(json, Goods.class);
                initGoodsUnits(goodsCopy, shop_id, sale_type, order_type, order_id, sell_type, goods_child_id, unitInfoBeans,billId);
            }

        }
    }

    /**
     * Writes one server row onto the goods and its unit and returns decimal plus num × price. For
     * example, decimal 10 with quantity 2 at price 3 returns 16. The activity fields on goods are
     * overwritten by each row taken, so the last one wins.
     */
    public final BigDecimal getBigDecimal(Goods goods, String order_id, BigDecimal decimal, UnitBean unitBean, UnitInfoBean infoBean) {
        goods.order_id = order_id;
        goods.activity_count = infoBean.activity_count;
        goods.give_type = infoBean.goods_type;
        goods.type = infoBean.activity_type;

        // num and give_num both get the row's quantity.
        unitBean.give_num = unitBean.num = infoBean.quantity;
        unitBean.price = infoBean.goods_price_edit;
        unitBean.remark = infoBean.info;
        unitBean.data_id = infoBean.id;
        decimal = BigDecimalUtil.add(decimal, BigDecimalUtil.mul(unitBean.num, unitBean.price));
        return decimal;
    }

    //将商品信息存入购物车数据库
    public void addToSql(Goods goods, int type, int shop_id, int order_type,String billId) {

        CarGoods carGoods = new CarGoods();
        // The local carGoods keeps the object reachable, so get() below returns this same
        // CarGoods.
        WeakReference<CarGoods> weakReference = new WeakReference<>(carGoods);

        carGoods.billtype = type;
        carGoods.id = goods.id;
        carGoods.sort = goods.sort;
        carGoods.brand_sort = goods.brand_sort;
        carGoods.activity_count = goods.activity_count;
        // A row counts as an activity row when its order_id converts to a non-zero int.
        carGoods.is_activity = StringUtils.toInt(goods.order_id) != 0;
        carGoods.gift_id = goods.order_id;//活动id
        carGoods.order_type = order_type;
        carGoods.goods_num = goods.left_num;
        carGoods.dealer_id = goods.dealer_id;
        carGoods.goods_name = goods.goods_name;
        carGoods.goods_pinyin = goods.goods_pinyin;
        carGoods.goods_convert = goods.goods_convert;
        carGoods.brand_id = goods.brand_id;
        // For give_type 12, brandIdSel is "0" instead of the brand id.
        carGoods.brandIdSel = goods.give_type == 12 ? "0" : goods.brand_id;
        carGoods.goods_remark = goods.goods_remark;
        carGoods.easy_code = goods.easy_code;
        carGoods.price_switch = goods.price_switch;
        carGoods.min_stock_unit_type = goods.min_stock_unit_type;
        carGoods.min_stock = goods.min_stock;
        carGoods.max_stock_unit_type = goods.max_stock_unit_type;
        carGoods.max_stock = goods.max_stock;
        carGoods.suggest_price = goods.suggest_price;
        carGoods.is_child_Indep = goods.is_child_Indep;
        carGoods.expire_day = goods.expire_day;
        carGoods.expire_day_stock = goods.expire_day_stock;
        carGoods.sell_price_change = goods.sell_price_change;
        carGoods.return_price_change = goods.return_price_change;
        carGoods.must_choose_date = goods.must_choose_date;
        carGoods.brand_name = goods.brand_name;
        carGoods.class_name = goods.class_name;
        carGoods.class_id = goods.class_id;
        carGoods.specs = goods.getSpecs();
        carGoods.origin_place = goods.origin_place;
        carGoods.goods_left_min_num = goods.goods_left_min_num;
        // The stored give_type comes from GoodUnitUtil.getGiveType, using the activity type and
        // the row's goods_type set in getBigDecimal.
        carGoods.give_type = GoodUnitUtil.getGiveType(goods.type, goods.give_type);
        carGoods.imgs = goods.imgs;
        carGoods.unit = goods.unit;
        carGoods.goods_money = goods.goods_money;
        carGoods.order_id = goods.order_id;
        carGoods.sml_code = goods.sml_code;
        carGoods.shopId = shop_id;
        carGoods.billId = billId;
        carGoods.goods_production_date = goods.createDate;//生产日期

        carGoods.child = goods.child;
        carGoods.goods_child_id = goods.goods_child_id;
        carGoods.goods_child_attr = goods.goods_child_attr;
        // Each call inserts a new row; no existing row is updated.
        DaoManager.getInstance().getDaoSession().getCarGoodsDao().insert(weakReference.get());
    }

    /**
     * Asks for the production dates of the goods and passes them, with the price view and anchor
     * view, to the selection UI. The loading dialog is dismissed here only when the result is not
     * a success.
     */
    public void getGoodsProduct(final CarGoods car, TextView tv_price, View view) {
        getV().showLoadingDialog();
        NetWork.getGoodsProduct(car.id, new ApiSubscriber<NetResult<ArrayList<String>>>() {
            @Override
            public void onNext(NetResult<ArrayList<String>> result) {
                if (result.isSuccess()) {
                    getV().showSelectProduct(car, result.data, tv_price, view);
                } else {
                    ToastUtils.showToast(result.message);
                    getV().dismissLoadingDialog();
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fetches the stock list for the argument 3. Non-200 codes and failures leave the view
     * unchanged.
     */
    public void getStocks() {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockBean>> bean) {
                if (bean.code == 200)
                    getV().initStocks(bean.data);
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }


    /**
     * Loads the drivers for a stock. Only a 200 response reaches initDrivers.
     */
    public void getDrivers(int stockId) {
        NetWork.getStockDrivers(stockId, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> netResult) {
                if (netResult.code == 200)
                    initDrivers(netResult.data);
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());

    }

    /**
     * Puts a "请选择" entry with id "0" at the front of the list. A null list becomes a list holding
     * only that entry.
     */
    public void initDrivers(ArrayList<DriverBean> drivers) {
        if (drivers == null)
            drivers = new ArrayList<>();
        DriverBean bean = new DriverBean();
        bean.user_name = "请选择";
        bean.id = "0";
        drivers.add(0, bean);
        getV().setDrivers(drivers);
    }





    //同步数据
    public void getGoodsInfo(List<CarGoods> list,int shopId,int sellType) {
        // Collects ids the same way getGoodsList does, but for a list the caller already has. It
        // adds no group rows and does not recompute the total.
        List<PreGoodsPrice> preGoodsPrices = null;

        ArrayList<String> goodsId = new ArrayList<>();
        StringBuilder goodsIds = new StringBuilder();
        StringBuilder specialGoodsId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            CarGoods carGoods = list.get(i);
            if (carGoods.billtype == 5) {
                if (preGoodsPrices == null)
                    preGoodsPrices = new ArrayList<>();
                PreGoodsPrice select = new PreGoodsPrice();
                select.goods_id = carGoods.id;
                int index = preGoodsPrices.indexOf(select);
                if (index > -1) {
                    preGoodsPrices.get(index).activity_id.add(carGoods.order_id);
                } else {
                    List<String> activityIds = new ArrayList<>();
                    activityIds.add(carGoods.order_id);
                    select.activity_id = activityIds;
                    preGoodsPrices.add(select);
                }
            }
            if (!goodsId.contains(carGoods.id)) {
                goodsId.add(carGoods.id);
                goodsIds.append(carGoods.id);
                goodsIds.append(",");
            }
            if (carGoods.billtype == 13) {
                specialGoodsId.append(carGoods.id);
                specialGoodsId.append(",");
            }

        }


        if (goodsIds.length() > 1) {
            goodsIds.deleteCharAt(goodsIds.length() - 1);
        }

        if (specialGoodsId.length() > 1) {
            specialGoodsId.deleteCharAt(specialGoodsId.length() - 1);
        }


        // As in getGoodsList, with nothing to look up the list is shown at once. When both the
        // normal and the special-price requests run, initGoodsList is called once from each
        // callback.
        if (goodsIds.length() == 0 && preGoodsPrices == null) {
            getV().initGoodsList(list);
        } else {
            getGoodsInfo(goodsIds.toString(), shopId, sellType, list, 0, preGoodsPrices);
        }
        if (specialGoodsId.length() > 0)
            getGoodsInfo(specialGoodsId.toString(), shopId, sellType, list, 7, null);
    }

}
