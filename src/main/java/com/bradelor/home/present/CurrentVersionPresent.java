/*
 * Presenter for CurrentVersionActivity. It shows a loading dialog and requests the version
 * history. On reply it hides the dialog and passes the list to fillList; a failure goes to the
 * view's getFailInfo.
 */
package com.bradelor.home.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.activity.CurrentVersionActivity;
import com.bradelor.home.bean.VersionBean;
import com.bradelor.net.NetWork;

import java.util.List;

public class CurrentVersionPresent extends XPresent<CurrentVersionActivity> {


    public void versionList() {
        getV().showLoadingDialog();
        ApiSubscriber s = new ApiSubscriber<NetResult<List<VersionBean>>>() {
            @Override
            public void onNext(NetResult<List<VersionBean>> r) {
                getV().dismissLoadingDialog();
                getV().fillList(r.data);
            }

            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }
        };
        NetWork.versionList(s, getV().bindToLifecycle());
    }
}
