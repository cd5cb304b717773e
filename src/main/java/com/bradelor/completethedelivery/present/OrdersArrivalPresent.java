/*
 * Presents an order-arrival screen: it loads order details, cancels a delivery, asks the server
 * for the payable amount and loads remarks, stock and the driver's door setting, handing each
 * result to the bound activity. Goods move two ways between server-side order sections and local
 * cart rows of order_type 3. The "provide goods" initGoodsInfo overloads turn each goods' unit
 * lines into Goods records and insert them as CarGoods rows through addToSql. getAddGoods reads
 * those rows back for one customer and bill and regroups them into OrderDetailInfoBean sections
 * through addGoodsToList. It then requests stock and prices, which initGoodsInfo(GoodsStock)
 * merges into the same sections. Every request is bound to the activity's lifecycle and reports
 * back through getV().
 */
package com.bradelor.completethedelivery.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.completethedelivery.activity.OrdersArrivalActivity;
import com.bradelor.completethedelivery.bean.BillMoneyBean;
import com.bradelor.completethedelivery.bean.DriverDoor;
import com.bradelor.completethedelivery.bean.GoodsInfoBean;
import com.bradelor.completethedelivery.bean.OrderDetailInfoBean;
import com.bradelor.completethedelivery.bean.OrderInfo;
import com.bradelor.completethedelivery.bean.SubResult;
import com.bradelor.completethedelivery.bean.UnitInfoBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.StockGoods;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields of its own; every piece of state it touches lives in the view, the OrderInfo and
 * section beans passed in, or the local greenDAO tables.
 */
public class OrdersArrivalPresent extends XPresent<OrdersArrivalActivity> {

