/*
 * Loads pages of unchecked purchase orders, 20 per page, wraps each order in a type 1 list row
 * under the key "info", and passes the rows to the view.
 */
package com.bradelor.buyer.present;

import com.bradelor.buyer.activity.UnCheckBuyerOrderActivity;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.ApiPurchaseWork;

import java.util.ArrayList;
import java.util.List;

public class UnCheckBuyerOrderPresent extends XPresent<UnCheckBuyerOrderActivity> {
    public void getUncheckOrderList(int page) {
        // Only page 1 shows the loading dialog; later pages load without it.
        if (page == 1) getV().showLoadingDialog();
        ApiPurchaseWork.getUncheckOrderList(page, 20,
                new ApiSubscriber<NetResult<BuyerOrderBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().fillFail();
                    }

                    @Override
                    public void onNext(NetResult<BuyerOrderBean> result) {
                        getV().dismissLoadingDialog();

                        // Here a non-200 code calls fillFail, while a 200 with null data calls
                        // fillList(null) instead.
                        if (result.code == 200) {
                            BuyerOrderBean data = result.data;
                            if (data == null) {
                                getV().fillList(null);
                                return;
                            }

                            List<MultipleItemEntity> list = new ArrayList<>();
                            // A null order list still yields an empty, non-null row list for
                            // fillList.
                            if (data.order != null)
                                for (BuyerOrderBean.OrderBean bean : data.order) {
                                    list.add(new MultipleItemEntityBuilder().setItemType(1).setField("info", bean).build());
                                }

                            getV().fillList(list);
                        } else getV().fillFail();
                    }
                }, getV().bindToLifecycle());
    }
}
