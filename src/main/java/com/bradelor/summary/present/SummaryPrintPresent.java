/*
 * Loads the goods summary for printing and converts it into typed rows for SummaryPrintActivity.
 * It uses a shorter NetWork overload that takes only the customer, time range and history flag.
 * The rows come out like one goods section of the goods summary, but with no section title and
 * with unfiltered total rows. showList receives the raw bean together with the rows.
 */
package com.bradelor.summary.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.summary.activity.SummaryPrintActivity;
import com.bradelor.summary.bean.SummaryGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇总打印
 */
public class SummaryPrintPresent extends XPresent<SummaryPrintActivity> {

    /**
     * Shows the loading dialog and requests the summary; a code-200 reply goes to parseData, and
     * any other code is reported with the server's message.
     */
    public void summaryGoodsSummary(int custId, String startTime, String endTime, int fromHistory) {
        getV().showLoadingDialog();
        NetWork.summaryGoodsSummary(custId, startTime, endTime, fromHistory, new ApiSubscriber<NetResult<SummaryGoodsBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<SummaryGoodsBean> netBean) {
                getV().dismissLoadingDialog();
                if (netBean.code == 200) {
                    parseData(netBean.data);
                } else {
                    getV().getFailInfo(new NetError(netBean.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Lists each category as a type-1 header, a type-2 row per product with type-3 price rows, and
     * a type-4 subtotal. A null goods_summary adds no category rows.
     */
    public final void parseData(SummaryGoodsBean netBean) {
        List<SummaryGoodsBean.GoodsSummaryBean> goods_summary = netBean.goods_summary;

        List<MultipleItemEntity> list = new ArrayList<>();

        if (goods_summary != null) {
            for (SummaryGoodsBean.GoodsSummaryBean goodsBean : goods_summary) {
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(1)
                        .setField("title", goodsBean.goods_type_txt
                                        + "（" + goodsBean.num + "种）")
                        .build());
                List<SummaryGoodsBean.GoodsSummaryBean.GoodsListBean> goods_list = goodsBean.goods_list;
                // goods_list is walked without a null check, so every category needs a list.
                for (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean data : goods_list) {
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(2)
                            .setField("itemH", data)
                            .build());
                    int size = 0;
                    if(data.price_list!=null){
                        size = data.price_list.size();
                    }
                    if (size > 0) {
                        for (int k = 0; k < size; k++) {
                            SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean item = data.price_list.get(k);
                            // The last price row of each product is flagged, so three prices give
                            // false, false, true.
                            boolean last = k == size - 1;
                            list.add(new MultipleItemEntityBuilder()
                                    .setItemType(3)
                                    .setField("item", item)
                                    .setField("last", last)
                                    .build());
                        }
                    }
                }
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(4)
                        .setField("total", "小计：" + goodsBean.total)
                        .build());
            }
        }
        // Both total rows are always added, even when huizong1 or huizong2 is null, and their zero
        // values are kept rather than filtered.
        list.add(new MultipleItemEntityBuilder()
                .setItemType(5)
                .setField("item", netBean.huizong1)
                .build());
        list.add(new MultipleItemEntityBuilder()
                .setItemType(5)
                .setField("item", netBean.huizong2)
                .build());
        // The bean is passed along with the rows, so the activity has the raw summary as well as
        // the built list.
        getV().showList(netBean, list);
    }


}
