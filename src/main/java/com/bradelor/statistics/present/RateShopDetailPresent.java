/*
 * Fetches one product's shop-coverage detail for the given filters and turns it into rows for the
 * activity's multi-type list. saleMarketDetail shows the loading dialog and sends the request
 * bound to the view's lifecycle. A 200 reply goes to buildEntity, other codes show the server
 * message, and failures go to the view's getFailInfo. buildEntity ends by calling fillList on both
 * of its paths, so the view is updated even when there is nothing to show.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.RateShopDetailActivity;
import com.bradelor.statistics.bean.RateShopDetailBean;

import java.util.ArrayList;
import java.util.List;

public class RateShopDetailPresent extends XPresent<RateShopDetailActivity> {


    /**
     * start_time and end_time are final because the anonymous subscriber reads them later to build
     * the header's time range.
     */
    public void saleMarketDetail(int idX, int area_id, int user_id, final String start_time, final String end_time) {
        getV().showLoadingDialog();

        NetWork.saleMarketDetail(idX, area_id, user_id, start_time, end_time, new ApiSubscriber<NetResult<RateShopDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<RateShopDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    buildEntity(result.data, start_time, end_time);
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Produces one header item of type 1 followed by one type-2 item per detail entry, so three
     * entries give four items. A null bean gives an empty list, and the view is still filled with
     * it.
     */
    public final void buildEntity(RateShopDetailBean data, String start_time, String end_time) {
        List list = new ArrayList<>();
        if (data == null) {
            getV().fillList(list);
            return;
        }
        list.add(new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("name", data.goods_name)
                .setField("brand", data.brand_name)
                .setField("time", start_time + "至" + end_time)
                .setField("area_name", data.area_name)
                .setField("user_name", data.user_name)
                .setField("area", data.num + "家")
                .setField("total", data.total_num + "家")
                .setField("rate", data.rate)
                .build());
        if (data.list != null && data.list.size() > 0) {
            for (RateShopDetailBean.ListBean itemData : data.list) {
                // Each row carries the whole ListBean under the single key "item" rather than
                // separate fields.
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(2)
                        .setField("item", itemData)

                        .build());
            }
        }
        getV().fillList(list);
    }
}
