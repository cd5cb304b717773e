/*
 * Presenter for the staff stock screen: both methods fetch a ReconciliationStockBean through
 * NetWork, close the loading dialog when a response arrives and either pass the data to fillInfo
 * on code 200 or show the server message.
 */
package com.bradelor.reconciliation.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.reconciliation.bean.ReconciliationStockBean;
import com.bradelor.reconciliation.fragment.StaffStockFragment;

public class StaffStockPresent extends XPresent<StaffStockFragment> {
    /**
     * Loads stock for a reconciliation not yet created, by user id and end time. The view is filled
     * only on code 200; otherwise the server message is shown.
     */
    public void saleDzUnBillDetail(int user_id, String end_time) {
        getV().showLoadingDialog();
        NetWork.getUnCarDetail(user_id,end_time, new ApiSubscriber<NetResult<ReconciliationStockBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationStockBean> t) {
                // Closed before the code check, so the dialog goes away on both success and a
                // server error.
                getV().dismissLoadingDialog();
                if(t.code == 200) {
                    getV().fillInfo(t.data);
                }else{
                    getV().showMsg(t.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Loads the stock of a saved reconciliation by its id through getCarDetail instead of
     * getUnCarDetail; the response is handled the same way.
     */
    public void saleDzBillDetail(int id) {
        getV().showLoadingDialog();
        NetWork.getCarDetail(id, new ApiSubscriber<NetResult<ReconciliationStockBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationStockBean> t) {
                getV().dismissLoadingDialog();
                if(t.code == 200) {
                    getV().fillInfo(t.data);
                }else{
                    getV().showMsg(t.message);
                }
            }
        },getV().bindToLifecycle());
    }
}
