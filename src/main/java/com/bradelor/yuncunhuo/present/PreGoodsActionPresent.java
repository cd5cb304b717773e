/*
 * Loads pre-deposit action records for a fragment, filtered by action_type, ten per page. The
 * dialog appears only for page 1, and onNext passes the data to fillList without checking the
 * response code.
 */
package com.bradelor.yuncunhuo.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.yuncunhuo.bean.PreGoodsActionBean;
import com.bradelor.yuncunhuo.fragment.PreGoodsActionFragment;

import java.util.List;

public class PreGoodsActionPresent extends XPresent<PreGoodsActionFragment> {
    public void preGoodsInfoList(int action_type,int startNum) {
        if (startNum==1) {
            getV().showLoadingDialog();
        }
        NetWork.preGoodsInfoList(action_type, startNum,10, new ApiSubscriber<NetResult<List<PreGoodsActionBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<PreGoodsActionBean>> listNetResult) {
                // Every response reaches fillList, including non-200 ones, since no code check is
                // made.
                getV().dismissLoadingDialog();
                    getV().fillList(listNetResult.data);
            }
        }, getV().bindToLifecycle());
    }
}
