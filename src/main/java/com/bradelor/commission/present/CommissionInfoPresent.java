/*
 * Loads commission info for CommissionInfoActivity and prepares it for the tree adapter. Before
 * setInfo runs, each row's setChild turns its between list into child nodes and copies way_text
 * down to them; without that step, parents would reach CommissionInfoAdapter with no children.
 */
package com.bradelor.commission.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commission.activity.CommissionInfoActivity;
import com.bradelor.commission.bean.CommissionInfoResult;
import com.bradelor.net.NetWork;

import java.util.List;

public class CommissionInfoPresent extends XPresent<CommissionInfoActivity> {
    public void getInfo(String id) {
        getV().showLoadingDialog();
        NetWork.getCommissionDInfo(id, new ApiSubscriber<NetResult<CommissionInfoResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CommissionInfoResult> baseResult) {
                getV().dismissLoadingDialog();
                if (baseResult.isSuccess()) {
                    CommissionInfoResult bean = baseResult.data;
                    // A null body or null rows skips this preparation but still reaches setInfo,
                    // so setInfo can receive null.
                    if (bean != null && bean.rows != null) {
                        List<CommissionInfoResult.RowsBean> list = bean.rows;
                        for (CommissionInfoResult.RowsBean rowsBean : list) {
                            rowsBean.setChild();
                        }
                    }
                    getV().setInfo(bean);
                } else {
                    // Server-side failure messages go through the activity's showMsg instead of a
                    // toast.
                    getV().showMsg(baseResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
