/*
 * Requests account ledger pages and the subject choices for the account inquiry screen.
 * accountSubjectList pages through entries filtered by subject id and date range.
 * cashSubjectAccount loads the subject list for that filter and puts an "all" entry in front. Both
 * calls are bound to the screen's lifecycle and report transport errors through getFailInfo. The
 * list call also calls fillInfoFail, so the list side learns of every failure.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.AccountListActivity;
import com.bradelor.statistics.bean.AccountListBean;

import java.util.ArrayList;
import java.util.List;

public class AccountInquiryPresent extends XPresent<AccountListActivity> {
    public void accountSubjectList(int page, String finAccountSubjectId, String startDate, String endDate) {
        // Only the first page shows the blocking dialog; later pages load without it.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.accountSubjectList(page, finAccountSubjectId, startDate, endDate, new ApiSubscriber<NetResult<AccountListBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<AccountListBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillInfo(result.data);
                } else {
                    // A non-200 code is reported both to the list through fillInfoFail and to the
                    // user as the server's message.
                    getV().fillInfoFail();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }


    //科目
    public void cashSubjectAccount(String pid, boolean isShowLoading) {
        // The caller decides whether this load shows the dialog, for example a silent refresh
        // versus a first open.
        if (isShowLoading) {
            getV().showLoadingDialog();
        }
        NetWork.cashSubjectAccount(pid, new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<ApplyType> data = result.data;
                    // A null list is replaced with an empty one so the extra entry can still be
                    // inserted; a null response therefore yields a one-item list holding only that
                    // entry.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // The synthetic entry has an empty id and the label 全部 (all). It goes in at
                    // index 0, so a server list of three subjects becomes four with this entry
                    // first.
                    ApplyType baseNameBean = new ApplyType();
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

}