    /**
     * Shows the loading dialog and dismisses it on both the failure and the success path. Only
     * code 200 reaches initOrderInfo; any other code from a completed request is shown as a toast
     * instead.
     */
    public void getOrderInfo(String otherBillId) {
        getV().showLoadingDialog();
        NetWork.getOrderInfo(otherBillId, new ApiSubscriber<NetResult<OrderInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<OrderInfo> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200)
                    getV().initOrderInfo(result.data);
                else ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The loading dialog is dismissed in onComplete, or in onFail on error. On code 200 a SubResult event is posted and
     * the screen finishes. The server message is shown whatever the code is.
     */
    public void cancelDelivery(String otherBillId) {
        getV().showLoadingDialog();
        NetWork.cancelDelivery(otherBillId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {
                if (result.code == 200) {
                    EventBus.getDefault().post(new SubResult());
                    getV().finish();
                }
                ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Only printer, other_bill_id and isDelivery go to the server. shopId, hasExIn and hasReturn
     * are passed through unchanged to showPayDialog together with the returned BillMoneyBean.
     */
    public void getMoney(String printer, String other_bill_id, boolean isDelivery, int shopId, boolean hasExIn, boolean hasReturn) {
        getV().showLoadingDialog();
        NetWork.calculateMoney(printer, other_bill_id, isDelivery, new ApiSubscriber<NetResult<BillMoneyBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BillMoneyBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200)
                    getV().showPayDialog(result.data, shopId, hasExIn, hasReturn);
                else ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Reloads the cart rows for this order and distributes them into the order's sections. Nothing
     * happens, not even a view update, when no row matches.
     */
    public void getAddGoods(String other_bill_id, OrderInfo info, boolean isALl) {
        // Builds a raw ORDER BY that ranks rows by billtype and then by rowid. For example, 1→0,
        // 13→1, 5 with give_type 1→2, 5 with give_type 2→3, 3→4, 11→5, 12→6, 4→7, 7→8, 6→9 and
        // 51→10. Anything else, including billtype 2 or billtype 5 with another give_type, gets
        // 11. Rows of equal rank keep insertion order through rowid asc, so every section's goods
        // list comes out in this rank order.
        StringBuilder sortOrderSql = new StringBuilder();
        sortOrderSql.append("case ").
                append("when billtype = ").append(1).
                append(" then ").append(0).
                append(" when billtype = ").append(13).
                append(" then ").append(1).
                append(" when billtype = ").append(11).
                append(" then ").append(5).
                append(" when billtype = ").append(12).
                append(" then ").append(6).
                append(" when billtype = ").append(4).
                append(" then ").append(7).
                append(" when billtype = ").append(7).
                append(" then ").append(8).
                append(" when billtype = ").append(6).
                append(" then ").append(9).
                append(" when billtype = ").append(3).
                append(" then ").append(4).
                append(" when billtype = ").append(5).
                append(" and give_type = ").append(1).
                append(" then ").append(2).
                append(" when billtype = ").append(5).
                append(" and give_type = ").append(2).
                append(" then ").append(3).
                append(" when billtype = ").append(51).
                append(" then ").append(10).
                append(" else ").append(11).append(" end ,").append(" rowid asc ");

        // Selects rows whose ShopId is the order's cust_id, whose BillId is this bill and whose
        // order_type is 3, which is the value addToSql writes.
        List<CarGoods> goodsList = DaoManager.getInstance().getDaoSession()
                .getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(info.order_info.cust_id),
                        CarGoodsDao.Properties.BillId.eq(other_bill_id),
                        CarGoodsDao.Properties.Order_type.eq(3))
                .orderRaw(sortOrderSql.toString()).list();

        // Collects distinct goods ids into a comma-separated list for the stock request; ids A, B,
        // A give "A,B".
        List<String> ids = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        boolean hasSale = false;
        boolean hasReturn = false;

        for (int i = 0; i < goodsList.size(); i++) {
            CarGoods goods = goodsList.get(i);
            // With isALl the loaded objects get order_type 0 in memory only; this method issues no
            // update for them.
            if (isALl) goods.order_type = 0;
            // These flags record whether any plain sale (billtype 1) or return (billtype 2) row
            // exists, so a missing _sale or _returns section can be created later.
            if (goods.billtype == 1) {
                hasSale = true;
            } else if (goods.billtype == 2) {
                hasReturn = true;
            }
            if (!ids.contains(goods.id)) {
                ids.add(goods.id);
                builder.append(goods.id);
                builder.append(",");
            }

        }
        // Drops the trailing comma left by the loop when at least one id was appended.
        if (builder.length() > 1) builder.deleteCharAt(builder.length() - 1);

        if (goodsList.size() > 0) {
            List<OrderDetailInfoBean> resultInfo = info.order_detail_info;

            // A "_give" section changes routing for billtype 4 rows: with it they go only to
            // "_give", without it those with give_type 1 join the sale group (see addGoodsToList
            // and checkBillSame).
            boolean hasGift = false;
            for (OrderDetailInfoBean detailInfoBean : resultInfo) {
                if (detailInfoBean.front_type.equals("_give")) {
                    hasGift = true;
                    break;
                }
            }

            boolean hasData0 = false;
            boolean hasData1 = false;

            // First pass fills the existing "_sale" sections with type 0 rows and "_returns"
            // sections with type 1 rows.
            for (OrderDetailInfoBean orderDetailInfoBean : resultInfo) {
                if (orderDetailInfoBean.front_type.equals("_sale")) {
                    addGoodsToList(info, orderDetailInfoBean, goodsList, 0, hasGift, isALl);
                    hasData0 = true;
                } else if (orderDetailInfoBean.front_type.equals("_returns")) {
                    addGoodsToList(info, orderDetailInfoBean, goodsList, 1, hasGift, isALl);
                    hasData1 = true;
                }
            }
            // When sale rows exist but the order had no "_sale" section, addGoodsToList receives
            // null and creates one at the head of the list; the return case below appends a new
            // "_returns" section at the end. These inserts happen between loops, so no for-each
            // iterator over the list is open while it grows.
            if (!hasData0 && hasSale) { //没用数据,但有疑似销单?
                addGoodsToList(info, null, goodsList, 0, hasGift, isALl);
            }
            if (!hasData1 && hasReturn) { //没用数据,但有疑似退单?
                addGoodsToList(info, null, goodsList, 1, hasGift, isALl);
            }
            // Last pass: every remaining section gets the rows whose billtype maps to its
            // front_type through checkBillSame. Sections created above are skipped here because
            // they are "_sale" or "_returns".
            for (OrderDetailInfoBean orderDetailInfoBean : resultInfo) {
                if (!orderDetailInfoBean.front_type.equals("_sale")
                        && !orderDetailInfoBean.front_type.equals("_returns")) {
                    addGoodsToList(info, orderDetailInfoBean, goodsList, 2, hasGift, isALl);
                }
            }

            // Asynchronous: stock and prices arrive later through initGoodsInfo(GoodsStock) and
            // are merged into these same section beans. Meanwhile the local rows are cleared and
            // the view is refreshed at once. The rows' fields have already been copied into
            // GoodsInfoBean objects by then.
            if (builder.length() > 0)
                getGoodsInfo(other_bill_id, builder.toString(),
                        info.order_info.cust_id, 0, info.order_detail_info);
            GoodUnitUtil.clearShopCar(info.order_info.cust_id, other_bill_id,
                    3);
            getV().updateView();
        }
    }

    /**
     * Converts the matching cart rows into GoodsInfoBean entries for one section. type 0 takes
     * billtype 1 rows, plus billtype 4 rows with give_type 1 when hasGift is false. type 1 takes
     * billtype 2 rows. type 2 takes rows that checkBillSame matches to bean, so bean must be
     * non-null for type 2. With a null bean a new section is created instead of appending to one.
     */
    public final void addGoodsToList(final OrderInfo info, OrderDetailInfoBean bean,
                                List<CarGoods> goodsList, int type, boolean hasGift, boolean isALl) {
        List<GoodsInfoBean> result = new ArrayList();
        for (CarGoods goods : goodsList) {
            // && binds tighter than ||. With type 0 and hasGift false, a row of billtype 4 and
            // give_type 1 is accepted; with hasGift true the same row is rejected here.
            if ((type == 0 && (goods.billtype == 1 ||
                    !hasGift && goods.billtype == 4 && goods.give_type == 1))
                    || (type == 1 && goods.billtype == 2) ||
                    type == 2 && checkBillSame(bean, goods, hasGift)) {

                GoodsInfoBean orderGoods = new GoodsInfoBean();
                orderGoods.goods_name = goods.goods_name;
                orderGoods.specs = goods.specs;
                orderGoods.goods_production_date = goods.goods_production_date;
                orderGoods.goods_convert = goods.goods_convert;
                orderGoods.total_goods_money = goods.goods_money;
                orderGoods.goods_id = goods.id;
                // goods_type is derived from billtype and give_type by getGoodsType; it later
                // selects the price rule in getPrice and is also copied to every unit.
                orderGoods.goods_type = getGoodsType(goods.billtype, goods.give_type);
                orderGoods.must_choose_date = goods.must_choose_date;
                orderGoods.goods_num = goods.goods_num;
                // The row's order_id becomes the activity id on both the goods and each of its
                // units.
                orderGoods.activity_id = goods.order_id;
                orderGoods.activity_type = goods.activity_type;
                orderGoods.return_price_change = goods.return_price_change;
                orderGoods.sell_price_change = goods.sell_price_change;
                orderGoods.child = goods.child;
                orderGoods.goods_child_attr = goods.goods_child_attr;
                orderGoods.goods_child_id = goods.goods_child_id;
                orderGoods.is_edit = 1;
                orderGoods.expire_day = goods.expire_day;

                List<UnitBean> unitBeans = goods.unit;
                List<UnitInfoBean> unitInfoBeans = new ArrayList<>();
                // Each stored UnitBean becomes one UnitInfoBean. custParam maps to activity_code,
                // custParamId to detail_id and remark to info; this is the reverse of the mapping
                // initGoodsInfo applies when it writes units. unit_id is parsed from the string id
                // with StringUtils.toInt.
                for (UnitBean unitBean : unitBeans) {
                    UnitInfoBean unitInfoBean = new UnitInfoBean();
                    unitInfoBean.goods_price = unitBean.price;
                    unitInfoBean.quantity = unitBean.num;
                    unitInfoBean.unit_name = unitBean.unit_name;
                    unitInfoBean.unit_type = unitBean.unit_type;
                    unitInfoBean.unit_code = unitBean.unit_code;
                    unitInfoBean.unit_id = StringUtils.toInt(unitBean.id);
                    unitInfoBean.activity_code = unitBean.custParam;
                    unitInfoBean.activity_id = goods.order_id;
                    unitInfoBean.activity_type = goods.activity_type;
                    unitInfoBean.activity_count = goods.activity_count;
                    unitInfoBean.goods_id = goods.id;
                    unitInfoBean.goods_money = goods.goods_money;
                    unitInfoBean.goods_name = goods.goods_name;
                    unitInfoBean.goods_type = orderGoods.goods_type;
                    unitInfoBean.detail_id = unitBean.custParamId;
                    unitInfoBean.info = unitBean.remark;


                    unitInfoBeans.add(unitInfoBean);
                }
                orderGoods.unit_info = unitInfoBeans;
                result.add(orderGoods);
            }

        }

        OrderDetailInfoBean targetBean = bean;

        // A created section is "_returns" for any non-zero type and "_sale" for type 0;
        // getAddGoods only passes null with type 0 or 1. goods_list and goods_info refer to the
        // same list object. Sale sections are inserted at index 0; return sections are appended.
        if (targetBean == null) {
            targetBean = new OrderDetailInfoBean();
            targetBean.front_type = type != 0 ? "_returns" : "_sale";
            targetBean.front_type_text = type != 0 ? "\u9000\u8d27" : "\u9500\u5e38";
            targetBean.goods_list = result;
            targetBean.goods_info = result;
            if (targetBean.front_type.equals("_returns")) {
                info.order_detail_info.add(targetBean);
            } else
                info.order_detail_info.add(0, targetBean);
        } else {
            // For an existing section only goods_list grows, being created first if null;
            // goods_info is left as it was.
            if (targetBean.goods_list == null) targetBean.goods_list = new ArrayList<>();
            targetBean.goods_list.addAll(result);
        }
        // Runs after goods_list is final in both branches. The stock-text overload of
        // initGoodsInfo reads detailInfo.sub rather than goods_list.
        targetBean.setSub();
    }

    /**
     * Maps a cart row to a goods type. billType 1 gives 1. billType 2 gives 11 for giveType 3, 10
     * for giveType 2, 6 for giveType 1 or less, and giveType itself above 3. Any other billType
     * returns giveType unchanged. For example, (2, 5) gives 5 and (4, 1) gives 1.
     */
    public final int getGoodsType(int billType, int giveType) {
        if (billType == 1) {
            return 1;
        } else if (billType == 2) {

            if (giveType <= 3) {
                if (giveType == 3) {
                    return 11;
                } else if (giveType == 2) {
                    return 10;
                } else
                    return 6;
            } else {
                return giveType;
            }
        }
        return giveType;
    }

    /**
     * Matches a cart row to a section by comparing the row's billtype with the section's
     * front_type; 41 and 42 both match "_cash". billtype 4 depends on hasGift: "_give" when such a
     * section exists, otherwise "_sale" for give_type 1 and "_gift" for others. Unlisted billtypes
     * match nothing, so such rows land in no type 2 section.
     */
    public final boolean checkBillSame(OrderDetailInfoBean detailInfoBean, CarGoods goods, boolean hasGift) {
        switch (goods.billtype) {
            case 1:
                return detailInfoBean.front_type.equals("_sale");
            case 2:
                return detailInfoBean.front_type.equals("_returns");
            case 4:
                if (hasGift)//有买赠单
                    return detailInfoBean.front_type.equals("_give");
                else if (goods.give_type == 1)
                    return detailInfoBean.front_type.equals("_sale");
                else return detailInfoBean.front_type.equals("_gift");
            case 3:
                return detailInfoBean.front_type.equals("_pre_stock");
            case 7:
                return detailInfoBean.front_type.equals("_change");
            case 6:
                return detailInfoBean.front_type.equals("_change2");
            case 11:
                return detailInfoBean.front_type.equals("_gift");
            case 51:
                return detailInfoBean.front_type.equals("_display");
            case 12:
                return detailInfoBean.front_type.equals("_taste");
            case 13:
                return detailInfoBean.front_type.equals("_te");
            case 41:
            case 42:
                return detailInfoBean.front_type.equals("_cash");
            case 5:
                return detailInfoBean.front_type.equals("_deposit");
            case 52:
                return detailInfoBean.front_type.equals("_accum");
        }
        return false;
    }


    /**
     * goodsId is the comma-separated id list from getAddGoods. No loading dialog is shown. A
     * code-200 result is merged into data, which is the order's section list whose goods beans
     * getAddGoods has just filled.
     */
    public void getGoodsInfo(final String otherBillId, String goodsId, int customer_id, int stockType, List<OrderDetailInfoBean> data) {
        NetWork.getGoodsStockAndPrices(otherBillId, goodsId, customer_id, stockType,
                0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                        if (result.code == 200) {
                            initGoodsInfo(result.data, data);
                        } else
                            ToastUtils.showToast(result.message);
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * For each stock record it visits every goods bean with the same goods_id in every section. It
     * copies the depot stock figures and limits, then per matching unit the price bounds and
     * scheme prices. A null data returns without refreshing the view; an empty list still
     * refreshes it.
     */
    public final void initGoodsInfo(ArrayList<GoodsStock> data, List<OrderDetailInfoBean> gift) {
        if (data == null) return;
        for (GoodsStock goodsStock : data) {
            for (OrderDetailInfoBean detailInfo : gift) {
                if (detailInfo.goods_list != null) {
                    for (GoodsInfoBean goods : detailInfo.goods_list) {

                        if (goods.goods_id != null && goods.goods_id.equals(goodsStock.goods_id)) {

                            goods.stock_num = goodsStock.depot_stock_num;
                            goods.stock_num_text = goodsStock.depot_stock_num_text;
                            goods.is_minus = goodsStock.is_minus;
                            goods.is_limit_order = goodsStock.is_limit_order;
                            List<UnitInfoBean> unitInfoBeans = goods.unit_info;
                            List<GoodsStock.UnitBean> newUnit = goodsStock.unit;
                            // Units are only merged when both the stock record and the goods bean
                            // have at least one unit.
                            if (newUnit != null && newUnit.size() > 0 && unitInfoBeans != null && unitInfoBeans.size() > 0) {
                                for (GoodsStock.UnitBean unitBean : newUnit) {
                                    for (UnitInfoBean unitInfoBean : unitInfoBeans) {
                                        // The stock unit id is a string and the bean's unit_id an
                                        // int, so the int is turned into text for the comparison;
                                        // unit_id 12 matches "12".
                                        if (unitBean.unit_id.equals("" + unitInfoBean.unit_id)) {
                                            unitInfoBean.max_sell_price = unitBean.sell_max_price;
                                            unitInfoBean.min_sell_price = unitBean.sell_min_price;

                                            unitInfoBean.scheme_price = unitBean.scheme_price;
                                            unitInfoBean.scheme_max_price = unitBean.scheme_max_price;
                                            unitInfoBean.scheme_min_price = unitBean.scheme_min_price;

                                            // A price already present, for example one copied from
                                            // the cart row, is kept; only an empty price is filled
                                            // by getPrice.
                                            if (TextUtils.isEmpty(unitInfoBean.goods_price))
                                                unitInfoBean.goods_price = getPrice(goods, unitBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        getV().updateView();
    }

    /**
     * Chooses which price of a stock unit fills an empty unit price. goods_type 1 uses
     * GoodUnitUtil.getPrice and goods_type 2 uses GoodUnitUtil.getReturnPrice. Every other type,
     * 11 included, uses sell_price.
     */
    public final String getPrice(GoodsInfoBean goods, GoodsStock.UnitBean unitBean) {
        String price;
        if (goods.goods_type == 1
                || ((goods.goods_type == 5
                && goods.goods_type == 1))) {
            price = GoodUnitUtil.getPrice(unitBean);
        } else if (goods.goods_type == 11) {
            price = unitBean.sell_price;
        } else if (goods.goods_type == 2) {
            price = GoodUnitUtil.getReturnPrice(unitBean);
        } else {
            price = unitBean.sell_price;
        }
        return price;
    }

    /**
     * Failures and non-200 codes are ignored without a toast or a dialog; only a code-200 result
     * is sorted by initRemarks.
     */
    public void getGoodsRemarks(int deliveryNumber) {
        NetWork.getGoodsRemarks(deliveryNumber,
                new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
                    @Override
                    public void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<GoodsRemark>> result) {
                        if (result.code == 200) {
                            initRemarks(result.data);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Splits remarks by type_id: 8 into sale, 9 into returns and 10 into gift; any other type_id
     * is dropped. The view receives all three lists even when some are empty, but nothing when
     * data is null.
     */
    public final void initRemarks(ArrayList<GoodsRemark> data) {
        if (data != null) {
            ArrayList<GoodsRemark> sale = new ArrayList<>();
            ArrayList<GoodsRemark> returnRemarks = new ArrayList<>();
            ArrayList<GoodsRemark> giftRemarks = new ArrayList<>();
            for (GoodsRemark remark : data) {
                switch (remark.type_id) {
                    case 8:
                        sale.add(remark);
                        break;

                    case 9:
                        returnRemarks.add(remark);
                        break;

                    case 10:
                        giftRemarks.add(remark);
                        break;
                }
            }
            getV().initGoodsRemarks(sale, returnRemarks, giftRemarks);
        }
    }

    /**
     * Failures and unsuccessful results are ignored. Success feeds the StockGoods overload of
     * initGoodsInfo with isClick false.
     */
    public void getStockNum(String other_bill_id, List<OrderDetailInfoBean> data) {
        NetWork.getHasStockGoods(0, other_bill_id,
                new ApiSubscriber<NetResult<ArrayList<StockGoods>>>() {

                    @Override
                    public void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<StockGoods>> result) {
                        if (result.isSuccess()) {
                            initGoodsInfo(result.data, data, false);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * 更新商品的库存显示
     */
    public void initGoodsInfo(ArrayList<StockGoods> data, List<OrderDetailInfoBean> allGoods, boolean isClick) {
        // Only stock_num_text changes: it is set from balance_count_read on every GoodsInfoBean
        // node whose goods_id equals the stock goods id written as text. Nodes of other types are
        // skipped. The view is refreshed only when at least one record arrived.
        if (data != null && data.size() > 0) {
            for (StockGoods stockGoods : data) {
                for (OrderDetailInfoBean detailInfo : allGoods) {
                    List<BaseNode> sub = detailInfo.sub;
                    if (sub != null) {
                        for (BaseNode node : sub) {
                            if (node instanceof GoodsInfoBean) {
                                GoodsInfoBean goods = (GoodsInfoBean) node;
                                if (goods.goods_id.equals("" + stockGoods.goods_id)) {
                                    goods.stock_num_text = stockGoods.balance_count_read;
                                }
                            }
                        }
                    }
                }
            }
            getV().updateView();
        }
    }


    //提货形式的初始化商品
    public void initGoodsInfo(List<GoodsInfoBean> gift, int id, String billType, int activity_type, String otherBillId) {
        // Goods without units are skipped. The bill type comes from the first unit only, via
        // GoodUnitUtil.getBillType. A copy of unit_info is passed because the worker removes
        // entries as it consumes them; the copy keeps giftInfo.unit_info intact. id is passed on
        // as the shop id.
        for (GoodsInfoBean giftInfo : gift) {
            if (giftInfo.unit_info != null && giftInfo.unit_info.size() > 0) {
                UnitInfoBean temp = giftInfo.unit_info.get(0);//主要取第一个的类型
                int type = GoodUnitUtil.getBillType(temp, billType);
                List<UnitInfoBean> unitInfoBeans = new ArrayList<>();
                unitInfoBeans.addAll(giftInfo.unit_info);
                initGoodsInfo(giftInfo, unitInfoBeans, type, activity_type, id, otherBillId);
            }
        }
    }

    /**
     * Writes one CarGoods row per group of unit lines that share activity id, give type and child
     * id and do not repeat the unit taken just before. Consumed entries are removed from unitInfo.
     * If any entry was held back, the method calls itself with the shortened list until none
     * remain. State sentinels: currGive -1, actId "", currUnitId 0 and currChildId "" mean
     * "nothing taken yet", so the first matching entry is always taken.
     */
    public final void initGoodsInfo(GoodsInfoBean data, List<UnitInfoBean> unitInfo,
                               int billtype, int activity_type, int shopId, String otherBillId) {
        if (unitInfo != null && unitInfo.size() > 0) {

            try {
                Goods goods;
                BigDecimal totalMoney = BigDecimal.ZERO;
                boolean hasNewActivity = false;
                int currGive = -1;
                String actId = "";
                int currUnitId = 0;
                String currChildId = "";
                // Clearing greenDAO's identity scope makes the query return a fresh entity, so
                // changes made in an earlier recursion step are not carried into this one.
                DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();
                goods = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().
                        where(GoodsDao.Properties.Id.eq(data.goods_id))
                        .unique();
                if (goods != null) {
                    // For an independently sold child variant with no attribute chosen, the first
                    // child is used. Its small, middle and big unit codes replace the codes of
                    // units with unit_type 1, 2 and 3 when they are non-empty.
                    if (goods.is_child_Indep.equals("1") && goods.child != null && goods.child.size() > 0
                            && TextUtils.isEmpty(goods.goods_child_attr)) {
                        MoreTasteBean child = goods.child.get(0);
                        goods.goods_child_id = child.id;
                        goods.goods_child_attr = child.attr;
                        if (goods.unit != null) {
                            for (UnitBean unit : goods.unit) {
                                switch (unit.unit_type) {
                                    case 1:
                                        if (!TextUtils.isEmpty(child.small_unit_code))
                                            unit.unit_code = child.small_unit_code;
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(child.middle_unit_code))
                                            unit.unit_code = child.middle_unit_code;
                                        break;
                                    case 3:
                                        if (!TextUtils.isEmpty(child.big_unit_code))
                                            unit.unit_code = child.big_unit_code;
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    // A goods missing from the local table gets only its name, id and specs; its
                    // units are built in the else branch below.
                    goods = new Goods();
                    goods.goods_name = data.goods_name;
                    goods.id = data.goods_id;
                    goods.specs = data.specs;
                }


                List<UnitBean> oldUnitBean;
                // The stored units are updated in place from incoming entries with the same unit
                // id. Stored units with no matching entry keep their table values and are still
                // written by addToSql. Entries whose unit id matches no stored unit are neither
                // consumed nor held back.
                if ((oldUnitBean = goods.unit) != null && oldUnitBean.size() > 0) {//商城有这个商品的其他单位,并且传递过来的也有
                    boolean unitId;
                    boolean actCode;
                    for (UnitBean unitBean : oldUnitBean) {
                        Iterator<UnitInfoBean> iterator = unitInfo.iterator();
                        while (iterator.hasNext()) {
                            UnitInfoBean info = iterator.next();
                            if (unitBean.id.equals("" + info.unit_id)) {
                                String activityId = info.activity_id == null ? "" : info.activity_id;
                                // An entry joins the current group only if its goods_type equals
                                // the first one taken, its activity id equals actId and its child
                                // id equals currChildId, or nothing has been taken yet.
                                actCode = currGive == info.goods_type || currGive == -1;
                                unitId = TextUtils.isEmpty(actId) || actId.equals(info.activity_id);
                                if (unitId && actCode && (currChildId.equals(info.goods_child_id) || currChildId.equals(""))) {//一个单位的同一活动单内的多个单位价格叠加
                                    // Only the unit taken last is compared. For example, given
                                    // units 1 (activity A), 2 (A) and 1 (B), this call takes units
                                    // 1 and 2 of A and holds the B entry back for the recursive
                                    // call.
                                    if (currUnitId != info.unit_id || currUnitId == 0) {//同一活动下 单位一样的只添加一个
                                        currChildId = goods.goods_child_id = info.goods_child_id;
                                        goods.goods_child_attr = info.goods_child_attr;
                                        goods.order_id = actId;
                                        goods.activity_count = info.activity_count;
                                        currUnitId = info.unit_id;
                                        currGive = goods.give_type = info.goods_type;
                                        goods.type = activity_type = info.activity_type;
                                        goods.createDate = data.goods_production_date;
                                        unitBean.num = info.quantity;
                                        unitBean.unit_type = info.unit_type;
                                        unitBean.unit_code = info.unit_code;

                                        unitBean.give_num = info.quantity;
                                        unitBean.price = info.goods_price;
                                        unitBean.remark = info.info;

                                        unitBean.custParamId = info.detail_id;
                                        unitBean.custParam = info.activity_code;

                                        goods.activity_count = info.activity_count;
                                        goods.order_id = info.activity_id;
                                        // Adds quantity × price for each taken entry: 2 × 3.50
                                        // plus 1 × 10 gives 17.
                                        totalMoney = BigDecimalUtil.add(totalMoney,
                                                BigDecimalUtil.mul(info.quantity, info.goods_price));

                                        iterator.remove();
                                        actId = activityId;
                                    } else {
                                        hasNewActivity = true;
                                    }
                                } else {
                                    hasNewActivity = true;
                                }
                            }
                        }

                    }
                } else {//还没有这个商品,或者是这个商品之前都没有单位
                    ArrayList<UnitBean> unitBeans = new ArrayList<>();
                    Iterator<UnitInfoBean> iterator = unitInfo.iterator();
                    boolean unitId;
                    boolean actCode;
                    while (iterator.hasNext()) {
                        UnitInfoBean info = iterator.next();
                        // Without stored units, every incoming entry is tested in list order and
                        // each taken entry becomes a new UnitBean. Here entries [1, 2, 1] of the
                        // same activity are all taken, because only the unit taken last is
                        // compared.
                        actCode = currGive == info.goods_type || currGive == -1;
                        unitId = TextUtils.isEmpty(actId) || actId.equals(info.activity_id);
                        if (unitId && actCode && (currChildId.equals(info.goods_child_id) || currChildId.equals(""))) {//同一个活动的不同单位
                            if (currUnitId != info.unit_id || currUnitId == 0) {
                                UnitBean bean = new UnitBean();
                                bean.id = "" + info.unit_id;
                                bean.unit_name = info.unit_name;

                                goods.order_id = actId;
                                currChildId = goods.goods_child_id = info.goods_child_id;
                                goods.goods_child_attr = info.goods_child_attr;

                                goods.activity_count = info.activity_count;
                                currGive = goods.give_type = info.goods_type;
                                goods.type = activity_type = info.activity_type;
                                goods.createDate = data.goods_production_date;
                                bean.num = info.quantity;
                                bean.give_num = info.quantity;
                                bean.price = info.goods_price;
                                bean.remark = info.info;

                                bean.unit_type = info.unit_type;
                                bean.unit_code = info.unit_code;

                                bean.custParamId = info.detail_id;
                                bean.custParam = info.activity_code;

                                goods.activity_count = info.activity_count;
                                actId = goods.order_id = info.activity_id;
                                currUnitId = info.unit_id;
                                // A null activity id is turned into "" so the empty-actId test and
                                // later equals calls keep working.
                                if (actId == null) actId = "";
                                totalMoney = BigDecimalUtil.add(totalMoney,
                                        BigDecimalUtil.mul(info.quantity, info.goods_price));
                                unitBeans.add(bean);
                                iterator.remove();
                            } else {
                                hasNewActivity = true;
                            }
                        } else {
                            hasNewActivity = true;
                        }
                    }
                    goods.unit = unitBeans;
                }
                // The give type of the last taken entry decides the money: 2, 10, 12 and 14 store
                // "0", and any other type stores the summed total.
                if (currGive == 2 || currGive == 10 ||
                        currGive == 12 || currGive == 14) {
                    goods.goods_money = "0";
                } else {
                    goods.goods_money = BigDecimalUtil.toString2(totalMoney);
                }
                // activity_type has been reassigned from the last taken entry, so that value goes
                // both into the row and into the recursive call. The recursion receives the list
                // without the consumed entries.
                addToSql(goods, billtype, shopId, activity_type, otherBillId);
                if (hasNewActivity)
                    initGoodsInfo(data, unitInfo, billtype, activity_type, shopId, otherBillId);
            } catch (Exception e) {
                XLog.e("MSG", "异常-" + e.getMessage());
            }
        }
    }

    /**
     * 网络数据添加到数据库
     */
    public void addToSql(Goods data, int billType, int shopId, int activity_type, String otherBillId) {

        // Copies the Goods into a new cart row with order_type 3, the value getAddGoods filters on
        // for this shopId and bill id. is_activity is true when order_id parses to a non-zero int.
        // goods_num comes from left_num, and brandIdSel becomes "0" for give_type 12. Each call
        // inserts a new row.
        final CarGoods goods = new CarGoods();
        WeakReference<CarGoods> weakReference = new WeakReference<>(goods);

        goods.billtype = billType;
        goods.id = data.id;
        goods.sort = data.sort;
        goods.brand_sort = data.brand_sort;
        goods.order_type = 3;
        goods.activity_type = activity_type;
        goods.activity_count = data.activity_count;
        goods.is_activity = StringUtils.toInt(data.order_id) != 0;
        goods.gift_id = data.order_id;
        goods.goods_num = data.left_num;
        goods.dealer_id = data.dealer_id;
        goods.goods_name = data.goods_name;
        goods.goods_pinyin = data.goods_pinyin;
        goods.goods_convert = data.goods_convert;
        goods.brand_id = data.brand_id;
        goods.brandIdSel = data.give_type == 12 ? "0" : data.brand_id;
        goods.goods_remark = data.goods_remark;
        goods.easy_code = data.easy_code;
        goods.price_switch = data.price_switch;
        goods.min_stock_unit_type = data.min_stock_unit_type;
        goods.min_stock = data.min_stock;
        goods.max_stock_unit_type = data.max_stock_unit_type;
        goods.max_stock = data.max_stock;
        goods.suggest_price = data.suggest_price;
        goods.is_child_Indep = data.is_child_Indep;
        goods.expire_day = data.expire_day;
        goods.expire_day_stock = data.expire_day_stock;
        goods.sell_price_change = data.sell_price_change;
        goods.return_price_change = data.return_price_change;
        goods.must_choose_date = data.must_choose_date;

        goods.brand_name = data.brand_name;
        goods.class_name = data.class_name;
        goods.class_id = data.class_id;
        goods.specs = data.getSpecs();
        goods.origin_place = data.origin_place;
        goods.goods_left_min_num = data.goods_left_min_num;
        goods.give_type = data.give_type;

        goods.imgs = data.imgs;
        goods.unit = data.unit;
        goods.goods_money = data.goods_money;
        goods.order_id = data.order_id;
        goods.sml_code = data.sml_code;
        goods.shopId = shopId;
        goods.billId = otherBillId;
        goods.goods_production_date = data.createDate;

        goods.child = data.child;
        goods.goods_child_id = data.goods_child_id;
        goods.goods_child_attr = data.goods_child_attr;

        DaoManager.getInstance().getDaoSession().getCarGoodsDao().insert(weakReference.get());
    }

    /**
     * Passes a successful result to setDriverDoor; failures and unsuccessful results change
     * nothing.
     */
    public void getDriverDoor() {
        NetWork.getDriverDoor(new ApiSubscriber<NetResult<DriverDoor>>() {

            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<DriverDoor> result) {
                if (result.isSuccess()) {
                    getV().setDriverDoor(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
