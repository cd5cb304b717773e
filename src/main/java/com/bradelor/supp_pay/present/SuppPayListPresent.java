/*
 * Drives the single-supplier bill list: it pages bills, loads payment accounts and submits a
 * payment for the chosen arrears ids. Results go to SuppPayListActivity through getV(), and each
 * request is tied to the view's lifecycle.
 */
package com.bradelor.supp_pay.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.supp_pay.SuppPayListActivity;
import com.bradelor.supp_pay.bean.SuppPayListBean;

import java.util.List;

public class SuppPayListPresent extends XPresent<SuppPayListActivity> {

    public void suppArrearsList(int page, int id) {
        // The loading dialog is shown only for the first page, so loading further pages does not
        // block the screen.
        if (page == 1) {
            getV().showLoadingDialog();
        }

        ApiSubscriber<NetResult<SuppPayListBean>> subscriber = new ApiSubscriber<NetResult<SuppPayListBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // A network failure and a non-200 code both end in fillFail, which lets the view
                // reset its paging state.
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<SuppPayListBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    SuppPayListBean data = result.data;
                    // fillList receives the info, totals, rows and count separately. data is used
                    // without a null check, so a 200 response must carry it.
                    getV().fillList(data.info, data.heji, data.rows, data.total);
                } else {
                    getV().fillFail();

                }
            }
        };
        // The page size is fixed at 10, and id selects the supplier whose bills are listed.
        NetWork.suppArrearsList(page, 10, id, subscriber, getV().bindToLifecycle());
    }

    public void purChaseAccountList() {

        final ApiSubscriber<NetResult<List<ApplyType>>> subscriber = new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                if (result.code == 200) {
                    if (result.data != null)
                        getV().fillAccount(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        };
        // Same account lookup as in SuppPayDetailPresent: empty-string argument, no dialog, and
        // only non-null data is passed on.
        NetWork.cashSubjectAccount("", subscriber, getV().bindToLifecycle());
    }

    public void supplierGoPay(String suppId, String arrearsIds, int accountId, String payAmount, String zeroAmount) {
        getV().showLoadingDialog();

        final ApiSubscriber<NetResult> subscriber = new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The message is shown whatever the result. payOk runs only when the code is 200.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().payOk();
                }
            }
        };
        NetWork.supplierGoPay(suppId, arrearsIds, accountId, payAmount, zeroAmount, subscriber, getV().bindToLifecycle());
    }
}
