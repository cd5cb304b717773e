/*
 * Drives the account transfer detail screen. It loads one transfer, voids it, loads the transfer
 * accounts, and approves it together with its child lines. check rebuilds the detail's child
 * entries as SubTransferBean objects and sends them as one JSON array along with the transfer id.
 * Both delete and check report success through deleteSuccess. They differ in the message passed
 * and in whether a dialog fragment goes with it. Both pass null where the other requests pass the
 * lifecycle binding.
 */
package com.bradelor.statistics.present;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.AccountTransferDetailActivity;
import com.bradelor.statistics.bean.AccountBean;
import com.bradelor.statistics.bean.SubTransferBean;
import com.bradelor.statistics.bean.TransferDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AccountTransferDetailPresent extends XPresent<AccountTransferDetailActivity> {

    public void getDetail(String id) {
        getV().showLoadingDialog();
        NetWork.getAccountTransferInfo(id, new ApiSubscriber<NetResult<TransferDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<TransferDetailBean> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    getV().fillInfo(bean.data);
                } else {
                    getV().showMsg(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * dialogFragment is not used here. It is only handed back to deleteSuccess with the message
     * 作废成功 (voided) when the call succeeds.
     */
    public void delete(String id, CustomDialogFragment dialogFragment) {
        getV().showLoadingDialog();
        NetWork.deleteAccountTransfer(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult info) {
                getV().dismissLoadingDialog();
                // Only code 200 is handled. For any other code the loading dialog is dismissed and
                // nothing else happens.
                if (info.code == 200) {
                    getV().deleteSuccess("作废成功", dialogFragment);
                }
            }
        }, null);
    }

    //转款账户
    public void getAccountList() {
        // The account list is passed to setAccountList whatever the result code, and transport
        // errors are dropped without any feedback.
        NetWork.getAccountList(new ApiSubscriber<NetResult<List<AccountBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<AccountBean>> result) {
                getV().setAccountList(result.data);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Each child line maps to one SubTransferBean with its subject id, money, note and type,
     * keeping the original order; two child lines become a two-element JSON array.
     */
    public void check(List<TransferDetailBean.ChildDataBean> transferDetail, String id) {
        List<SubTransferBean> list = new ArrayList<>();
        for (TransferDetailBean.ChildDataBean bean : transferDetail) {
            list.add(new SubTransferBean(bean.subject_id, bean.money, bean.note, bean.type));
        }

        // The TypeToken gives Gson the full generic type List<SubTransferBean>, so the list is
        // written as a JSON array of those beans.
        NetWork.checkAccountTransfer(id, GsonFactory.getSingletonGson().toJson(list, new TypeToken<List<SubTransferBean>>() {
        }.getType()), new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onNext(NetResult info) {
                // Success is judged by isSuccess, not by a code check. Failures go straight to a
                // toast and never reach the screen.
                if (info.isSuccess()) {
                    getV().deleteSuccess("审核成功", null);
                } else {
                    ToastUtils.showToast(info.message);
                }
            }
        }, null);
    }
}
