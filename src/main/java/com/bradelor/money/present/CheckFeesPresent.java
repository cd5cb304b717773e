/*
 * Presenter for the detail screen of one fee request, covering viewing, approving with an amount
 * and payment account, and voiding. getApplyMoneyDetail turns the detail into two typed rows (the
 * request fields, then its images) and gives the view the amount and the can_scrap flag.
 * cashSubjectAccount fills the payment account choices used by subAudit. After a successful void,
 * the detail is loaded again so the screen shows the new status.
 */
package com.bradelor.money.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.money.activity.CheckFeesActivity;
import com.bradelor.money.bean.ApplyMoneyDetail;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class CheckFeesPresent extends XPresent<CheckFeesActivity> {
    public void getApplyMoneyDetail(int id) {
        getV().showLoadingDialog();
        NetWork.getApplyMoneyDetail(id, new ApiSubscriber<NetResult<ApplyMoneyDetail>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            // The dialog is closed on completion rather than in onNext, so it also closes when the
            // early return below skips the rest.
            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<ApplyMoneyDetail> result) {
                ApplyMoneyDetail detail = result.data;

                // A non-200 code or a missing body shows the server message and leaves the list
                // unchanged.
                if (result.code != 200 || detail == null) {
                    getV().showMsg(result.message);
                    return;
                }
                // Type 3 holds every request field keyed by name for the info row, and type 2
                // holds the image list; the view's adapter reads the same keys.
                List<MultipleItemEntity> list = new ArrayList<>();
                //3：申请信息 2：图片
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(3)
                        .setField("id", detail.id)
                        .setField("user_name", detail.user_name)
                        .setField("user_mobile", detail.user_mobile)
                        .setField("depart_name", detail.depart_name)
                        .setField("user_role", detail.user_role)
                        .setField("funds_type", detail.funds_type)
                        .setField("create_time", detail.create_time)
                        .setField("status_text", detail.status_text)
                        .setField("type_text", detail.type_text)
                        .setField("pre_money", detail.pre_money)
                        .setField("money", detail.money)
                        .setField("status", detail.status)
                        .setField("remark", detail.remark)
                        .setField("check_user_name", detail.check_user_name)
                        .setField("check_user_mobile", detail.check_user_mobile)
                        .setField("check_time", detail.check_time)
                        .build());
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(2)
                        .setField("img", detail.imgs)
                        .build());
                // Besides the rows, the view gets the requested money to prefill the approval
                // amount, and can_scrap to decide on the void option.
                getV().fillInfo(list, detail.money, detail.can_scrap);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取科目账户
     */
    public void cashSubjectAccount(String subject, boolean showLoading) {
        // The dialog is optional so the account list can load quietly; dismissLoadingDialog is
        // still called on success.
        if (showLoading) getV().showLoadingDialog();
        NetWork.cashSubjectAccount(subject, new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillAccount(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 审批
     */
    public void subAudit(int id, String money, String account) {

        // Checks run in order: a zero amount is rejected first, then an empty account, and nothing
        // is sent until both pass.
        if (BigDecimalUtil.isZero(money)) {
            getV().showMsg("请填写审批金额");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            getV().showMsg("请选择付款账户");
            return;
        }
        getV().showLoadingDialog();
        NetWork.auditApplyMoney(id, money, account,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().auditSuc();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 作废申请
     */
    public void scrapApplyMoney(int id) {
        getV().showLoadingDialog();
        // On success the dialog is left open, because getApplyMoneyDetail shows it again and
        // closes it when the reload completes.
        NetWork.scrapApplyMoney(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                // Failure only shows a toast and closes the dialog, without calling the view's
                // error handler.
                ToastUtils.showToast("作废失败");
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast("作废成功");
                    getApplyMoneyDetail(id);
                } else {
                    ToastUtils.showToast("作废失败");
                    getV().dismissLoadingDialog();
                }
            }
        }, getV().bindToLifecycle());
    }
}
