/*
 * Backs the one-key replenishment goods screen. It loads the depot list and an application's
 * goods, refreshes their depot and truck stock counts, resolves scanned barcodes to locally stored
 * goods, and submits the chosen quantities. buildGoods turns the edited goods list into the JSON
 * body that replenishSubmit sends. replenishStock writes stock counts back into the same item
 * objects the view holds, and every network call reports back through the view.
 */
package com.bradelor.carstorage.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.activity.OneKeyGoodsActivity;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.OKGoodsStockBean;
import com.bradelor.carstorage.bean.OkGoodsBean;
import com.bradelor.carstorage.bean.OkGoodsSubmitBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.BarCodeBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 一键丰货商品
 */
public class OneKeyGoodsPresent extends XPresent<OneKeyGoodsActivity> {
   public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> bean) {
                if (bean.code == 200) {
                    getV().initStockList(bean.data);
                } else {
                    // Unlike the other requests here, a non-200 reply is shown as a toast rather
                    // than through the view's showMsg.
                    ToastUtils.showToast(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void replenishDetail(String apply_id, String goods_child_id/*商品ID*/) {
        getV().showLoadingDialog();
        NetWork.replenishDetail(apply_id, goods_child_id, new ApiSubscriber<NetResult<OkGoodsBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<OkGoodsBean> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    getV().fillInfo(bean.data);
                } else {
                    getV().showMsg(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void replenishStock(int id, String apply_id, String car, List<OkGoodsBean.ListBean> list) {
        getV().showLoadingDialog();
        NetWork.replenishStock(id, apply_id, car, new ApiSubscriber<NetResult<List<OKGoodsStockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<OKGoodsStockBean>> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    // The copy is shallow: it is a new list but holds the same item objects, so
                    // the counts set below also change the items in the caller's list.
                    List<OkGoodsBean.ListBean> newList = new ArrayList<>(list);

                    for (OKGoodsStockBean stockBean : bean.data) {
                        for (OkGoodsBean.ListBean listBean : newList) {
                            // Matches as text, with the item's numeric goods_id turned into a
                            // string (42 becomes "42"). Items with no matching stock entry keep
                            // their previous counts, and if several entries match the same item,
                            // the last one wins.
                            if (stockBean.goods_id.equals(listBean.goods_id + "")) {
                                listBean.depot_count = stockBean.depot_count;
                                listBean.truck_count = stockBean.truck_count;
                            }
                        }
                    }
                    getV().upDateList(newList);
                } else {
                    getV().showMsg(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void replenishSubmit(int id, List<OkGoodsBean.ListBean> list, String beizhu, String car) {
        getV().showLoadingDialog();
        // buildGoods returns null when no unit has a non-zero quantity, which isEmpty treats as
        // empty.
        String json = buildGoods(list);
        // With nothing to submit, the dialog is closed, a toast asks the user to add goods and
        // fill in quantities, and no request is sent.
        if (TextUtils.isEmpty(json)) {
            getV().dismissLoadingDialog();
            ToastUtils.showToast("请添加商品并填写数量");
            return;
        }
        XLog.d("商品列表：" + json);
        NetWork.replenishSubmit(id, json, beizhu, car, new ApiSubscriber<NetResult<ApplyCarDepositOkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ApplyCarDepositOkBean> bean) {
                getV().dismissLoadingDialog();
                // The server message is shown whatever the code; only a 200 reply goes on to
                // submitOk.
                getV().showMsg(bean.message);
                if (bean.code == 200) {
                    getV().submitOk(bean.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Flattens goods into one submit entry per unit with a non-zero quantity, combining the goods'
     * id, name, specs and child id with that unit's quantity, price, id and name. For example, a
     * product with unit quantities 2 and 0 plus another with only 0 yields a single entry. unit_id
     * goes through Integer.parseInt, so a non-numeric id throws NumberFormatException.
     */
    public final String buildGoods(List<OkGoodsBean.ListBean> goodsBeans) {
        List<OkGoodsSubmitBean> list = new ArrayList<>();
        for (OkGoodsBean.ListBean bean : goodsBeans) {
            for (OkGoodsBean.ListBean.UnitListBean unitBean : bean.unit_list) {
                if (!BigDecimalUtil.isZero(unitBean.num)) {
                    OkGoodsSubmitBean okGoodsSubmitBean = new OkGoodsSubmitBean(bean.goods_id, bean.goods_name, bean.specs,
                            unitBean.num, unitBean.sell_price, Integer.parseInt(unitBean.unit_id), unitBean.unit_name);
                    okGoodsSubmitBean.goods_child_id = bean.goods_child_id;
                    list.add(okGoodsSubmitBean);
                }
            }
        }
        // Null rather than an empty JSON array signals that nothing was selected.
        if (list.size() == 0) return null;

        return GsonFactory.getSingletonGson().toJson(list);
    }


    public void getGoodsIdBarCode(String barCode) {
        getV().showLoadingDialog();
        NetWork.getGoodsIdBarCode(barCode, new ApiSubscriber<NetResult<BarCodeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BarCodeBean> result) {
                getV().dismissLoadingDialog();
                // Shows the message on every reply, then looks the product up locally only when
                // data is present.
                getV().showMsg(result.message);
                if (result.data != null) {
                    BarCodeBean barCodeBean = result.data;
                    findGood(barCodeBean.goods_id);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void findGood(int goods_id) {
        // Queries the local greenDAO Goods table for rows whose Id equals goods_id; an empty
        // result leaves the view unchanged.
        List<Goods> list = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where(GoodsDao.Properties.Id.eq(goods_id)).build().list();
        if (list.size() > 0) {
            getV().goodOnBar(list);
        }
    }


}
