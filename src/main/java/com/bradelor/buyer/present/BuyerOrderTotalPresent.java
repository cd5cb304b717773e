/*
 * Presenter for the purchase summary screen, reporting to BuyerOrderTotalActivity. purChaseSummary
 * sends the supplier, person, stock, pay-state and time fields of a BoFilterBean, then turns the
 * response into list rows. Each goods entry becomes a type-1 title row followed by type-2 rows for
 * its units, and a final type-3 row carries the overall total and quantity.
 */
package com.bradelor.buyer.present;

import com.bradelor.buyer.activity.BuyerOrderTotalActivity;
import com.bradelor.buyer.bean.BOTotalBean;
import com.bradelor.buyer.bean.BoFilterBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.net.ApiPurchaseWork;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderTotalPresent extends XPresent<BuyerOrderTotalActivity> {
    /**
     * `showLoading` only controls whether the loading dialog is shown. A null filter reports
     * failure without sending a request.
     */
    public void purChaseSummary(BoFilterBean bean, boolean showLoading) {
        if (showLoading) getV().showLoadingDialog();
        // A null filter is checked only after the dialog may already have been shown, and failure
        // is reported with a null error.
        if (bean == null) {
            getV().getFailInfo(null);
            getV().fillFail();
            return;
        }
        ApiPurchaseWork.purChaseSummary(bean.supplierId, bean.peopleId, bean.stockId, bean.payStateId,
                bean.startTime, bean.endTime, new ApiSubscriber<NetResult<BOTotalBean>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                        getV().fillFail();
                    }

                    @Override
                    public void onNext(NetResult<BOTotalBean> o) {
                        getV().dismissLoadingDialog();
                        if (o.code == 200) {
                            BOTotalBean boTotal = o.data;
                            List<MultipleItemEntity> list = new ArrayList<>();
                            // A 200 response without data gives the view an empty list instead of
                            // calling fillFail.
                            if (boTotal == null) {
                                getV().fillList(list);
                                return;
                            }

                            if (boTotal.list != null) {
                                for (BOTotalBean.ListBean listBean : boTotal.list) {
                                    // The title joins goods_name and goods_specs with a single
                                    // space, so name "A" with specs "B" shows as "A B".
                                    list.add(new MultipleItemEntityBuilder().setItemType(1)
                                            .setField("item", listBean.goods_name + " " + listBean.goods_specs)
                                            .build());
                                    for (BOTotalBean.ListBean.UnitsBean unit : listBean.units) {
                                        list.add(new MultipleItemEntityBuilder().setItemType(2)
                                                .setField("item", unit)
                                                .build());
                                    }
                                }
                            }
                            // The totals row is added whenever data is present, even with no
                            // goods. The total is formatted through BigDecimalUtil, while
                            // total_num is passed as received.
                            list.add(new MultipleItemEntityBuilder().setItemType(3)
                                    .setField("item", BigDecimalUtil.toFormatString(boTotal.total))
                                    .setField("num", boTotal.total_num)
                                    .build());

                            getV().fillList(list);
                        } else {
                            // A non-200 code shows the server message and then calls fillFail,
                            // unlike the list screen, which only calls fillFail.
                            getV().showMsg(o.message);
                            getV().fillFail();
                        }
                    }
                }, getV().bindToLifecycle());
    }
}
