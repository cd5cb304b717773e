/*
 * Presenter for the sale screen that makes network requests and hands the results to the
 * SaleActivity view returned by getV(). Copied goods take this path: initCopyGoods splits the
 * selection into four groups, getGoodsInfo asks the server for stock and prices per group,
 * initGoodsInfo matches each reply against the selection and loads the product from the local
 * GoodsDao, and initGoods fills in unit quantities and prices, totals them and passes the product
 * to addToSql with a sale type. The other methods load remarks, unsold goods and the enabled sale
 * functions. Every request is bound to the view's lifecycle.
 */
package com.bradelor.sale.present;

import android.text.TextUtils;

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
import com.bradelor.deliveryorder.bean.GoodsInfoBean;
import com.bradelor.deliveryorder.bean.UnitInfoBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.bean.SaleFunction;
import com.bradelor.sale.bean.UnSaleGoods;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaleActivityPresent extends XPresent<SaleActivity> {

    /**
     * Fetches remarks of the given type. On code 200 a null list is replaced by an empty one, so
     * the view still receives four empty lists. Failures and other codes are ignored without any
     * message.
     */
    public void getGoodsRemarks(int type) {
        NetWork.getGoodsRemarks(type, new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsRemark>> result) {
                if (result.code == 200) {
                    ArrayList<GoodsRemark> list = result.data;
                    if (list == null) list = new ArrayList<>();
                    initRemarks(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Sorts remarks into four lists by type_id (8, 9, 10, 12) and keeps their order. Any other
     * type_id is dropped.
     */
    public final void initRemarks(ArrayList<GoodsRemark> list) {
        ArrayList<GoodsRemark> opendList = new ArrayList<>();
        ArrayList<GoodsRemark> sendList = new ArrayList<>();
        ArrayList<GoodsRemark> stallList = new ArrayList<>();
        ArrayList<GoodsRemark> boxList = new ArrayList<>();
        for (GoodsRemark bean : list) {
            switch (bean.type_id) {
                case 8:
                    opendList.add(bean);
                    break;
                case 9:
                    sendList.add(bean);
                    break;
                case 10:
                    stallList.add(bean);
                    break;
                case 12:
                    boxList.add(bean);
                    break;
            }
        }
        getV().initGoodsRemarks(opendList, sendList, stallList, boxList);

    }


    /**
     * Each selected goods is classified only by the goods_type of its first unit_info entry: 17
     * goes to valIds, 2 to insuranceIds, 3 to stockIds, and anything else to defIds. Goods with
     * null or empty unit_info are skipped. Each non-empty group sends its own request, and these
     * run independently.
     */
    public void initCopyGoods(List<GoodsInfoBean> selectList, int warehouseId, int clientId) {
        //普通商品
        StringBuilder defIds = new StringBuilder();
        //签收保价商品
        StringBuilder valIds = new StringBuilder();
        //满赠送商品
        StringBuilder insuranceIds = new StringBuilder();
        //备货商品
        StringBuilder stockIds = new StringBuilder();


        for (GoodsInfoBean bean : selectList) {
            if (bean.unit_info != null && bean.unit_info.size() > 0) {
                UnitInfoBean info = bean.unit_info.get(0);
                if (info != null && info.goods_type == 17) {//签收保价
                    valIds.append(bean.goods_id).append(",");
                } else if (info != null && info.goods_type == 2) {//满赠送
                    insuranceIds.append(bean.goods_id).append(",");
                } else if (info != null && info.goods_type == 3) {//备货
                    stockIds.append(bean.goods_id).append(",");
                } else {
                    defIds.append(bean.goods_id).append(",");
                }
            }

        }
        // A non-empty group holds at least one digit plus a comma, so its length is at least 2.
        // The trailing comma is removed first, for example "12,34," becomes "12,34".
        if (defIds.length() > 1) {
            getGoodsInfo(defIds.deleteCharAt(defIds.length() - 1).toString(), warehouseId, clientId, selectList, 0);
        }
        if (valIds.length() > 1) {
            getGoodsInfo(valIds.deleteCharAt(valIds.length() - 1).toString(), warehouseId, clientId, selectList, 7);
        }
        if (insuranceIds.length() > 1) {
            getGoodsInfo(insuranceIds.deleteCharAt(insuranceIds.length() - 1).toString(), warehouseId, clientId, selectList, 2);
        }
        if (stockIds.length() > 1) {
            getGoodsInfo(stockIds.deleteCharAt(stockIds.length() - 1).toString(), warehouseId, clientId, selectList, 3);
        }

    }

    /**
     * 先取出每个商品的单位
     */
    public void getGoodsInfo(String goodsIds, int warehouseId, int clientId, List<GoodsInfoBean> selectList, int gift) {
         /* gift   0 表示普通商品   2 表示满赠送  7 签收和保价  3 表示备货商品  */
        NetWork.getGoodsStockAndPrices(goodsIds, warehouseId, clientId, gift == 2 ? 0 : gift, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                // A failure is passed to the view. No goods are added and update is not called.
                getV().getFailInfo(error);

            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200) {
                    // gift is passed on unchanged, so a gift 2 group still selects goods_type 2
                    // units here, even though the request sent 0 for it.
                    initGoodsInfo(result.data, selectList, gift);
                } else {
                    // For a non-200 code the server message is shown and the selection is left as
                    // it is.
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * For each stock entry, finds the selected goods whose goods_id equals the entry's parsed
     * goods_id and walks that goods' units. A null or empty reply does nothing and skips update.
     */
    public final void initGoodsInfo(ArrayList<GoodsStock> lis, List<GoodsInfoBean> selectList, int gift) {
        if (lis != null && lis.size() > 0) {
            for (GoodsStock bean : lis) {
                for (GoodsInfoBean sBean : selectList) {
                    if (sBean.goods_id == StringUtils.toInt(bean.goods_id)) {
                        List<UnitInfoBean> infoList = sBean.unit_info;
                        if (infoList != null && infoList.size() > 0) {
                            try {
                                String sActId = "";
                                int sGoodType = -1;
                                String sGoodsChildId = "";
                                for (UnitInfoBean info : infoList) {
                                    // gift 7 takes type 17 units, gift 2 takes type 2, and gift 3
                                    // takes type 3. gift 0 takes every unit that is not type 17,
                                    // which includes types 2, 3 and 6.
                                    if ((info.goods_type == 17) && (gift == 7) || (info.goods_type == 2 && gift == 2) || (info.goods_type == 3 && gift == 3) || (info.goods_type != 17 && gift == 0)) {
                                        String px_id = info.activity_id == null ? "" : info.activity_id;
                                        // A unit is skipped only when it repeats the non-empty
                                        // activity, type and child id of the last unit that was
                                        // added, because initGoods already gathers the quantities
                                        // of all units with that child id and type. Units with no
                                        // activity_id are never skipped. For example, two units
                                        // [act A, type 1, child c1] in a row add the goods once.
                                        if (!TextUtils.isEmpty(sActId) && sActId.equals(px_id) && info.goods_type == sGoodType && info.goods_child_id.equals(sGoodsChildId)) {//让同一个活动的只加一次
                                            continue;
                                        } else {
                                            // Clearing greenDAO's identity scope makes the query
                                            // build a new Goods object instead of returning the
                                            // cached one already changed for an earlier unit. Each
                                            // added unit therefore gets its own instance.
                                            DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();
                                            // If no row matches, goods is null and the next line
                                            // throws. The catch below then stops processing that
                                            // goods' remaining units.
                                            Goods goods = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where(GoodsDao.Properties.Id.eq(sBean.goods_id)).unique();
                                            goods.goods_child_id = info.goods_child_id;
                                            goods.goods_child_attr = info.goods_child_attr;
                                            if (sBean.goods_production_date != null) {//生产日期
                                                goods.createDate = sBean.goods_production_date;
                                            }
                                            // Remembers this unit's type, child id and activity
                                            // for the duplicate check on the next unit.
                                            sGoodType = info.goods_type;
                                            sGoodsChildId = goods.goods_child_id;//把规格放进去
                                            initGoods(gift, bean, infoList, goods, px_id, info.goods_type, goods.goods_child_id);
                                            sActId = px_id;
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                // The error is logged and only this goods is abandoned. Other
                                // stock entries are still processed.
                                XLog.e("MSG", "goods " + sBean.goods_id + " not added: " + e);
                            }

                        }
                    }

                }
            }
            // Called once after all stock entries are handled, even if nothing was added.
            getV().update();
        }
    }

    /**
     * Works out the sale type, sets each local unit's quantity and price, and adds the goods'
     * total to the view. saleType is 13 for gift 7, 11 for gift 2 and 12 for gift 3. In the gift 0
     * group, goodsType 6 keeps 2 and any other type becomes 1.
     */
    public final void initGoods(int gift, GoodsStock bean, List<UnitInfoBean> infoList, Goods goods, String px_id, int goodsType, String childId) {
        List<UnitBean> unitBeans = goods.unit;
        List<GoodsStock.UnitBean> sUnitBeans = bean.unit;
        // Goods without local units are not added at all.
        if (unitBeans != null && unitBeans.size() > 0) {


            int saleType = 2; //退货

            if (gift == 7) {//保价
                saleType = 13;
            } else if (gift == 2) {//满赠送
                saleType = 11;
            } else if (gift == 3) {//备货
                saleType = 12;
            } else if (goodsType != 6) {//散销
                saleType = 1;
            }
            BigDecimal totalPrice = new BigDecimal("0");
            for (UnitBean uBean : unitBeans) {
                //取同一规格、同一类型下对应包装的数量
                for (UnitInfoBean iBean : infoList) {
                    // The last matching unit_info entry wins. If none matches, num keeps the value
                    // loaded from the database.
                    if (uBean.id.equals("" + iBean.unit_id)
                            && iBean.goods_child_id.equals(childId)
                            && iBean.goods_type == goodsType) {
                        uBean.num = iBean.quantity;
                    }
                }

                for (GoodsStock.UnitBean sBean : sUnitBeans) {
                    // A unit whose price is already set keeps it and adds nothing to totalPrice.
                    // Only the stock unit with the same unit id supplies the prices.
                    if (TextUtils.isEmpty(uBean.price) && uBean.id.equals(sBean.unit_id)) {
                        uBean.sell_price = sBean.sell_price;
                        uBean.scheme_price = sBean.scheme_price;
                        uBean.channel_price = sBean.channel_price;
                        uBean.before_price = sBean.last_price;
                        uBean.scheme_max_price = sBean.scheme_max_price;
                        uBean.scheme_min_price = sBean.scheme_min_price;
                        uBean.return_price = sBean.return_price;
                        // goodsType 6 always uses the return price. Otherwise, sale types 1 and 11
                        // use the sale price, stock goods (12) are priced 0, and the rest use
                        // getPrice.
                        if (goodsType == 6) {//退货价
                            uBean.price = GoodUnitUtil.getReturnPrice(sBean);
                        } else {
                            if (saleType == 1 || saleType == 11) {//散销/满赠送
                                uBean.price = GoodUnitUtil.getSalePrice(sBean);
                            } else if (saleType == 12) {
                                uBean.price = "0";
                            } else {
                                uBean.price = GoodUnitUtil.getPrice(sBean);
                            }
                        }
                        // The line amount is quantity times price, for example num 3 at price 2.50
                        // gives 7.50, which is added to the running total.
                        BigDecimal singleTotalPrice = BigDecimalUtil.mul(uBean.num, uBean.price);
                        totalPrice = BigDecimalUtil.add(totalPrice, singleTotalPrice);

                    }
                }
            }

            // A zero total is stored as the plain string "0". Any other total is formatted with
            // toString2.
            if (totalPrice.compareTo(BigDecimal.ZERO) != 0) {
                goods.goods_money = BigDecimalUtil.toString2(totalPrice);
            } else {
                goods.goods_money = "0";
            }
            XLog.e("MSG", "合计金额-" + goods.goods_money);
            // The view stores the goods together with the sale type chosen above.
            getV().addToSql(goods, saleType);
        }

    }

    /**
     * Shows the loading dialog and sends the result data to the view even when the result is
     * unsuccessful. On a network failure the view receives null. This method dismisses the dialog
     * only for an unsuccessful result, where it also shows the server message.
     */
    public void getUnSaleGoods(int channelId) {
        getV().showLoadingDialog();
        NetWork.getUnSaleGoodsList(channelId, new ApiSubscriber<NetResult<List<UnSaleGoods>>>() {
            @Override
            public void onFail(NetError error) {
                getV().setUnSaleGoods(null);
            }

            @Override
            public void onNext(NetResult<List<UnSaleGoods>> result) {
                getV().setUnSaleGoods(result.data);
                if (!result.isSuccess()) {
                    getV().dismissLoadingDialog();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Turns the granted functions into flags by parent_id 1 to 12. Function 10 enables
     * tab_function only on tab 4, and function 11 only on tab 3. On failure all ten flags are
     * passed as false after a toast.
     */
    public void getSaleFunction(int tabPosition) {
        getV().showLoadingDialog();
        NetWork.getSaleFunction(new ApiSubscriber<NetResult<ArrayList<SaleFunction>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
                getV().setFunction(false, false, false, false, false, false, false, false, false, false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismissing in onComplete covers a successful response. onFail does not dismiss
                // the dialog here.
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<ArrayList<SaleFunction>> result) {
                boolean sale = false, presell = false, stall = false, remark = false, van = false, preorder = false,
                        order = false, stock = false, stall_order = false, return_b = false, tab_function = false;
                // An unsuccessful result or an empty list leaves every flag false.
                if (result.isSuccess()) {
                    ArrayList<SaleFunction> list = result.data;
                    if (list != null && list.size() > 0) {

                        for (SaleFunction f : list) {
                            switch (f.parent_id) {
                                case 1:
                                    sale = true;
                                    break;
                                case 2:
                                    stall = true;
                                    break;
                                case 3:
                                    order = true;
                                    break;
                                case 4:
                                    preorder = true;
                                    break;
                                case 5:
                                    van = true;
                                    break;
                                case 6:
                                    presell = true;
                                    break;
                                case 7:
                                    remark = true;
                                    break;
                                case 8:
                                    stock = true;
                                    break;
                                case 9:
                                    stall_order = true;
                                    break;
                                case 10:
                                    if (tabPosition == 4) {
                                        tab_function = true;
                                    }
                                    break;
                                case 11:
                                    if (tabPosition == 3) {
                                        tab_function = true;
                                    }
                                    break;
                                case 12:
                                    return_b = true;
                                    break;

                            }
                        }
                    }
                }

                // On tabs 3 and 4 only stall is kept, and tab_function takes the sixth argument,
                // where other tabs pass order.
                if (tabPosition == 3 || tabPosition == 4) {
                    getV().setFunction(false, stall, false, false, false, tab_function, false, false, false, false);
                } else {
                    getV().setFunction(sale, stall, presell, van, preorder, order, remark, stock, stall_order, return_b);
                }
            }
        }, getV().bindToLifecycle());
    }


}
