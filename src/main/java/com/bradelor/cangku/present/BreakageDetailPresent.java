/*
 * Presenter for a single loss bill's detail screen, which either shows a read-only breakdown or
 * reloads the bill as editable goods. depotBillLossInfo fetches the bill. When its status is
 * pending review, initGoods matches each line to a locally stored Goods record, and getGoodsPrice
 * then fills missing unit prices from the server before calling fillList. Otherwise
 * depotBillLossInfo builds a typed row list for setList. checkBill and deleteOrder act on the
 * loaded bill, and checkBill serializes the edited goods through getSubGoods and the shared mGson
 * field.
 */
package com.bradelor.cangku.present;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.cangku.activity.BreakageDetailActivity;
import com.bradelor.cangku.bean.BreakageDetailBean;
import com.bradelor.cangku.bean.BreakageSubmitBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class BreakageDetailPresent extends XPresent<BreakageDetailActivity> {
    /**
     * lossType is only carried through initGoods to getGoodsPrice, where it picks the price query
     * type.
     */
    public void depotBillLossInfo(int id,int lossType) {
        getV().showLoadingDialog();
        NetWork.depotBillLossInfo(id,new ApiSubscriber<NetResult<BreakageDetailBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<BreakageDetailBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            BreakageDetailBean data = result.data;
                            if (data.info.loss_status.equals("待审核")) {//详情需要加载商品信息
                                initGoods(data, lossType);
                            } else {
                                // The read-only rows are built in display order: a type 1 header
                                // holding data.info, then for each good a type 2 title row
                                // followed by one type 3 row per sub entry, then a final type 4
                                // totals row. For one good with two sub entries the types run 1,
                                // 2, 3, 3, 4.
                                List list = new ArrayList<>();
                                list.add(new MultipleItemEntityBuilder()
                                        .setItemType(1)
                                        .setField("item", data.info)
                                        .build());

                                for (BreakageDetailBean.GoodsBean goodsBean : data.goods) {
                                    list.add(new MultipleItemEntityBuilder()
                                            .setItemType(2)
                                            .setField("item", goodsBean.goods_name + " " + goodsBean.goods_spec)
                                            .build());

                                    for (BreakageDetailBean.GoodsBean.SubBean subBean : goodsBean.sub) {
                                        list.add(new MultipleItemEntityBuilder()
                                                .setItemType(3)
                                                .setField("item", subBean)
                                                .build());
                                    }
                                }

                                // The totals row carries apply_hj under "item" and the bill's
                                // total_amount under "total".
                                list.add(new MultipleItemEntityBuilder()
                                        .setItemType(4)
                                        .setField("item", data.apply_hj)
                                        .setField("total", data.info.total_amount)
                                        .build());

                                getV().setList(list, data);
                            }
                        } else {
                            getV().showMsg(result.message);
                        }
                    }
                },
                getV().bindToLifecycle()
        );
    }

    /**
     * Looks up each bill line's Goods in the local greenDAO database, using only the first sub
     * entry's goods_id. Lines with no sub entries or no local match are left out of goodsList. On
     * each found good, give_type is set to 1, and each unit whose id matches a sub entry's unit_id
     * gets that entry's id, price and quantity. The unit_id is turned into text with + "" for the
     * comparison. When data.goods is null or empty, this method sends nothing to the view.
     */
    public final void initGoods(BreakageDetailBean data, int lossType) {
        List<BreakageDetailBean.GoodsBean> goods = data.goods;
        if (goods != null && goods.size() > 0) {
            ArrayList<Goods> goodsList = new ArrayList<>();
            StringBuilder ids = new StringBuilder();
            for (BreakageDetailBean.GoodsBean goodsBean : goods) {
                List<BreakageDetailBean.GoodsBean.SubBean> sub = goodsBean.sub;
                if (sub != null && sub.size() > 0) {
                    Goods g = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder()
                            .where(GoodsDao.Properties.Id.eq(sub.get(0).goods_id)).unique();
                    if (g != null) {
                        g.give_type = 1;
                        ArrayList<UnitBean> unit = g.unit;
                        ids.append(g.id).append(",");
                        for (UnitBean unitBean : unit) {
                            for (BreakageDetailBean.GoodsBean.SubBean subBean : sub) {
                                if (unitBean.id.equals(subBean.unit_id + "")) {
                                    // custParamId keeps the sub entry's id so getSubGoods can send
                                    // it back with the edited row.
                                    unitBean.custParamId = subBean.id;
                                    unitBean.price = subBean.goods_price;
                                    unitBean.num = subBean.apply_goods_num;
                                }
                            }
                        }

                        goodsList.add(g);
                    }
                }
            }

            //获取价格
            if (ids.length() > 0) {
                getGoodsPrice(ids.deleteCharAt(ids.length() - 1).toString(), goodsList, data, lossType, 0);
            } else {
                getV().fillList(goodsList, data);
            }
        }
    }

    /**
     * Fills only unit prices that are still empty after initGoods, so prices already stored on the
     * bill take precedence. Goods are matched by id, then units by unit_type. The query type is 88
     * when lossType is 1 and 89 otherwise, and initGoods passes 0 as distribution. A failure or a
     * non-200 code still calls fillList with the goods as loaded, so the view receives its list
     * either way.
     */
    public final void getGoodsPrice(String goodIds, ArrayList<Goods> goodsList, BreakageDetailBean data, int lossType, int distribution) {
        NetWork.getGoodsStockAndPricesNoStock(goodIds, 0, distribution, lossType == 1 ? 88 : 89,
                new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().fillList(goodsList, data);
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                        if (result.code == 200) {
                            ArrayList<GoodsStock> stocks = result.data;
                            if (stocks != null && stocks.size() > 0) {
                                for (GoodsStock stock : stocks) {
                                    for (Goods goods : goodsList) {
                                        if (goods.id.equals(stock.goods_id)) {
                                            ArrayList<UnitBean> unit = goods.unit;
                                            List<GoodsStock.UnitBean> stockUnit = stock.unit;
                                            for (UnitBean unitBean : unit) {
                                                if (TextUtils.isEmpty(unitBean.price)) {
                                                    for (GoodsStock.UnitBean uBean : stockUnit) {
                                                        if (uBean.unit_type == unitBean.unit_type) {
                                                            // If several stock units share a unit_type, the
                                                            // price from the last match is kept.
                                                            unitBean.price = GoodUnitUtil.getPrice(uBean, 17);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        getV().fillList(goodsList, data);
                    }
                },
                getV().bindToLifecycle()
        );
    }

    /**
     * Sends the edited goods as JSON from getSubGoods. Success calls checkSuc, and any other
     * result toasts the server message. No loading dialog is opened here.
     */
    public void checkBill(int id, List<Goods> goodsLists) {
        NetWork.depotBillLossCheck(id, getSubGoods(goodsLists),
                new ApiSubscriber<NetResult>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult result) {
                        if (result.isSuccess()) {
                            getV().checkSuc();
                        } else {
                            ToastUtils.showToast(result.message);
                        }
                    }
                },
                getV().bindToLifecycle());
    }

    /**
     * Set from GsonFactory's singleton the first time getSubGoods needs it, then reused.
     */
    public Gson mGson = null;

    /**
     * Keeps a unit row when BigDecimalUtil says its num is not zero, and each row also carries
     * custParamId, brand_id and createDate. Returns null for a null or empty list, and "[]" when
     * no unit has a non-zero num.
     */
    public final String getSubGoods(List<Goods> list) {
        if (list != null && list.size() > 0) {
            List<BreakageSubmitBean> beans = new ArrayList<>();
            for (Goods goods : list) {
                for (UnitBean unitBean : goods.unit) {
                    if (!BigDecimalUtil.isZero(unitBean.num)) {
                        beans.add(new BreakageSubmitBean(unitBean.custParamId, goods.id, goods.goods_name, unitBean.num, unitBean.price
                                , goods.specs, unitBean.unit_name, unitBean.id, goods.brand_id, goods.createDate));
                    }
                }
            }

            if (mGson == null) mGson = GsonFactory.getSingletonGson();
            return mGson.toJson(beans);
        } else {
            return null;
        }
    }

    /**
     * Toasts the server message on every response, then calls deleteSuc only when the result
     * reports success.
     */
    public void deleteOrder(int id) {
        getV().showLoadingDialog();
        NetWork.deleteBillLoss(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                ToastUtils.showToast(result.message);
                if (result.isSuccess()) {
                    getV().deleteSuc();
                }
            }
        }, getV().bindToLifecycle());
    }
}
