/*
 * Requests a shop's sale summary for a time range and flattens the nested response into a list of
 * typed rows for the view. getShopSaleSummary shows a loading dialog and calls the network layer,
 * bound to the activity lifecycle. On code 200 it hands the data to buildEntity; any other code
 * shows the server message. buildEntity emits a header row (type 0). For each goods group it then
 * emits a title row (1), each goods row (2) followed by that goods' price rows (3), and a subtotal
 * row (4). Up to two total rows (5) follow, and the list goes to showList.
 */
package com.bradelor.shop.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.shop.activity.ShopSaleHistorySumActivity;
import com.bradelor.shop.bean.SaleSumBean;

import java.util.ArrayList;
import java.util.List;

public class ShopSaleHistorySumPresent extends XPresent<ShopSaleHistorySumActivity> {

    public void getShopSaleSummary(int seachType, String timeStart, String timeEnd, String custId) {
        getV().showLoadingDialog();
        // The arguments are forwarded unchanged. The loading dialog is dismissed in onNext before
        // the code is checked, so it closes for success and for server-side errors alike.
        NetWork.getShopSaleSummary(seachType, timeStart, timeEnd, custId, new ApiSubscriber<NetResult<SaleSumBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleSumBean> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    buildEntity(netResult.data);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Row order example: one group with two goods having 2 and 1 prices gives types
     * 0,1,2,3,3,2,3,4, then a 5 for each non-null total. A null data still passes an empty list to
     * showList.
     */
    public final void buildEntity(SaleSumBean data) {
        List<MultipleItemEntity> entities = new ArrayList<>();
        if (data != null) {
            MultipleItemEntity entity0 = new MultipleItemEntityBuilder()
                    .setItemType(0)
                    .build();
            entities.add(entity0);
            List<SaleSumBean.GoodsSummaryBean> goods_summary = data.goods_summary;
            // A null group list skips only the group rows; the header and total rows are still
            // added.
            if (goods_summary != null) {
                for (SaleSumBean.GoodsSummaryBean bean : goods_summary) {
                    MultipleItemEntity entity1 = new MultipleItemEntityBuilder()
                            .setItemType(1)
                            .setField("title", bean.goods_type_txt + "（" + bean.num + "种）")
                            .build();
                    entities.add(entity1);
                    List<SaleSumBean.GoodsSummaryBean.GoodsListBean> goods_list = bean.goods_list;
                    // goods_list and price_list are iterated without null checks, so every group
                    // and every goods entry from the server needs a non-null list here.
                    for (SaleSumBean.GoodsSummaryBean.GoodsListBean goods : goods_list) {
                        MultipleItemEntity entity2 = new MultipleItemEntityBuilder()
                                .setItemType(2)
                                .setField("itemH", goods)
                                .build();
                        entities.add(entity2);
                        List<SaleSumBean.GoodsSummaryBean.GoodsListBean.PriceListBean> price_list = goods.price_list;
                        int size = price_list.size();
                        for (int i = 0; i < size; i++) {
                            SaleSumBean.GoodsSummaryBean.GoodsListBean.PriceListBean priceListBean = price_list.get(i);
                            MultipleItemEntity entity3 = new MultipleItemEntityBuilder()
                                    .setItemType(3)
                                    .setField("item", priceListBean)
                                    .setField("last", i == goods.price_list.size() - 1)
                                    .build();
                            entities.add(entity3);
                        }
                    }
                    // After all goods of a group, one subtotal row carries bean.total behind a
                    // fixed label.
                    MultipleItemEntity entity2 = new MultipleItemEntityBuilder()
                            .setItemType(4)
                            .setField("total", "小计：" + bean.total)
                            .build();
                    entities.add(entity2);
                }
            }
            // Both totals use item type 5 and the "item" key, so they share one layout; each is
            // added only when non-null, order total before settlement total.
            if (data.order_total != null) {
                MultipleItemEntity entity4 = new MultipleItemEntityBuilder()
                        .setItemType(5)
                        .setField("item", data.order_total)
                        .build();
                entities.add(entity4);
            }
            if (data.settlement_total != null) {
                MultipleItemEntity entity5 = new MultipleItemEntityBuilder()
                        .setItemType(5)
                        .setField("item", data.settlement_total)
                        .build();
                entities.add(entity5);
            }
        }
        getV().showList(entities);
    }
}
