/*
 * Loads deposit activity entries of one deposit_type for PreActionFragment, 10 per page. The page
 * number goes to getFailInfo, so the fragment knows which page failed. onNext hands result.data to
 * fillList without checking result.code. Only page 1 shows the loading dialog.
 */
package com.bradelor.yucunkuan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.bean.ActionBean;
import com.bradelor.yucunkuan.fragment.PreActionFragment;

import java.util.ArrayList;

public class PreActionPresent extends XPresent<PreActionFragment> {
    public void preDepositInfoList(int deposit_type, final int page) {
        if (page == 1) {
            getV().showLoadingDialog();
        }

        NetWork.preDepositInfoList(deposit_type, page, 10, new ApiSubscriber<NetResult<ArrayList<ActionBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error, page);
            }

            @Override
            public void onNext(NetResult<ArrayList<ActionBean>> result) {
                getV().dismissLoadingDialog();
                getV().fillList(result.data);
            }
        }, getV().bindToLifecycle());
    }
}
