/*
 * Loads the arrears list for CustomerDebtSCustActivity through NetWork.cashArrearsList and shows
 * the loading dialog only for type 1. On success it hands the whole CustomerArrearsBean to
 * fillListInfo. Unlike the other callers of that request, it forwards cashType where they pass -1,
 * and a failure of either kind ends in fillInfoFail.
 */
package com.bradelor.saledebt.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.CustomerDebtSCustActivity;
import com.bradelor.saledebt.bean.CustomerArrearsBean;

public class CustomerDebtSCustPresent extends XPresent<CustomerDebtSCustActivity> {

    public void cashArrearsList(int customerId, int wholesalerCustomerId, int lineId, String deliveryDateStart, String deliveryDateEnd, int orderIsUsed, String shopName, int isWholesalerCustomer, int type, int cashType) {
        if (type == 1) {
            getV().showLoadingDialog();
        }

        // isWholesalerCustomer goes in the slot after shopName, and null is sent for the user ids.
        NetWork.cashArrearsList(customerId, wholesalerCustomerId, lineId, deliveryDateStart, deliveryDateEnd, orderIsUsed, shopName, isWholesalerCustomer, type, 10, cashType, null, new ApiSubscriber<NetResult<CustomerArrearsBean>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<CustomerArrearsBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillListInfo(result.data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

}
