/*
 * Drives the customer arrears screen. It loads the payment types and the user filter list,
 * requests arrears rows, submits batch clearing of the selected records, and reads permission JSON
 * to decide whether clearing is allowed. Every request goes through NetWork with an ApiSubscriber
 * bound to the view's lifecycle, and each callback reports back through getV().
 * cashArrearsBatchClear depends on buildPayList, which filters the pay entries and checks their
 * total against the amount due. buildPayList signals a rejection with a leading comma instead of
 * JSON.
 */
package com.bradelor.saledebt.present;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.CustomerArrearsActivity;
import com.bradelor.saledebt.bean.CustomerArrearsBean;
import com.bradelor.saledebt.bean.CustomerUserBean;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomerArrearsPresent extends XPresent<CustomerArrearsActivity> {
    public void preDepositPayType() {
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                // Only a 200 code reaches the view; any other code leaves the view untouched.
                if (result.code == 200) {
                    getV().fillPayList(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void cashArrearsUserList() {//用户
        NetWork.cashArrearsUserList(new ApiSubscriber<NetResult<List<CustomerUserBean>>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
            }

            @Override
            public void onNext(NetResult<List<CustomerUserBean>> result) {
                if (result.code == 200) {
                    // First entry for the "全部" choice. Here its user_id is 0, while the other
                    // presenters in this package use -1 for the same entry.
                    CustomerUserBean bean = new CustomerUserBean();
                    bean.user_name = "全部";
                    bean.user_id = 0;
                    bean.mobile = "";

                    // A null list is replaced so the insert at index 0 always has a list to go
                    // into; a non-null server list is changed in place.
                    List<CustomerUserBean> datas = result.data == null ? new ArrayList<>() : result.data;
                    datas.add(0, bean);
                    getV().fillUser(datas);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void cashArrearsList(int customerId, String auditIdMonth, String auditIdWeek, int invoiceCheck, String shopName, int remindStatus, int type) {
        // Only type 1 shows the dialog, but onNext dismisses it for every type.
        if (type == 1) {
            getV().showLoadingDialog();
        }

        // Fixed values fill the slots this screen does not use: -1 for the two ints after
        // customerId and for the one after 10, and null for the user ids.
        NetWork.cashArrearsList(customerId, -1, -1, auditIdMonth, auditIdWeek, invoiceCheck, shopName, remindStatus, type, 10, -1, null, new ApiSubscriber<NetResult<CustomerArrearsBean>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
            }

            @Override
            public void onNext(NetResult<CustomerArrearsBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    CustomerArrearsBean arrears = result.data;
                    // total arrives as a string and is converted with StringUtils.toInt before
                    // going to the view with the rows.
                    int total = StringUtils.toInt(arrears.total);
                    getV().showInfo(arrears.rows, total);
                } else {
                    // A non-200 reply goes to the same handler as a network failure, but with a
                    // null error.
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void cashArrearsBatchClear(List<Integer> auditIds, List<PayDataBean> payList, int isAddAccountCheck, String thisAmount, String remark) {
        // The selected audit ids go out as a JSON array, for example [12,15].
        String idsStr = GsonFactory.getSingletonGson().toJson(auditIds);
        String payStr = buildPayList(GsonFactory.getSingletonGson(), payList, thisAmount);
        // A serialized list starts with '[', so a leading comma can only be a validation message.
        // For example, ",收款金额应小于等于100" shows the text after the comma and sends no request.
        if (payStr.startsWith(",")) {//有异常情况
            getV().showMsg(payStr.substring(1));
            return;
        }

        // The dialog is shown only after validation passes, so the early return leaves no dialog
        // open.
        getV().showLoadingDialog();
        NetWork.cashArrearsBatchClear(idsStr, payStr, isAddAccountCheck, remark, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The server message is shown for success and failure alike; only 200 tells the
                // view the submission finished.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().submitOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    public final String buildPayList(Gson gson, List<PayDataBean> payList, String thisAmount) {
        List<PayDataBean> payBeans = new ArrayList<>();
        for (PayDataBean bean : payList) {
            // Entries with zero money are dropped, except a lone entry, which is kept even at
            // zero. For example, [50, 0, 30] keeps 50 and 30, while [0] stays [0].
            if (payList.size() == 1 || !BigDecimalUtil.isZero(bean.money)) {
                payBeans.add(bean);
            }
        }

        BigDecimal amountPay = BigDecimal.ZERO;//pay_list all
        for (PayDataBean bean : payBeans) {
            amountPay = BigDecimalUtil.add(amountPay, bean.money);
        }

        // Over-payment is allowed when the cached flag_cash_over value is 1, and a missing key
        // also counts as 1.
        boolean b_allow_pay_over = SharedPref.getInstance(getV()).getInt("flag_cash_over", 1) == 1;

        if (!b_allow_pay_over) {
            // Magnitudes are compared, so signs are ignored. Entries of 60 and 50 sum to 110, and
            // against a thisAmount of "100" this returns ",收款金额应小于等于100". thisAmount is parsed
            // only on this path, and new BigDecimal throws on text that is not a number.
            if (BigDecimalUtil.compare(amountPay.abs(), new BigDecimal(thisAmount).abs()) > 0) {
                return ",收款金额应小于等于" + thisAmount;
            }
        }
        // Only the filtered entries are serialized, not the whole payList.
        return gson.toJson(payBeans);
    }

    public void checkAuth(String authLimit) {
        // An empty or null string returns without calling checkCheck, so the view keeps its
        // current state.
        if (TextUtils.isEmpty(authLimit))
            return;
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> authFunBeans = GsonFactory.getSingletonGson().fromJson(authLimit, type);
        // Clearing is allowed by default. Only the first entry with fun_id 13 can change that, and
        // it allows clearing only when its status is 0.
        boolean canCheck = true;
        for (AuthFunBean authFun : authFunBeans) {
            if (authFun.fun_id == 13) {// 往来账款清账操作跟客户往来账款权限有关
                canCheck = authFun.status == 0;
                break;
            }
        }
        getV().checkCheck(canCheck);
    }
}
