/*
 * Presenter for the loss summary screen. purChaseSummary fetches one page of per-good totals
 * filtered by a LossFilterBean and flattens them into typed rows. fillList receives these rows
 * together with the total string. A network error or a non-200 code calls fillFail after the error
 * is reported or the message is shown.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.BreakageOrderTotalActivity;
import com.bradelor.cangku.bean.BreakageSummaryBean;
import com.bradelor.cangku.bean.LossFilterBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class BreakageOrderTotalPresent extends XPresent<BreakageOrderTotalActivity> {

    /**
     * isRefresh alone decides whether the loading dialog opens; page is passed to the server
     * unchanged.
     */
    public void purChaseSummary(LossFilterBean bean, int page, boolean isRefresh) {
        if (isRefresh)
            getV().showLoadingDialog();
        NetWork.getSummaryLossList(bean.stockId,bean.keyword,
                bean.startTime,bean.endTime,page,bean.status,
                new ApiSubscriber<NetResult<BreakageSummaryBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().fillFail();
                    }

                    @Override
                    public void onNext(NetResult<BreakageSummaryBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            BreakageSummaryBean data = result.data;

                            List list = new ArrayList<>();
                            // A 200 with no data still fills an empty list with "0" as the total.
                            if (data == null) {
                                getV().fillList(list, "0");
                                return;
                            }

                            List<BreakageSummaryBean.RowsBean> rows = data.rows;
                            if (rows != null) {
                                // Each good becomes a type 1 row titled with its name and spec,
                                // followed by one type 2 row per entry in price_list. A good with
                                // three prices gives the row types 1, 2, 2, 2. A null rows list
                                // yields an empty list with data.total, and price_list must be
                                // non-null for every row.
                                for (BreakageSummaryBean.RowsBean item : rows) {
                                    list.add(new MultipleItemEntityBuilder()
                                            .setItemType(1)
                                            .setField("item", item.goods_name + " " + item.goods_spec)
                                            .build());

                                    //价格
                                    for (BreakageSummaryBean.RowsBean.PriceListBean price : item.price_list) {
                                        list.add(new MultipleItemEntityBuilder()
                                                .setItemType(2)
                                                .setField("item", price)
                                                .build());
                                    }
                                }
                            }

                            getV().fillList(list, data.total);
                        } else {
                            getV().showMsg(result.message);
                            getV().fillFail();
                        }
                    }
                },
                getV().bindToLifecycle()
        );
    }
}
