/*
 * Presenter for the fee-type settings screen: it lists fee types, saves a new sort order for one
 * type, and deletes a type. Reordering reloads the whole list through getList, while deleting lets
 * the view remove the row by position. Each action shows the loading dialog and closes it once a
 * response arrives.
 */
package com.bradelor.money.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.money.activity.SaleFeesSettingActivity;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.net.NetWork;

import java.util.List;

public class FeesSettingPresent extends XPresent<SaleFeesSettingActivity> {
    public void getList() {
        getV().showLoadingDialog();
        NetWork.getFundsList(new ApiSubscriber<NetResult<List<FeesTypeBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<FeesTypeBean>> result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    getV().setList(result.data);
                } else {
                    // A non-success response goes to the same failure path as a network error,
                    // with a null error.
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void editSort(FeesTypeBean item) {
        getV().showLoadingDialog();
        // Sends the item's current sort_order, so the caller must already have changed it on the
        // item.
        NetWork.sortFunds(item.id, item.sort_order, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    // Reloads the full list, so the order on screen comes from the server after
                    // the change.
                    getList();
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void delete(FeesTypeBean item, int position, CustomDialogFragment dialogFragment) {
        getV().showLoadingDialog();
        NetWork.deleteFunds(item.id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    // Passes back the position and the confirm dialog, so the view can drop that
                    // row and close the dialog without a reload.
                    getV().deleteSuc(position, dialogFragment);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
