/*
 * Fetches one line plan's details by id and passes them to the detail screen.
 */
package com.bradelor.setting.lineplan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.LpLineInfoBean;
import com.bradelor.setting.lineplan.LinePlanDetailActivity;

public class LinePlanDetailPresent extends XPresent<LinePlanDetailActivity> {
    /**
     * Code 200 with data fills the screen, while code 200 with null data only closes the loading
     * dialog and leaves the screen as it was. Any other code reports an error and the server
     * message.
     */
    public void linePlanInfo(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.linePlanInfo(id, new ApiSubscriber<NetResult<LpLineInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<LpLineInfoBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    if (result.data != null) {
                        getV().fillOk(result.data);
                    }
                } else {
                    getV().fillError();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
