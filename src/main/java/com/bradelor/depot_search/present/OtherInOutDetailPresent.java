/*
 * Presenter for an other-in/out stock document's detail screen. It loads the document, rebuilds
 * its lines into Goods entries by matching the server's sub items against goods stored locally
 * through greenDAO, and hands them to the view. It also submits the check, calls scrapOther, loads
 * the warehouse list, fills in missing unit prices, and totals quantities per unit size. getDetail
 * fills each GoodsType.goodsList through initGoodsList. buildGoods turns edited Goods lists back
 * into JSON for checkOther. Every request is bound to the view's lifecycle, and results reach the
 * view only through getV() callbacks.
 */
package com.bradelor.depot_search.present;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.depot_search.activity.OtherInOutDetailActivity;
import com.bradelor.depot_search.bean.DepotIOAddSubBean;
import com.bradelor.depot_search.bean.OtherInOutDetail;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OtherInOutDetailPresent extends XPresent<OtherInOutDetailActivity> {

    /**
     * Shows the loading dialog and fetches the detail. The dialog is dismissed on any reply;
     * fillList is reached only when code is 200 and data is non-null. goodsIds stays null when no
     * GoodsBean has sub items.
     */
    public void getDetail(String id) {
        getV().showLoadingDialog();
        NetWork.getOtherDetail(id, new ApiSubscriber<NetResult<OtherInOutDetail>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<OtherInOutDetail> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    if (netResult.data == null) return;
                    OtherInOutDetail bean = netResult.data;
                    OtherInOutDetail.InfoBean info = bean.info;

                    String goodsIds = null;

                    if (bean.goods != null) {
                        StringBuilder sb = new StringBuilder();
                        for (OtherInOutDetail.GoodsType goods : bean.goods) {
                            // Each GoodsType gets a fresh list here, because initGoodsList only
                            // appends to goodsList and never creates it.
                            goods.goodsList = new ArrayList<>();
                            initGoodsList(goods, sb);
                        }
                        // Drops the trailing separator, so ids 5 and 9 collected as "5,9," become
                        // "5,9".
                        if (sb.length() > 0) {
                            goodsIds = sb.deleteCharAt(sb.length() - 1).toString();
                        }
                    }
                    getV().fillList(bean, info, goodsIds);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The DAO is fetched once per GoodsType and shared by every bean in it. The goods_id of each
     * bean's first sub item is appended before the split, because the overload below removes items
     * from bean.sub as it consumes them. This yields one id per bean that has sub items, and
     * repeats are kept.
     */
    public final void initGoodsList(OtherInOutDetail.GoodsType goods, StringBuilder sb) {
        GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        for (OtherInOutDetail.GoodsBean bean : goods.list) {
            if (bean.sub != null && bean.sub.size() > 0) {
                sb.append(bean.sub.get(0).goods_id).append(",");
            }

            initGoodsList(goods, dao, bean);
        }
    }

    /**
     * Consumes bean.sub. Each call takes at most one sub item per unit, all sharing one
     * goods_date, and builds one Goods from them. It adds that Goods to goods.goodsList, then
     * recurses on whatever is left. flagContinue can only be set after this call has taken an
     * item, so every recursion sees a shorter list. An empty list ends the recursion.
     */
    public final void initGoodsList(OtherInOutDetail.GoodsType goods, GoodsDao dao, OtherInOutDetail.GoodsBean bean) {
        List<OtherInOutDetail.GoodsBean.SubBean> subList = bean.sub;
        if (subList == null || subList.size() <= 0) return;

        // set when sub items are left over (same unit again or another date); they go into a further goods entry
        boolean flagContinue = false;
        boolean unitTypeBig = false;
        boolean unitTypeMiddle = false;
        boolean unitTypeSmall = false;

        // Clearing the identity scope makes unique() return a fresh Goods instance on each call.
        // Without it, a recursive call would get the cached object already added to goodsList and
        // overwrite its units.
        dao.detachAll();
        // Id is compared as a string, so the numeric goods_id is concatenated with "". The first
        // remaining sub item decides which stored goods is used.
        Goods goodsBean = dao.queryBuilder().where(GoodsDao.Properties.Id.eq(subList.get(0).goods_id + "")).unique();
        if (goodsBean != null) {
            String date = null;

            // Each stored unit is matched by id against the remaining sub items. unit_type 1, 2
            // and 3 are the small, middle and big units, matching the labels in getTotal. Types
            // other than these match nothing and leave their items in the list.
            for (UnitBean unit : goodsBean.unit) {
                Iterator<OtherInOutDetail.GoodsBean.SubBean> iterator = subList.iterator();
                while (iterator.hasNext()) {
                    OtherInOutDetail.GoodsBean.SubBean item = iterator.next();
                    if (unit.id.equals(item.unit_id)) {
                        switch (unit.unit_type) {
                            case 1:
                                // Example: A (small, d1), B (small, d1), C (big, d2). The first
                                // call takes A and skips B (small is already filled) and C (its
                                // date differs), then recurses. The second call takes B, and a
                                // third call takes C, giving three entries.
                                if (unitTypeSmall || (date != null && !date.equals(item.goods_date))) {
                                    flagContinue = true;
                                    // This break leaves only the switch, so the skipped item stays
                                    // in subList for the next call.
                                    break;
                                }
                                unit.price = item.goods_price;
                                unit.num = item.goods_num;
                                // custParam carries the sub item's own id, which buildGoods sends
                                // back to the server.
                                unit.custParam = item.id;
                                unit.give_price = item.total_price;
                                date = item.goods_date;
                                // Both dates are set because initSubList reads createDate for type
                                // 1 lists and createGiftDate for type 2 lists.
                                goodsBean.createDate = date;
                                goodsBean.createGiftDate = date;
                                iterator.remove();
                                unitTypeSmall = true;
                                break;
                            case 2:
                                if (unitTypeMiddle || (date != null && !date.equals(item.goods_date))) {
                                    flagContinue = true;
                                    break;
                                }
                                unit.price = item.goods_price;
                                unit.num = item.goods_num;
                                unit.custParam = item.id;
                                unit.give_price = item.total_price;
                                date = item.goods_date;
                                goodsBean.createDate = date;
                                goodsBean.createGiftDate = date;
                                iterator.remove();
                                unitTypeMiddle = true;
                                break;
                            case 3:
                                if (unitTypeBig || (date != null && !date.equals(item.goods_date))) {
                                    flagContinue = true;
                                    break;
                                }
                                unit.price = item.goods_price;
                                unit.num = item.goods_num;
                                unit.custParam = item.id;
                                unit.give_price = item.total_price;
                                date = item.goods_date;
                                goodsBean.createDate = date;
                                goodsBean.createGiftDate = date;
                                iterator.remove();
                                unitTypeBig = true;
                                break;
                        }
                    }
                }
            }
            // The entry is added before recursing, so goodsList keeps the order in which items
            // were consumed.
            goods.goodsList.add(goodsBean);
            if (flagContinue) initGoodsList(goods, dao, bean);

        } else {
            // Fallback for goods not stored locally: the Goods is built from the first sub item's
            // fields, and its units come from the sub items themselves.
            goodsBean = new Goods();
            OtherInOutDetail.GoodsBean.SubBean item = subList.get(0);
            goodsBean.id = item.goods_id + "";
            goodsBean.goods_name = item.goods_name;
            goodsBean.specs = item.goods_spec;
            goodsBean.unit = new ArrayList<>();

            // Units are numbered by the order they are taken, so the first taken item becomes
            // unit_type 1 and the second becomes 2.
            int type = 1;
            String lastUnitId = null;
            String date = null;

            Iterator<OtherInOutDetail.GoodsBean.SubBean> iterator = subList.iterator();
            while (iterator.hasNext()) {
                OtherInOutDetail.GoodsBean.SubBean bigItem = iterator.next();
                // An item is left for the next call when its unit id equals the one taken just
                // before it, or its date differs from the first taken date. Only the immediately
                // preceding unit id is compared.
                if (lastUnitId != null && lastUnitId.equals(bigItem.unit_id)
                        || (date != null && !date.equals(bigItem.goods_date))) {
                    flagContinue = true;
                    continue;
                }

                UnitBean unitBean = new UnitBean();
                unitBean.unit_type = type++;
                unitBean.id = bigItem.unit_id;
                unitBean.price = bigItem.goods_price;
                unitBean.num = bigItem.goods_num;
                unitBean.custParam = bigItem.id;
                unitBean.give_price = bigItem.total_price;
                goodsBean.createDate = bigItem.goods_date;
                goodsBean.createGiftDate = bigItem.goods_date;
                // must_choose_date is set to 1 only when the taken item has a non-empty date.
                if (!TextUtils.isEmpty(bigItem.goods_date)) goodsBean.must_choose_date = 1;

                date = bigItem.goods_date;
                lastUnitId = bigItem.unit_id;

                goodsBean.unit.add(unitBean);
                iterator.remove();
            }
            goods.goodsList.add(goodsBean);
            if (flagContinue) initGoodsList(goods, dao, bean);
        }
    }

    /**
     * Shows the loading dialog, sends the document id and warehouse id to scrapOther, and shows
     * the server message on either outcome. invalidOk runs only when isSuccess() is true.
     */
    public void purchaseBaseOut(String id, String warehouse_id) {
        getV().showLoadingDialog();
        NetWork.scrapOther(id, warehouse_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                getV().dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    getV().showMsg(netResult.message);
                    getV().invalidOk();
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Requests the stock list with argument 1. On code 200 the data is passed to the view as is,
     * even if null; other codes are ignored without feedback.
     */
    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> rootResult) {
                if (rootResult.code == 200) {
                    getV().setStockList(rootResult.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * A null from buildGoods returns silently. An empty string shows a toast and sends nothing. On
     * success a toast is shown and invalidOk is called. No loading dialog is used for this
     * request.
     */
    public void checkOther(String id, List<Goods> dataList, List<Goods> expList, int type_id, boolean is_add) {
        String goods = buildGoods(dataList, expList);

        if (goods == null) {
            return;
        }
        if (goods.equals("")) {
            ToastUtils.showToast("请填写数量");
            return;
        }

        NetWork.checkOther(id, goods, is_add, type_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                if (netResult.isSuccess()) {
                    ToastUtils.showToast("审核成功");
                    getV().invalidOk();
                } else {
                    ToastUtils.showToast(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Items from dataList are marked type 1 and items from expList type 2, both gathered into one
     * list and serialized with the shared Gson. The result is "" when no unit has a nonzero
     * quantity. A false from initSubList makes this return null, which checkOther treats as a
     * silent stop.
     */
    public final String buildGoods(List<Goods> dataList, List<Goods> expList) {
        Gson gson = GsonFactory.getSingletonGson();
        List<DepotIOAddSubBean> subBeans = new ArrayList<>();

        if (dataList.size() > 0) {
            if(!initSubList(dataList, subBeans, 1)) return null;
        }
        if(expList.size() > 0) {
            if(!initSubList(expList, subBeans, 2)) return null;
        }

        if (subBeans.size() > 0) {
            return gson.toJson(subBeans);
        } else {
            return "";
        }
    }

    /**
     * Each unit with a nonzero num becomes one DepotIOAddSubBean carrying its price, give_price,
     * remark and custParam. For example, a goods with small 3 and big 0 adds a single bean. The
     * date comes from createDate for type 1 and from createGiftDate otherwise.
     */
    public final boolean initSubList(List<Goods> goodsList, List<DepotIOAddSubBean> subBeans, int type) {
        for (Goods goods : goodsList) {
            for (UnitBean unit : goods.unit) {
                if (BigDecimalUtil.isZero(unit.num)) continue;

                String date = type == 1 ? goods.createDate : goods.createGiftDate;

                DepotIOAddSubBean bean = new DepotIOAddSubBean(date, goods.id, goods.goods_name,
                        unit.num, unit.price, goods.specs, unit.unit_name
                        , unit.id, unit.give_price, unit.remark, unit.custParam, type);
                subBeans.add(bean);
            }
        }

        return true;
    }

    /**
     * Looks up stock and prices for key. Failures and non-200 codes are ignored.
     */
    public void getGoodsInfo(String key, int doc_type, List<Goods> goodsList) {
        NetWork.getGoodsStockAndPricesNoStock(key, 0, doc_type, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> rootResult) {
                if (rootResult.code != 200) return;

                if (rootResult.data != null && rootResult.data.size() > 0) {
                    for (GoodsStock goodsStock : rootResult.data) {
                        for (Goods goods : goodsList) {
                            // Matches returned stock to goods by id, then units by unit id. Only
                            // an empty price is replaced with the cost price, so prices that are
                            // already set are kept.
                            if (!goodsStock.goods_id.equals(goods.id)) continue;

                            if (goodsStock.unit == null || goodsStock.unit.size() <= 0) continue;

                            for (GoodsStock.UnitBean unit : goodsStock.unit) {
                                for (UnitBean unit1 : goods.unit) {
                                    if (unit.unit_id.equals(unit1.id) && TextUtils.isEmpty(unit1.price))
                                        unit1.price = GoodsUtils.getCostPrice(unit);
                                }
                            }
                        }
                    }

                    // The view is refreshed only when the reply carried at least one entry.
                    getV().updateView();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Sums num per unit size, and give_price into total, over nonzero units of both lists; either
     * list may be null. A nonzero unit whose type is not 1 to 3 still adds its give_price to
     * total.
     */
    public void getTotal(List<Goods> dataList, List<Goods> expList) {
        BigDecimal big = BigDecimal.ZERO;
        BigDecimal middle = BigDecimal.ZERO;
        BigDecimal small = BigDecimal.ZERO;

        BigDecimal total = BigDecimal.ZERO;

        if (dataList != null && dataList.size() > 0) {
            for (Goods goods : dataList) {
                for (UnitBean unit : goods.unit) {
                    if (BigDecimalUtil.isZero(unit.num)) continue;
                    switch (unit.unit_type) {
                        case 1:
                            small = BigDecimalUtil.add(small, unit.num);
                            break;
                        case 2:
                            middle = BigDecimalUtil.add(middle, unit.num);
                            break;
                        case 3:
                            big = BigDecimalUtil.add(big, unit.num);
                            break;
                    }

                    total = BigDecimalUtil.add(total, unit.give_price);
                }
            }
        }
        if (expList != null && expList.size() > 0) {
            for (Goods goods : expList) {
                for (UnitBean unit : goods.unit) {
                    if (BigDecimalUtil.isZero(unit.num)) continue;
                    switch (unit.unit_type) {
                        case 1:
                            small = BigDecimalUtil.add(small, unit.num);
                            break;
                        case 2:
                            middle = BigDecimalUtil.add(middle, unit.num);
                            break;
                        case 3:
                            big = BigDecimalUtil.add(big, unit.num);
                            break;
                    }

                    total = BigDecimalUtil.add(total, unit.give_price);
                }
            }
        }

        // compareTo == 1 means strictly positive, so zero sizes are left out. For example, big 1,
        // middle 0 and small 5 gives "1大5小", and all zero gives "".
        String strNum = (big.compareTo(BigDecimal.ZERO) == 1 ?
                (BigDecimalUtil.toString(big) + "大") : "") +
                (middle.compareTo(BigDecimal.ZERO) == 1 ?
                        (BigDecimalUtil.toString(middle) + "中") : "") +
                (small.compareTo(BigDecimal.ZERO) == 1 ?
                        (BigDecimalUtil.toString(small) + "小") : "");
        // total is formatted on its own and sent with the quantity text to updateView.
        String strWy = BigDecimalUtil.toString(total);

        getV().updateView(strNum, strWy);
    }
}
