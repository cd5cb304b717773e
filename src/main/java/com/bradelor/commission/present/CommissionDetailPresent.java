/*
 * Loads commission detail for CommissionDetailFragment: getDetail shows a loading dialog, calls
 * NetWork with the type, id and date range, and hands the result to the fragment. The request is
 * tied to the fragment's lifecycle through bindToLifecycle.
 */
package com.bradelor.commission.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commission.bean.CommissionResult;
import com.bradelor.commission.fragment.CommissionDetailFragment;
import com.bradelor.net.NetWork;

public class CommissionDetailPresent  extends XPresent<CommissionDetailFragment> {
    public void getDetail(int type,String id, String start,String end){
        getV().showLoadingDialog();
        NetWork.getCommissionDetail(type, id, start, end,new ApiSubscriber<NetResult<CommissionResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CommissionResult> baseResult) {
                getV().dismissLoadingDialog();
                // On an unsuccessful result the dialog is closed and only a toast is shown;
                // setDetail is not called, so the previous data stays on screen.
                if (baseResult.isSuccess()){
                    getV().setDetail(baseResult.data);
                }else {
                    ToastUtils.showToast(baseResult.message);
                }
            }
        },getV().bindToLifecycle());
    }
}
