/*
 * Presenter for creating a loss (breakage) bill. getStocks fills the warehouse picker, and
 * depotBillLossAdd validates the chosen warehouse and goods before posting them. The goods go to
 * the server as one JSON string built by buildGoods, which keeps only unit rows where both
 * quantity and price are filled in. Each network call opens the loading dialog first and is bound
 * to the view's lifecycle. A response code of 200 counts as success, and anything else is shown to
 * the user as a message.
 */
package com.bradelor.cangku.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.cangku.activity.BreakageAddActivity;
import com.bradelor.cangku.bean.BreakageOkBean;
import com.bradelor.cangku.bean.BreakageSubmitBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class BreakageAddPresent extends XPresent<BreakageAddActivity> {
    /**
     * Passes the server's warehouse list to fillStocks as is, with no extra "all warehouses" entry
     * in front.
     */
    public void getStocks() {
        getV().showLoadingDialog();
        NetWork.getStockList(3,new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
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

                },
                getV().bindToLifecycle()
        );
    }

    /**
     * The checks run in order and each returns on the first problem: no warehouse, then no goods,
     * then no unit row with both a number and a price. goodsLists must not be null, since isEmpty
     * is called on it. The loading dialog opens only after all three checks pass.
     */
    public void depotBillLossAdd(String depotId, List<Goods> goodsLists, int type) {
        if (TextUtils.isEmpty(depotId)) {
            getV().showMsg("请选择仓库");
            return;
        }

        if (goodsLists.isEmpty()) {
            getV().showMsg("请添加商品");
            return;
        }

        String list = buildGoods(goodsLists);
        if (TextUtils.isEmpty(list)) {
            getV().showMsg("请输入报损数量及价格");
            return;
        }

        getV().showLoadingDialog();
        NetWork.depotBillLossAdd(depotId, list, type, new ApiSubscriber<NetResult<BreakageOkBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<BreakageOkBean> result) {
                        getV().dismissLoadingDialog();
                        // The server message is shown whatever the code; only a 200 passes the
                        // returned bean to submitOk.
                        getV().showMsg(result.message);
                        if (result.code == 200) {
                            BreakageOkBean data = result.data;
                            getV().submitOk(data);
                        }
                    }
                },
                getV().bindToLifecycle()
        );
    }

    /**
     * Flattens the goods into one BreakageSubmitBean per qualifying unit row. For example, a good
     * with box and piece units where only box has both num and price yields a single entry.
     * Returns an empty string when nothing qualifies, which depotBillLossAdd treats as missing
     * input. goods.unit must be non-null for every good passed in.
     */
    public final String buildGoods(List<Goods> data) {
        List<BreakageSubmitBean> beans = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (Goods goods : data) {
                for (UnitBean unitBean : goods.unit) {
                    if (!TextUtils.isEmpty(unitBean.num) && !TextUtils.isEmpty(unitBean.price)) {
                        beans.add(new BreakageSubmitBean(goods.id, goods.goods_name, unitBean.num, unitBean.price
                                , goods.getSpecs(), unitBean.unit_name, unitBean.id));
                    }
                }
            }
        }

        if (beans.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(beans);
        } else {
            return "";
        }
    }
}
