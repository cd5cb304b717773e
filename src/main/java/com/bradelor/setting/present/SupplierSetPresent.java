/*
 * Loads the supplier list one page at a time, ten rows per request, and passes each page to
 * SupplierSetActivity. It calls fillFail both on network errors and on non-200 responses.
 */
package com.bradelor.setting.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.SupplierSetActivity;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.List;

//供应商设置
public class SupplierSetPresent extends XPresent<SupplierSetActivity> {

    public void supplierIndex(int page) {
        // Only the first page shows the blocking dialog; later pages load without it.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.supplierIndex(page, 10, -1, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<SupplierSetBean> data = result.data;
                    getV().fillSupp(data);
                } else {
                    getV().showMsg(result.message);
                    getV().fillFail();
                }
            }
        }, getV().bindToLifecycle());
    }
}
