/*
 * Serves JbPurchaseActivity with two independent requests. userPurchasePay loads a page of
 * purchase payments for a user and date range, and supplierIndex loads the supplier list. Both are
 * bound to the activity's lifecycle. Only the payment request shows the loading dialog, and only
 * on page 1.
 */
package com.bradelor.jobbrief.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.jobbrief.activity.JbPurchaseActivity;
import com.bradelor.jobbrief.bean.JbPurchaseBean;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.List;

public class JobPurchasePresent extends XPresent<JbPurchaseActivity> {
    public void userPurchasePay(String userId, String start_date, String end_date, int page) {

        if (page == 1) {
            getV().showLoadingDialog();
        }

        ApiUserWork.userPurchasePay(userId, start_date, end_date, page, 10, new ApiSubscriber<NetResult<JbPurchaseBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<JbPurchaseBean> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {

                    JbPurchaseBean data = result.data;

                    // Null data is still reported through fillOk, with a null list and a sum of
                    // "0.00", rather than through fillError.
                    if (data != null) {
                        getV().fillOk(data.list, data.sum);
                    } else {
                        getV().fillOk(null, "0.00");
                    }

                } else {
                    getV().showMsg(result.message);
                    getV().fillError();
                }

            }
        }, getV().bindToLifecycle());
    }

    public void supplierIndex() {
        NetWork.supplierIndex(1, -1, 0, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            // Supplier load failures are ignored, with no message and no fillSupp call.
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> result) {

                if (result.code == 200) {
                    List<SupplierSetBean> data = result.data;

                    // A null list is replaced with an empty one so that the leading entry can
                    // still be inserted.
                    if (data == null) {
                        data = new ArrayList<>();
                    }

                    // An entry with supp_id -1 goes in at index 0, ahead of the server's
                    // suppliers, so the list passed to fillSupp always has at least one item.
                    SupplierSetBean bean = new SupplierSetBean();
                    bean.supp_id = -1;
                    bean.supp_name = "全部供应商";
                    data.add(0, bean);

                    getV().fillSupp(data);
                }
            }

        }, getV().bindToLifecycle());
    }
}
