/*
 * Asks the server whether a newer app version exists for the given version code. It shows update
 * details only when the response carries data with a URL.
 */
package com.bradelor.home.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.activity.SoftInfoActivity;
import com.bradelor.home.bean.VersionCheckBean;
import com.bradelor.net.NetWork;

public class SoftInfoPresent extends XPresent<SoftInfoActivity> {

    public void versionCheck(int version_code) {
        getV().showLoadingDialog();
        NetWork.versionCheck(version_code, new ApiSubscriber<NetResult<VersionCheckBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<VersionCheckBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    VersionCheckBean data = result.data;
                    // A 200 response with no data is reported through the server's message.
                    if (data == null) {
                        getV().showMsg(result.message);
                    } else {
                        // Data without a URL ends the call silently, with no message and no update
                        // prompt.
                        if (data.url == null)
                            return;
                        getV().showUpInfo(data, result.message);
                    }
                } else {
                    getV().showMsg(result.message);
                }
            }


        }, getV().bindToLifecycle());
    }
}
