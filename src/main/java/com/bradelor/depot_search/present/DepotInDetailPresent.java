/*
 * Fetches one in/out bill's detail and flattens it into a typed item list for
 * DepotInOutDetailActivity. depotIODetail shows the loading dialog, requests the bill and on code
 * 200 passes the data to buildData; other codes show the server message.
 */
package com.bradelor.depot_search.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.depot_search.activity.DepotInOutDetailActivity;
import com.bradelor.depot_search.bean.DepotIODetailBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class DepotInDetailPresent extends XPresent<DepotInOutDetailActivity> {

    public void depotIODetail(int bill_id) {
        getV().showLoadingDialog();
        NetWork.depotIODetail(bill_id, new ApiSubscriber<NetResult<DepotIODetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<DepotIODetailBean> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    buildData(netResult.data);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Builds items in a fixed order: one type 1 header from info, then for each goods group a type
     * 2 row with name and spec followed by a type 3 row per sub line, then one type 4 footer.
     * Example: two groups with 2 and 1 sub lines yield 1 + (1+2) + (1+1) + 1 = 7 items.
     */
    public final void buildData(DepotIODetailBean detailBean) {
        List<MultipleItemEntity> dataList = new ArrayList<>();
        dataList.add(new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("item", detailBean.info)
                .build());

        // Null or empty goods skips straight to the footer, leaving just the header and footer.
        if (detailBean.goods != null && detailBean.goods.size() > 0) {
            for (DepotIODetailBean.GoodsBean bean : detailBean.goods) {
                dataList.add(new MultipleItemEntityBuilder()
                        .setItemType(2)
                        .setField("goods_name", bean.goods_name)
                        .setField("goods_spec", bean.goods_spec)
                        .build());

                if (bean.sub != null && bean.sub.size() > 0) {
                    for (DepotIODetailBean.GoodsBean.SubBean sub : bean.sub) {
                        dataList.add(new MultipleItemEntityBuilder()
                                .setItemType(3)
                                .setField("item", sub)
                                .build());
                    }
                }
            }
        }

        // The footer reads info.total_amount directly, so detailBean and its info must be
        // non-null.
        dataList.add(new MultipleItemEntityBuilder()
                .setItemType(4)
                .setField("total", detailBean.info.total_amount)
                .setField("item", detailBean.goods_hj)
                .build());

        getV().fillInfo(dataList);
    }

}
