/*
 * Presenter for DirectCashActivity. Each public method either sends one NetWork request or, in
 * getSale, parses a JSON string locally, then pushes the outcome to the view through getV().
 * Requests are tied to the view's lifecycle through bindToLifecycle. Most handlers pass data on
 * only for result code 200 and show the server message as a toast otherwise. getGoodsStock works
 * on an adapter directly: it prunes and enriches the adapter's list from the local greenDAO Goods
 * table, then fills in stock numbers from the server and refreshes the adapter.
 */
package com.bradelor.display.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.display.activity.DirectCashActivity;
import com.bradelor.display.adapter.DirectCashGoodsAdapter;
import com.bradelor.display.bean.DisplayCashBean;
import com.bradelor.display.bean.DisplayCashGoodsInfo;
import com.bradelor.display.bean.OrderResult;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class DisplayCashPresent extends XPresent<DirectCashActivity> {
    /**
     * Shows the loading dialog and hides it on both failure and reply. A 200 reply with null data
     * is ignored without a message, and any other code shows result.message as a toast.
     */
    public void getDisplayInfo(int shop_id) {
        getV().showLoadingDialog();
        NetWork.getDisplayCashDetail(shop_id, new ApiSubscriber<NetResult<DisplayCashBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<DisplayCashBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    if (result.data != null) {
                        getV().initData(result.data);
                    }
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }


    /**
     * Does not show a loading dialog itself but dismisses it from onComplete. Network failures and
     * non-200 codes both call subFail, and only a 200 reply passes OrderResult to subResult.
     */
    public void submit(String custId, String data, String delivery, String headImage, String headImagePrice) {
        NetWork.submitDisplayCash(custId, data, delivery, headImage, headImagePrice, new ApiSubscriber<NetResult<OrderResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().subFail();
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<OrderResult> result) {
                if (result.code == 200) {
                    getV().subResult(result.data);
                } else {
                    getV().subFail();
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Passes result.data to initDrivers without checking the result code, so the view must handle
     * a null or empty list.
     */
    public void getDriverList(int depot_id) {
        getV().showLoadingDialog();
        NetWork.getStockDrivers(depot_id, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                getV().dismissLoadingDialog();
                getV().initDrivers(result.data);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Only a 200 reply reaches initStocks; failures and other codes leave the view unchanged and
     * show no message.
     */
    public void getStocks() {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    getV().initStocks(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Works on the adapter's own list, so items removed here vanish from the adapter itself.
     * goods_area must be non-null because equals is called on it. Stock numbers are requested only
     * when it is "1", but the pruning and child defaults still apply for other values.
     */
    public void getGoodsStock(int depot_id, String po_check_stock, DirectCashGoodsAdapter adapter, String goods_area) {
        List<DisplayCashGoodsInfo> data = adapter.getData();
        if (data != null && data.size() > 0) {
            StringBuilder ids = new StringBuilder();
            AbstractDao<Goods, Long> goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao(); //获取数据对应的DAO
            for (Iterator<DisplayCashGoodsInfo> iterator = data.iterator(); iterator.hasNext(); ) {
                DisplayCashGoodsInfo bean = iterator.next();
                List<DisplayCashGoodsInfo.ArrConvertUnitBean> arr_convert_unit = bean.arr_convert_unit;
                // Items with no conversion units are dropped through the iterator, which allows
                // removal during the loop without a ConcurrentModificationException.
                if (arr_convert_unit == null || arr_convert_unit.size() <= 0) {
                    iterator.remove();
                } else {
                    // Looks up the locally stored Goods with the same id; unique() gives null when
                    // there is none, and the item then keeps its own child fields.
                    Goods del = goodsDao.queryBuilder().where(
                            GoodsDao.Properties.Id.eq(bean.goods_id)
                    ).unique();
                    // When the stored goods has children and is_child_Indep is not "2", the item
                    // takes the whole child list and defaults its selected child to the first
                    // one's id and attr.
                    if (del != null && !del.is_child_Indep.equals("2")) {
                        ArrayList<MoreTasteBean> childs = del.child;
                        if (childs != null && childs.size() > 0) {
                            bean.child = childs;
                            bean.goods_child_attr = childs.get(0).attr;
                            bean.goods_child_id = childs.get(0).id;
                        }
                    }
                    // Every kept item adds its id plus a comma; for example, goods 12 and 15 build
                    // "12,15,".
                    ids.append(bean.goods_id + ",");
                }
            }

            // Drops the trailing comma, so "12,15," becomes "12,15". If every item was pruned, the
            // builder stays empty and the request carries an empty id string.
            if (ids.length() > 1) {
                ids = ids.deleteCharAt(ids.length() - 1);
            }

            if (goods_area.equals("1")) {
                NetWork.getGoodsStockAndPrices(ids.toString(), depot_id, StringUtils.toInt(po_check_stock), 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                    @Override
                    public void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                        if (result.code == 200) {
                            ArrayList<GoodsStock> stocks = result.data;
                            if (stocks != null && stocks.size() > 0) {
                                for (GoodsStock bean : stocks) {
                                    for (DisplayCashGoodsInfo info : data) {
                                        // The reply's goods_id is a string, so the int id is
                                        // joined with "" before comparing. Every item with that id
                                        // is updated, and items with no matching stock keep their
                                        // previous values.
                                        if (bean.goods_id.equals(info.goods_id + "")) {
                                            info.stock_num = bean.depot_stock_num;
                                            info.stock_num_text = bean.depot_stock_num_text;

                                        }
                                    }
                                }
                                // The adapter is refreshed only when the reply holds at least one
                                // stock entry.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, getV().bindToLifecycle());
            }

        }


    }

    public void getRemarks() {
        NetWork.getGoodsRemarks(12, new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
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
     * Both flags start true and become true only for status 0. An empty authority string, or a
     * list without fun_id 2 or 3, therefore passes true for both. For example,
     * [{fun_id:2,status:1}] gives saleClosed false and isReturning true. A later entry with the
     * same fun_id overrides an earlier one.
     */
    public void getSale(String authority) {
        boolean saleClosed = true;
        boolean isReturning = true;

        if (!TextUtils.isEmpty(authority)) {
            // The anonymous TypeToken subclass keeps the generic List<AuthFunBean> type for Gson,
            // which a plain List.class could not carry.
            Type type = new TypeToken<List<AuthFunBean>>() {
            }.getType();
            List<AuthFunBean> systemBeans = GsonFactory.getSingletonGson().fromJson(authority, type);
            for (AuthFunBean bean : systemBeans) {
                switch (bean.fun_id) {
                    case 2:
                        //销售下单，0关闭
                        saleClosed = bean.status == 0;
                        break;
                    case 3:
                        //销售退货， 0关闭
                        isReturning = bean.status == 0;
                        break;
                }
            }
        }

        getV().initSaleStatus(saleClosed, isReturning);
    }



}
