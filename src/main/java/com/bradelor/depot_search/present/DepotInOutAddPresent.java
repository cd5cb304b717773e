/*
 * Drives the add screen for in/out bills: it loads depot choices, validates the form, turns the
 * chosen goods into a JSON list of lines and submits it. depotIOAdd runs check first and sends
 * nothing when check fails. On any reply it shows the server message, and it calls submitOk only
 * for code 200.
 */
package com.bradelor.depot_search.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.depot_search.activity.DepotInOutAddActivity;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.DepotIOAddSubBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class DepotInOutAddPresent extends XPresent<DepotInOutAddActivity> {

    /**
     * Requests depots with argument 1 and, unlike the list screen, adds no "全部" entry.
     */
    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> netResult) {
                if (netResult.code == 200) {
                    ArrayList<StockBean> list = netResult.data;
                    if (list == null)
                        list = new ArrayList<>();
                    getV().depotList(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Checks the depot, then the type, then the goods count, showing one message and returning
     * false at the first gap; inout_type 2 picks the 入 wording and any other value picks 出.
     */
    public boolean check(int inout_type, String out_id, String source_type, int size) {
        if (TextUtils.isEmpty(out_id)) {
            getV().showMsg("请选择" + (inout_type == 2 ? "入" : "出") + "库仓库");
            return false;
        }

        if (TextUtils.isEmpty(source_type)) {
            getV().showMsg("请选择" + (inout_type == 2 ? "入" : "出") + "库类型");
            return false;
        }

        if (size == 0) {
            getV().showMsg("请添加商品");
            return false;
        }
        return true;
    }

    public void depotIOAdd(final int inout_type, final String a_depot_id, final String source_type, final int u_bill_id, List<Goods> mList) {
        // mList must be non-null, since its size is read here before buildGoodList's own null
        // check.
        if (!check(inout_type, a_depot_id, source_type, mList.size()))
            return;

        final String goods_json = buildGoodList(mList);

        getV().showLoadingDialog();
        NetWork.depotIOAdd(a_depot_id, source_type, u_bill_id, goods_json, new ApiSubscriber<NetResult<DepotIOAddOkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<DepotIOAddOkBean> netResult) {
                getV().dismissLoadingDialog();
                getV().showMsg(netResult.message);
                if (netResult.code == 200) {
                    getV().submitOk(netResult.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Emits one line per unit of each goods item, so a goods with two units gives two lines, each
     * with that unit's num, price, name and id. Returns null for a null or empty list, and each
     * goods.unit must be non-null.
     */
    public final String buildGoodList(List<Goods> mList) {
        if (mList != null && mList.size() > 0) {
            List<DepotIOAddSubBean> subBeans = new ArrayList<>();
            for (Goods goods : mList) {
                for (UnitBean unitBean : goods.unit) {
                    subBeans.add(new DepotIOAddSubBean(goods.id, goods.goods_name,unitBean.num, unitBean.price, goods.getSpecs(), unitBean.unit_name, unitBean.id));
                }
            }
            return GsonFactory.getSingletonGson().toJson(subBeans);
        }
        return null;
    }
}
