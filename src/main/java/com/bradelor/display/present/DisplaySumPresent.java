/*
 * Presenter for DisPlaySumFragment that loads the summary list for a display type, date range,
 * keyword and order argument and hands it to setList.
 */
package com.bradelor.display.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.display.bean.DisplaySumBean;
import com.bradelor.display.fragment.DisPlaySumFragment;
import com.bradelor.net.NetWork;

import java.util.List;

public class DisplaySumPresent extends XPresent<DisPlaySumFragment> {

    public void getList(int dType, String start_time, String end_time, String key, int orderTyp) {
        // The dialog is dismissed only in onNext, and the failure path is left to getFailInfo. A
        // reply that fails isSuccess shows its message as a toast and leaves the list unchanged.
        getV().showLoadingDialog();
        NetWork.getDisplaySumList(dType,start_time,end_time,key,orderTyp,new ApiSubscriber<NetResult<List<DisplaySumBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DisplaySumBean>> result) {
                getV().dismissLoadingDialog();
                if(result.isSuccess()){
                    getV().setList(result.data);
                }else {
                    ToastUtils.showToast(result.message);
                }
            }
        },getV().bindToLifecycle());
    }
}
