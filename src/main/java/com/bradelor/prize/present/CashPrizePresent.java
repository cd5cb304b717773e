/*
 * Drives the cash-prize screen: it pages the cash list, loads cash details, drivers and stock
 * locations, and fills stock, date and price into prize goods. It also turns a permission JSON
 * into edit flags. Network calls go through NetWork with lifecycle-bound subscribers, and results
 * are handed to CashPrizeActivity. getStockNum updates the caller's CashPrizeBean objects in place
 * before refreshList.
 */
package com.bradelor.prize.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.prize.activity.CashPrizeActivity;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.prize.bean.CashBean;
import com.bradelor.prize.bean.CashInfo;
import com.bradelor.prize.bean.CashPrizeBean;
import com.bradelor.prize.bean.DriverBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CashPrizePresent extends XPresent<CashPrizeActivity> {

    public void getCashPrizeList(int page) {
        // Pages hold 20 rows. A non-200 answer is still passed on for page 1, with data that may
        // be null, so the first page can be reset; for later pages it is ignored.
        NetWork.getCashList(page, 20, new ApiSubscriber<NetResult<BaseBean<CashBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BaseBean<CashBean>> data) {
                if (data.code == 200) {
                    getV().initCash(page, data.data);
                } else if (page == 1) {
                    getV().initCash(page, data.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getCashInfo(String goodsId, List<CashInfo> cashPrizeData) {
        getV().showLoadingDialog();
        // A CashInfo already in cashPrizeData with this cash_id is reused and marked true, and no
        // request is made. Only a fresh load passes false.
        if (cashPrizeData != null && cashPrizeData.size() > 0) {
            for (CashInfo cashInfo : cashPrizeData) {
                if (cashInfo.info.cash_id.equals(goodsId)) {//兑奖信息已存在，不调接口
                    getV().dismissLoadingDialog();
                    getV().initCashInfo(cashInfo, true);
                    return;
                }
            }
        }
        NetWork.getCashInfo(goodsId, new ApiSubscriber<NetResult<CashInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CashInfo> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().initCashInfo(data.data, false);
                } else {
                    // A non-200 answer still reaches the view, as null, so it can react to the
                    // missing info.
                    getV().initCashInfo(null, false);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDriverList(int type) {
        NetWork.getStockDrivers(type, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                if (result.code == 200) {
                    getV().initDrivers(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

    public void getStocks() {
        // Asks for stock locations with the fixed type 3; only a 200 answer with data reaches the
        // view.
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200 && result.data != null) {
                    getV().initStocks(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Nothing is requested when cash_prize is null or empty, since buildIds then returns null.
     */
    public void getStockNum(List<CashPrizeBean> cash_prize, int type, String sid, boolean isShowStock) {
        String ids = buildIds(cash_prize);
        if (TextUtils.isEmpty(ids)) return;

        NetWork.getGoodsStockAndPrices(ids, type, StringUtils.toInt(sid), 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> data) {
                if (data.isSuccess()) {
                    ArrayList<GoodsStock> stocks = data.data;
                    // Each prize is matched to stock rows by goods_id. Stock numbers are copied or
                    // cleared according to isShowStock, an empty production date is filled from
                    // the stock, and the price comes from the unit whose unit_id equals the
                    // prize's.
                    for (CashPrizeBean prizeBean : cash_prize) {
                        for (GoodsStock stock : stocks) {
                            if (prizeBean.goods_id.equals(stock.goods_id)) {
                                //是否显示库存
                                if (isShowStock) {
                                    prizeBean.depot_stock_num = stock.depot_stock_num;
                                    prizeBean.depot_stock_num_text = stock.depot_stock_num_text;
                                } else {
                                    prizeBean.depot_stock_num = null;
                                    prizeBean.depot_stock_num_text = "";
                                }

                                //如果没有生产日期，则使用该商品库存的生产日期
                                if (TextUtils.isEmpty(prizeBean.goods_production_date)) {
                                    prizeBean.goods_production_date = stock.production_date;
                                }
                                //单价
                                for (GoodsStock.UnitBean unitBean : stock.unit) {
                                    if (unitBean.unit_id.equals(prizeBean.unit_id)) {
                                        prizeBean.goods_price = GoodUnitUtil.getPrice(unitBean);
                                    }
                                }
                            }
                        }
                    }
                    // refreshList runs only on success; the beans were changed in place before it.
                    getV().refreshList(cash_prize);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

    /**
     * Puts a comma before every id and drops the first character. Example: ids 4 and 9 build
     * ",4,9", which is returned as "4,9". Returns null for a null or empty list.
     */
    public final String buildIds(List<CashPrizeBean> list) {
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (CashPrizeBean cashPrizeBean : list) {
                sb.append(",");
                sb.append(cashPrizeBean.goods_id);
            }
            return sb.substring(1);
        }
        return null;
    }

    /**
     * Reads a JSON list of AuthFunBean. For fun_id 2, status 0 gives canEdit; for fun_id 3, status
     * 0 gives canAddGoods. Other ids are ignored, and a missing id or empty json leaves the flag
     * true. Example: [{fun_id 2, status 1}] gives canEdit false, canAddGoods true.
     */
    public void getSale(String json) {
        boolean canEdit;
        boolean canAddGoods;
        boolean canChange = true;
        boolean canDelete = true;
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<AuthFunBean>>() {
            }.getType();
            List<AuthFunBean> authBeans = GsonFactory.getSingletonGson().fromJson(json, type);
            for (AuthFunBean authFunBean : authBeans) {
                switch (authFunBean.fun_id) {
                    case 2:
                        canChange = authFunBean.status == 0;
                        break;
                    case 3:
                        canDelete = authFunBean.status == 0;
                        break;
                }
            }
            canEdit = canChange;
            canAddGoods = canDelete;
        } else {
            canEdit = true;
            canAddGoods = true;
        }

        getV().initSaleStatus(canEdit, canAddGoods);
    }
}
