/*
 * Backs the screen that creates a transfer bill. getStocks fills the warehouse choices.
 * billAllotAdd validates the chosen warehouses and goods and serializes the entered units with
 * buildGoods; an empty result from buildGoods stops the submit before any request. checkAuth
 * decides whether gift entry is offered.
 */
package com.bradelor.transfer.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.TransferSureDialog;
import com.bradelor.transfer.activity.TransferOrderAddActivity;
import com.bradelor.transfer.bean.TCSubmitBean;
import com.bradelor.transfer.bean.TOAddOkBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransferOrderAddPresent extends XPresent<TransferOrderAddActivity> {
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
     * Checks run in this order: outbound warehouse, inbound warehouse, a non-empty goods list,
     * then at least one unit with both a quantity and a price. Each failed check shows its own
     * message and returns before any dialog or request. The dialog is handed to submitOk
     * unchanged.
     */
    public void billAllotAdd(StockBean depot_in, StockBean depot_out, List<Goods> mList, String remark, final TransferSureDialog dialog) {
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

        NetWork.billAllotAdd(depot_in.depot_id, depot_out.depot_id, goods, remark, new ApiSubscriber<NetResult<TOAddOkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<TOAddOkBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().submitOk(result.data, dialog);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }


    /**
     * Produces one TCSubmitBean for each unit that has both num and price; a unit missing either
     * is skipped. For example, goods with two units where only one has num "2" and price "3.5"
     * serialize to a one-element JSON array. If no unit qualifies, it returns "".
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
     * hiddenGift stays true when no entry with fun_id 37 exists or the string is non-empty but
     * lists nothing. When the entry exists, hiddenGift is true only if its status is 0. An empty
     * string returns before addGift is called.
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
