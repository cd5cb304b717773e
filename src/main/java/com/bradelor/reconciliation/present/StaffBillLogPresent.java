/*
 * Drives the staff reconciliation log screen. It runs a paged query of logs from the last six
 * months, loads the payment account list, and submits a supplementary payment for chosen
 * reconciliation records. Every request sends network failures to getFailInfo and is bound to the
 * activity lifecycle. Only saleDzLog shows and hides a loading dialog. Results reach the activity
 * through showInfo, fillAccount and buJiaoSuc.
 */
package com.bradelor.reconciliation.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.reconciliation.activity.StaffBillLogActivity;
import com.bradelor.reconciliation.bean.ReconciliationQueryBean;
import com.bradelor.reconciliation.bean.SaleDzAddBean;

import java.util.List;

public class StaffBillLogPresent extends XPresent<StaffBillLogActivity> {
    /**
     * The date window runs from six months before now to now and is computed again on every call,
     * with a page size of 10. The string total is converted with StringUtils.toInt so the activity
     * can page.
     */
    public void saleDzLog(int page,String userId){
        String start_time = TimeUtils.getMonthBefore(6, "");
        String end_time = TimeUtils.getDateTime();
        getV().showLoadingDialog();
        NetWork.saleDzLog(page, 10, userId, start_time, end_time, 1, new ApiSubscriber<NetResult<ReconciliationQueryBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationQueryBean> result) {
                getV().dismissLoadingDialog();
                if (result.code==200){
                    ReconciliationQueryBean data=result.data;
                    getV().showInfo(data.rows, StringUtils.toInt(data.total));
                }else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Shows no loading dialog. A successful response with null data is ignored, so fillAccount is
     * not called.
     */
    public void purChaseAccountList() {
        NetWork.cashSubjectAccount("", new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                if (result.code == 200) {
                    if (result.data!=null){
                        getV().fillAccount(result.data);
                    }
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
    
    /**
     * duizhang_ids and pay_money are sent as the given strings. On success the whole result goes
     * to buJiaoSuc; on any other code the message is toasted directly rather than through the
     * view.
     */
    public void buJiaoZh(int pay_type, String duizhang_ids, String pay_money) {
        NetWork.buJiaoZh(pay_type, duizhang_ids, pay_money, new ApiSubscriber<NetResult<SaleDzAddBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleDzAddBean> result) {
                if (result.code==200){
                    getV().buJiaoSuc(result);
                }else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
