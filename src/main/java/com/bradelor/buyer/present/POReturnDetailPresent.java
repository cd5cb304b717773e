/*
 * Loads one purchase return bill and its related data for the detail screen, and sends the payment
 * and void actions back to the server. Every request is bound to the view's lifecycle and reports
 * back through view callbacks. On success the result goes to a view method; otherwise the server
 * message is shown. buildData alone decides the row layout of the detail list, using row types 1
 * to 6 in a fixed order. checkAuth works offline on a JSON string and only reports two permission
 * flags to the view.
 */
package com.bradelor.buyer.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.buyer.activity.POReturnDetailActivity;
import com.bradelor.buyer.bean.BOReturnDetailBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.ApiPurchaseWork;
import com.bradelor.net.NetWork;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class POReturnDetailPresent extends XPresent<POReturnDetailActivity> {
    /**
     * Requests the cash subject accounts with an empty filter string and shows no loading dialog;
     * a 200 response whose data is null leaves the view untouched.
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
                    //账户
                    if (result.data != null)
                        getV().fillAccount(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Shows the loading dialog, fetches the bill by id, and on code 200 hands it to buildData;
     * onAge is not used here and is passed through to the view unchanged.
     */
    public void purChaseReturnDetail(int id, boolean onAge) {
        getV().showLoadingDialog();
        ApiPurchaseWork.purChaseReturnDetail(id, new ApiSubscriber<NetResult<BOReturnDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BOReturnDetailBean> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    BOReturnDetailBean data = result.data;
                    buildData(data, onAge);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Flattens the bill into the row order the adapter renders: a header row (type 1), then for
     * each goods line a type 2 row followed by its unit rows (type 3), a totals row (type 4), and,
     * when payments exist, a type 5 row followed by one type 6 row per payment. Example: two goods
     * with 1 and 2 units and one payment give 1+2+3+1+1+1 = 9 rows.
     */
    public final void buildData(BOReturnDetailBean data, boolean onAge) {
        List<MultipleItemEntity> list = new ArrayList<>();

        list.add(new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("bill_code", data.bill_code)
                .setField("supp_id", data.supp_id)
                .setField("supp_name", data.supp_name)
                .setField("operator_name", data.operator_name)
                .setField("depot", data.depot)
                .setField("create_at", data.create_at)
                .setField("remark", data.remark)
                .build());

        if (data.goods_list != null)
            for (BOReturnDetailBean.GoodsListBean bean : data.goods_list) {
                list.add(new MultipleItemEntityBuilder().setItemType(2).setField("item", bean).build());
                // A goods line whose units are null still gets its type 2 row, just with no type 3
                // rows under it.
                if (bean.units != null)
                    for (BOReturnDetailBean.GoodsListBean.UnitsBean unitsBean : bean.units) {
                        list.add(new MultipleItemEntityBuilder().setItemType(3).setField("item", unitsBean).build());
                    }
            }

        // The totals row is always added, even with no goods, and it stores payment_log_total
        // under the generic "item" key rather than a named key.
        list.add(new MultipleItemEntityBuilder().setItemType(4)
                .setField("total_amount", data.goods_list_total)
                .setField("arrears", data.arrears)
                .setField("item", data.payment_log_total)
                .build());

        // The type 5 row appears only when there is at least one payment, so an empty or null
        // payment log adds nothing after the totals row.
        if (data.payment_log != null && data.payment_log.size() > 0) {
            list.add(new MultipleItemEntityBuilder().setItemType(5).build());
            for (BOReturnDetailBean.PaymentLogBean bean : data.payment_log) {
                list.add(new MultipleItemEntityBuilder().setItemType(6).setField("item", bean).build());
            }
        }
        // The bill's status is passed separately from the bill so the view can pick its actions
        // without digging into data.
        getV().fileList(list, data, onAge, data.status);
    }

    /**
     * @param billCode 单号
     * @param unionId  黄账号
     * @param payMoney 付款金额
     * @param remark   备注
     */

    public void purChaseReturnPayment(String billCode, String unionId, String payMoney, String remark) {
        // On code 200 the view's payOk callback runs; any other code only shows the server
        // message, leaving the screen as it was.
        getV().showLoadingDialog();
        ApiPurchaseWork.purChaseReturnPayment(billCode, unionId, payMoney, remark, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().payOk();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * An empty or null string returns at once without calling checkCheck, so the view keeps
     * whatever permission state it already had.
     */
    public void checkAuth(String javaString) {
        if (TextUtils.isEmpty(javaString)) return;
        Type listType = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> list = GsonFactory.getSingletonGson().fromJson(javaString, listType);

        AuthFunBean authCheck = null;
        AuthFunBean authPayment = null;

        // The loop stops as soon as both ids are found; a repeated fun_id seen before that
        // replaces the earlier match.
        for (AuthFunBean bean : list) {
            if (bean.fun_id == 18)
                authCheck = bean;
            else if (bean.fun_id == 19)
                authPayment = bean;

            if (authCheck != null && authPayment != null) {
                break;
            }
        }

        // A flag is true only when its entry exists and its status is 0. Example: entries {fun_id
        // 18, status 0} and {fun_id 19, status 1} give checkCheck(true, false).
        getV().checkCheck(authCheck != null && authCheck.status == 0,
                authPayment != null && authPayment.status == 0);

    }

    /**
     * 作废采购退货单
     */
    public void purchaseReturnOut(int id) {
        getV().showLoadingDialog();
        ApiPurchaseWork.purchaseReturnOut(id,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // Unlike the other calls here, this one tests isSuccess() instead of code 200, and
                // it shows a fixed confirmation before invalidOk.
                if (result.isSuccess()) {
                    getV().showMsg("采购退货单已作废");
                    getV().invalidOk();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());

    }
}
