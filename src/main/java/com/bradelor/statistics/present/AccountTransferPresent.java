/*
 * Supplies the account transfer list screen with three requests. The first loads the transfer
 * accounts for its filter, with an "all" entry first. The second loads paged transfer records
 * filtered by dates, keyword, account, user and status. The third loads the user list.
 * cashSubjectAccount gets its data from getAccountList and hands the result to fillAccount.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.Driver;
import com.bradelor.statistics.activity.AccountTransferActivity;
import com.bradelor.statistics.bean.AccountBean;
import com.bradelor.statistics.bean.TransferResult;

import java.util.ArrayList;
import java.util.List;

public class AccountTransferPresent extends XPresent<AccountTransferActivity> {
    public void cashSubjectAccount(String pid, boolean isShowLoading) {
        // The same isShowLoading flag guards both showing and dismissing the dialog, so a call
        // made with false never touches it, on success or failure.
        if (isShowLoading) {
            getV().showLoadingDialog();
        }
        NetWork.getAccountList(new ApiSubscriber<NetResult<List<AccountBean>>>() {
            @Override
            public void onFail(NetError error) {
                if (isShowLoading) getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<List<AccountBean>> result) {
                if (isShowLoading) getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<AccountBean> data = result.data;
                    // A null list becomes an empty one, so the extra entry is always present; a
                    // null response gives a one-item list.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // The inserted entry has an empty id and the label 全部 (all) and sits at index
                    // 0 ahead of the server's accounts.
                    AccountBean baseNameBean = new AccountBean();
                    baseNameBean.id = "";
                    baseNameBean.name = "全部";
                    data.add(0, baseNameBean);

                    getV().fillAccount(data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getData(int page, String startDate, String endDate, String keyword, String inId, String user_id, int status) {
        // Only page 1 shows the loading dialog.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getAccountTransferList(page, startDate, endDate, keyword, inId, user_id, status, new ApiSubscriber<NetResult<TransferResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<TransferResult> result) {
                // fillInfo receives the requested page number along with the data. An unsuccessful
                // result and a transport error both end in fillInfoFail.
                if (result.isSuccess()) {
                    getV().fillInfo(result.data, page);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getUserList() {
        NetWork.getQingUserList(new ApiSubscriber<NetResult<List<Driver>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<Driver>> result) {
                // Only code 200 delivers the users. Other codes and transport errors are dropped
                // with no feedback.
                if (result.code == 200) {
                    getV().setUserList(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

}
