/*
 * Backs the screen that edits an existing transfer bill. It validates and serializes goods the
 * same way creation does, but sends an update keyed by allot_id. It also fetches warehouse prices
 * and stock counts for the listed goods and writes them into the same Goods objects the view
 * holds. After a successful response with data it calls initPriceSuc, so the view can redraw from
 * those mutated objects.
 */
package com.bradelor.transfer.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.bean.OKGoodsStockBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.TransferSureDialog;
import com.bradelor.transfer.activity.TransferOrderEditActivity;
import com.bradelor.transfer.bean.TCSubmitBean;
import com.bradelor.transfer.bean.TOAddOkBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransferOrderEditPresent extends XPresent<TransferOrderEditActivity> {
    /**
     * Shows the loading dialog, then passes the stock list to fillStocks on code 200, or shows the
     * server message otherwise.
     */
    public void getStocks() {
        getV().showLoadingDialog();
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillStocks(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Runs the same checks as creation. On success this presenter dismisses the confirm dialog
     * itself, when one was given, before calling submitOk with only the result.
     */
    public void billAllotAdd(int allot_id, StockBean depot_in, StockBean depot_out, List<Goods> mList, String remark, final TransferSureDialog dialog) {
        if (depot_out == null) {
            getV().showMsg("请选择出库仓库");
            return;
        }

        if (depot_in == null) {
            getV().showMsg("请选择入库仓库");
            return;
        }
        if (mList.isEmpty()) {
            getV().showMsg("请添加商品");
            return;
        }

        String goods = buildGoods(mList);
        if (TextUtils.isEmpty(goods)) {
            getV().showMsg("请输入商品数量及价格");
            return;
        }
        getV().showLoadingDialog();

        NetWork.billAllotUpdate(allot_id, depot_in.depot_id, depot_out.depot_id, goods, remark, new ApiSubscriber<NetResult<TOAddOkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<TOAddOkBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    if (dialog != null) {
                        dialog.dismissDialogFragment();
                    }
                    getV().submitOk(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }


    /**
     * Keeps only units with both num and price, so goods where no unit qualifies produce "". That
     * empty result is what makes billAllotAdd show its quantity-and-price message.
     */
    public final String buildGoods(List<Goods> mList) {
        List<TCSubmitBean> list = new ArrayList<>();
        if (mList == null || mList.size() <= 0) {
            return "";
        }
        for (Goods goods : mList) {
            for (UnitBean bean : goods.unit) {
                if (TextUtils.isEmpty(bean.num) || TextUtils.isEmpty(bean.price)) {
                    continue;
                }
                list.add(new TCSubmitBean(StringUtils.toInt(goods.id), goods.goods_name, bean.num, bean.price, goods.getSpecs(),
                        bean.unit_name, -1, StringUtils.toInt(bean.id), goods.goods_child_id, goods.give_type));
            }
        }
        if (list.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(list);
        }
        return "";
    }

    /**
     * The stock request is started first and the price request right after, with neither waiting
     * for the other. Both write into the same lists objects, and each successful response with
     * data calls initPriceSuc, so the view may be notified twice, in either order. Failures in
     * either request are ignored.
     */
    public void getGoodsDbPrice(int depot_id, String goodIds, final List<Goods> lists, final String cust_type_id) {
        getDbStockNum(depot_id, goodIds, lists);
        NetWork.getGoodsPrice(goodIds, depot_id, cust_type_id, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200) {
                    ArrayList<GoodsStock> data = result.data;
                    if (data != null && data.size() > 0) {
                        for (GoodsStock bean : data) {
                            for (Goods goods : lists) {
                                // Matching is by goods id, so every Goods in lists with that id is
                                // updated, duplicates included.
                                if (goods.id.equals(bean.goods_id)) {
                                    initGoodsPrice(bean, goods);
                                }
                            }
                        }
                        getV().initPriceSuc();
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * GoodUnitUtil.initUnitId runs before matching. A unit is filled only when unit_id and
     * unit_type both match, and nothing changes when the server sends no units.
     */
    public final void initGoodsPrice(GoodsStock bean, Goods goods) {
        List<GoodsStock.UnitBean> list = bean.unit;
        if (list != null && list.size() > 0) {
            GoodUnitUtil.initUnitId(bean, goods);
            for (GoodsStock.UnitBean orderUnit : list) {
                for (UnitBean unit : goods.unit) {
                    if (orderUnit.unit_id.equals(unit.id) && TextUtils.isEmpty(unit.price)
                            && orderUnit.unit_type == unit.unit_type) {//改价未改的价格才初始化
                        // All reference prices are copied together; before_price takes the
                        // server's last_price.
                        unit.sell_price = orderUnit.sell_price;
                        unit.scheme_price = orderUnit.scheme_price;
                        unit.channel_price = orderUnit.channel_price;
                        unit.before_price = orderUnit.last_price;
                        unit.scheme_max_price = orderUnit.scheme_max_price;
                        unit.scheme_min_price = orderUnit.scheme_min_price;
                        unit.return_price = orderUnit.return_price;
                        unit.price = GoodUnitUtil.getPrice(orderUnit, 14);
                    }
                }
            }
        }
    }

    /**
     * For each stock entry, every Goods in lists with the same id gets depot_count and
     * depot_count_min. initPriceSuc is called only on success with non-empty data.
     */
    public void getDbStockNum(int depot_id, String good_id, final List<Goods> lists) {
        NetWork.replenishStock(depot_id, "0", good_id, new ApiSubscriber<NetResult<List<OKGoodsStockBean>>>() {

            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<OKGoodsStockBean>> result) {
                List<OKGoodsStockBean> data = result.data;

                if (result.isSuccess() && data != null && data.size() > 0) {
                    for (OKGoodsStockBean bean : data) {

                        for (Goods goods : lists) {
                            if (bean.goods_id.equals(goods.id)) {
                                goods.goods_use_num = bean.depot_count;
                                goods.goods_left_min_num = bean.depot_count_min;
                            }
                        }
                    }
                    getV().initPriceSuc();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Joins the ids with commas, so ids 5 and 9 give "5,9". The early return on an empty list
     * matters because deleteCharAt, which removes the trailing comma, would throw on an empty
     * builder.
     */
    public void getDbStockNum(int depot_id, List<Goods> mList) {
        if (mList == null || mList.size() <= 0) return;
        StringBuilder goods_ids = new StringBuilder();
        for (Goods goods : mList) {
            goods_ids.append(goods.id).append(",");
        }
        goods_ids.deleteCharAt(goods_ids.length() - 1);
        getDbStockNum(depot_id, goods_ids.toString(), mList);
    }


    /**
     * hiddenGift defaults to true when no entry with fun_id 37 exists. When the entry exists,
     * hiddenGift is true only if its status is 0. An empty string returns without calling addGift.
     */
    public void checkAuth(String list) {
        if (TextUtils.isEmpty(list)) return;
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> data = GsonFactory.getSingletonGson().fromJson(list, type);

        boolean hiddenGift = true;
        for (AuthFunBean fun : data) {
            if (fun.fun_id == 37) {//赠品
                hiddenGift = fun.status == 0;
                break;
            }
        }

        getV().addGift(hiddenGift);
    }
}
