/*
 * Loads one sales task detail for PerformanceTasksDetailActivity and flattens it into a list of
 * typed rows. getDetail shows the loading dialog and, on a 200 reply, calls parseData. parseData
 * emits a type-0 header row from info, then adds an arrived and a not-arrived goods section
 * through initGoods. showList receives both the rows and the raw detail. Each row carries its
 * payload under a fixed field key: 'data', 'title', 'itemH', 'item', 'last' or 'total'.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.PerformanceTasksDetailActivity;
import com.bradelor.statistics.bean.SaleTaskDetail;
import com.bradelor.summary.bean.SummaryGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class PerformanceTasksDetailPresent extends XPresent<PerformanceTasksDetailActivity> {
    public void getDetail(String id, String month, String userId) {
        getV().showLoadingDialog();
        NetWork.getSaleTaskDetail(id, month, userId, new ApiSubscriber<NetResult<SaleTaskDetail>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleTaskDetail> saleTaskDetailNetResult) {
                getV().dismissLoadingDialog();
                if (saleTaskDetailNetResult.code == 200) {
                    SaleTaskDetail saleTaskDetail = saleTaskDetailNetResult.data;
                    parseData(saleTaskDetail);
                } else {
                    // Server-side failures are wrapped in a NetError with the server message, so
                    // they reach the same getFailInfo as network errors.
                    getV().getFailInfo(new NetError(saleTaskDetailNetResult.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void parseData(SaleTaskDetail data) {
        List<MultipleItemEntity> datas = new ArrayList<>();
        datas.add(new MultipleItemEntityBuilder()
                .setItemType(0)
                .setField("data", data.info)
                .build());
        // Arrived goods come before not-arrived goods, and a section is left out entirely when its
        // summary list is null or empty.
        initGoods(datas, data.goods_summary, "已到货汇总");
        initGoods(datas, data.goods_summary2, "未到货汇总");
        getV().showList(datas, data);
    }

    /**
     * Appends to datas in place. For one summary holding two goods, where the first has three
     * prices and the second has none, the rows are types 6, 1, 2, 3, 3, 3, 2, 4. Only the third
     * type-3 row gets last = true.
     */
    public final void initGoods(List<MultipleItemEntity> datas, List<SummaryGoodsBean.GoodsSummaryBean> goods_summary, String txt) {
        if (goods_summary != null && goods_summary.size() > 0) {
            datas.add(new MultipleItemEntityBuilder()
                    .setItemType(6)
                    .setField("title", txt)
                    .build());
            for (SummaryGoodsBean.GoodsSummaryBean summaryBean : goods_summary) {
                datas.add(new MultipleItemEntityBuilder()
                        .setItemType(1)
                        .setField("title", summaryBean.goods_type_txt + "（" + summaryBean.num + "种）")
                        .build());
                for (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean onDatum : summaryBean.goods_list) {
                    datas.add(new MultipleItemEntityBuilder()
                            .setItemType(2)
                            .setField("itemH", onDatum)
                            .build());
                    // A null price_list counts as zero prices, so the goods row is still added
                    // with no price rows after it.
                    int size = onDatum.price_list == null ? 0 : onDatum.price_list.size();
                    if (size > 0) {
                        for (int j = 0; j < size; j++) {
                            SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean item = onDatum.price_list.get(j);
                            boolean isLast = j == size - 1;
                            datas.add(new MultipleItemEntityBuilder()
                                    .setItemType(3)
                                    .setField("item", item)
                                    .setField("last", isLast)
                                    .build());
                        }
                    }
                }
                datas.add(new MultipleItemEntityBuilder()
                        .setItemType(4)
                        .setField("total", "小计：" + summaryBean.total)
                        .build());
            }
        }
    }
}
