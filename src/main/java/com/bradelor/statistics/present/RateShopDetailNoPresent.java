/*
 * Presenter for a detail screen of shops without distribution. It requests the detail for one
 * brand, goods and area in a time range and turns the response into a multi-type list: one header
 * entity, then one entity per shop row. The list is handed to RateShopDetailNoActivity.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.RateShopDetailNoActivity;
import com.bradelor.statistics.bean.RateShopDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 没铺货 门店明细
 */
public class RateShopDetailNoPresent extends XPresent<RateShopDetailNoActivity> {
    /**
     * The time strings are forwarded to the request and also reused in the header text. A non-200
     * code shows the server message.
     */
    public void saleMarketDetail(int brand_id, int goods_id, int area_id, String start_time, String end_time) {
        getV().showLoadingDialog();
        NetWork.saleMarketDetailNo(brand_id, goods_id, area_id, start_time, end_time, new ApiSubscriber<NetResult<RateShopDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<RateShopDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    buildEntity(result.data, start_time, end_time);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Null data yields an empty list for the view rather than no call at all.
     */
    public final void buildEntity(RateShopDetailBean data, String start_time, String end_time) {
        List<MultipleItemEntity> entityList = new ArrayList<>();
        if (null == data) {
            getV().fillList(entityList);
            return;
        }
        // Item type 1 is the header. Its "time" field joins the two strings with "至", and num 12
        // with total_num 40 become "12家" and "40家".
        MultipleItemEntity entity = new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("name", data.goods_name)
                .setField("brand", data.brand_name)
                .setField("time", start_time + "至" + end_time)
                .setField("area_name", data.area_name)
                .setField("user_name", data.user_name)
                .setField("area", data.num + "家")
                .setField("total", data.total_num + "家")
                .setField("rate", data.rate)
                .build();
        entityList.add(entity);

        // Each shop row becomes an item of type 2 holding the raw ListBean under "item". A null or
        // empty list leaves only the header.
        if (data.list != null && data.list.size() > 0) {
            for (RateShopDetailBean.ListBean listBean : data.list) {
                MultipleItemEntity shopEntity = new MultipleItemEntityBuilder()
                        .setItemType(2)
                        .setField("item", listBean)
                        .build();
                entityList.add(shopEntity);
            }
        }

        getV().fillList(entityList);
    }
}
