/*
 * Presenter for the return-goods screen: it loads the returnable goods for a date range, fills in
 * unit prices from a second request, and submits the chosen goods as a return order. getReturnData
 * shows the list first and lets getGoodsDbPrice write prices into the same ReturnGoods objects
 * afterwards. buildGoods turns the user's ticks and quantities into a JSON array for
 * submitApplyGoods. Requests are tied to the attached view's lifecycle through bindToLifecycle,
 * and results go back through that view.
 */
package com.bradelor.carstorage.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.activity.ReturnReturnGoodsActivity;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.ReturnGoods;
import com.bradelor.carstorage.bean.SubmitApplayGoods;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class ReturnReturnPresent extends XPresent<ReturnReturnGoodsActivity> {

    /**
     * Only begin and end go to the return query; streamId and customerid are used only for the
     * price lookup.
     */
    public void getReturnData(String begin, String end, int streamId, String customerid) {
        getV().showLoadingDialog();
        NetWork.getTruckReturn(begin, end, new ApiSubscriber<NetResult<ArrayList<ReturnGoods>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<ReturnGoods>> result) {
                // The price lookup runs asynchronously. It writes arrBean.price into the same
                // ReturnGoods objects passed to setData, so the view is filled again once prices
                // land, unless a later load has replaced the list by then.
                if (result.code == 200) {
                    getGoodsDbPrice(result.data, streamId, customerid);
                    getV().setData(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading dialog opened at the start is closed here, when the stream
                // completes.
                getV().dismissLoadingDialog();
            }
        }, getV().bindToLifecycle());
    }

    public void submitApplyGoods(int customerId, List<ReturnGoods> list) {
        String goods = buildGoods(list);
        // buildGoods returns null when no ticked row has a non-zero quantity, so a non-empty list
        // with nothing selected stops here with a prompt instead of sending an empty order.
        if (list != null && TextUtils.isEmpty(goods)) {
            getV().showMsg("请选择要退库的商品并输入退库的数量");
            return;
        }
        getV().showLoadingDialog();
        NetWork.subReturnOrder(customerId, goods, new ApiSubscriber<NetResult<ApplyCarDepositOkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ApplyCarDepositOkBean> applicationBeanNetResult) {
                getV().dismissLoadingDialog();
                // The server message is shown whatever the code; submitOk runs only for code 200.
                getV().showMsg(applicationBeanNetResult.message);
                if (applicationBeanNetResult.code == 200) {
                    getV().submitOk(applicationBeanNetResult.data);
                }
            }
        }, getV().bindToLifecycle());
    }


    /**
     * Emits one entry per unit row whose goods are ticked and whose quantity is non-zero, copying
     * id, name and spec from the parent and quantity, price and unit from the row. Example: a
     * ticked item with rows of 0 and 3 yields a single entry with quantity 3. Returns an empty
     * string for a null list and null when nothing qualifies.
     */
    public final String buildGoods(List<ReturnGoods> list) {
        if (list == null) return "";
        List<SubmitApplayGoods> goodsList = new ArrayList<>();
        for (ReturnGoods goods : list) {
            for (ReturnGoods.SaleCountArrBean arrBean : goods.sale_count_arr) {
                if (goods.isChosed && !BigDecimalUtil.isZero(arrBean.goods_num)) {
                    SubmitApplayGoods applayGoods = new SubmitApplayGoods();
                    applayGoods.goods_id = goods.goods_id;
                    applayGoods.goods_name = goods.goods_name;
                    applayGoods.goods_spec = goods.specs;
                    applayGoods.quantity = arrBean.goods_num;
                    applayGoods.sell_price = arrBean.price;
                    applayGoods.unit_id = arrBean.unit_id;
                    applayGoods.unit_type = arrBean.unit_type;
                    applayGoods.unit_name = arrBean.unit_name;
                    goodsList.add(applayGoods);
                }
            }
        }
        if (goodsList.size() <= 0) {
            return null;
        }
        return GsonFactory.getSingletonGson().toJson(goodsList);
    }

    /**
     * Sends all goods ids as one comma list, e.g. ids 5 and 8 become "5,8", and matches the
     * returned stocks back by id; nothing is sent for a null or empty list, and a failed lookup
     * leaves the prices as loaded.
     */
    public final void getGoodsDbPrice(List<ReturnGoods> list, int streamId, String customerid) {
        StringBuilder goodsId = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (ReturnGoods goods : list) {
                goodsId.append(goods.goods_id);
                goodsId.append(",");
            }
            // Drops the trailing comma left by the loop.
            if (goodsId.length() > 0) {
                goodsId.deleteCharAt(goodsId.length() - 1);
            }
            NetWork.getGoodsPrice(goodsId.toString(), streamId, customerid, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                @Override
                public void onFail(NetError error) {

                }

                @Override
                public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                    if (result.code == 200) {
                        ArrayList<GoodsStock> stocks = result.data;
                        if (stocks != null && stocks.size() > 0) {
                            for (GoodsStock stock : stocks) {
                                for (ReturnGoods goods : list) {
                                    // Stock ids arrive as strings and are converted before
                                    // comparing with the int goods_id; one stock prices every row
                                    // with that id.
                                    if (goods.goods_id == StringUtils.toInt(stock.goods_id)) {
                                        initGoodsPrice(stock, goods);
                                    }
                                }
                            }
                            // Refreshes only if the adapter still holds this exact list, passing a
                            // new ArrayList over the same objects so setData receives a different
                            // list instance.
                            if (getV().mAdapter.getData() == list) getV().setData(new ArrayList<>(list));
                        }
                    }
                }
            }, getV().bindToLifecycle());
        }
    }

    /**
     * 初始化商品价格
     */
    public final void initGoodsPrice(GoodsStock stock, ReturnGoods returnGoods) {
        // Prices are matched by unit_type: each stock unit sets the price of every sale row with
        // the same unit type, and rows with no matching unit keep their old price.
        List<GoodsStock.UnitBean> unitBeanList = stock.unit;
        if (unitBeanList != null && unitBeanList.size() > 0) {
            for (GoodsStock.UnitBean bean : unitBeanList) {
                for (ReturnGoods.SaleCountArrBean arrBean : returnGoods.sale_count_arr) {
                    if (bean.unit_type == arrBean.unit_type) {
                        arrBean.price = GoodUnitUtil.getPrice(bean, 41);
                    }
                }
            }
        }
    }
}
