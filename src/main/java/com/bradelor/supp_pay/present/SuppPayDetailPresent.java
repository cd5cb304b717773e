/*
 * Drives the supplier payment detail screen with three independent requests: load the detail, load
 * payment accounts, and submit a payment. Each request result is sent to the bound
 * SuppPayDetailActivity through getV(). Each request is tied to the view's lifecycle through
 * bindToLifecycle.
 */
package com.bradelor.supp_pay.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.supp_pay.SuppPayDetailActivity;
import com.bradelor.supp_pay.bean.SuppPayDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SuppPayDetailPresent extends XPresent<SuppPayDetailActivity> {

    /**
     * totalArrears is not sent to the server. It is carried through the callback and placed on the
     * header entity for display.
     */
    public void suppArrearsDetail(final int suppId, final String totalArrears) {
        getV().showLoadingDialog();

        final ApiSubscriber<NetResult<SuppPayDetailBean>> subscriber = new ApiSubscriber<NetResult<SuppPayDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SuppPayDetailBean> result) {
                getV().dismissLoadingDialog();
                // Only code 200 counts as success. For any other code the server message is shown
                // and no list is built.
                if (result.code == 200) {
                    buildEntity(result.data, totalArrears);
                } else {
                    getV().showMsg(result.message);
                }
            }
        };
        NetWork.suppArrearsDetail(suppId, subscriber, getV().bindToLifecycle());
    }

    /**
     * Builds the rows in display order, with the header first and then one row per payment record.
     * For example, two records give three entities. data.info and data.list are used without null
     * checks, so the response must contain both.
     */
    public final void buildEntity(SuppPayDetailBean data, String totalArrears) {
        List<MultipleItemEntity> list = new ArrayList<>();
        SuppPayDetailBean.InfoBean infoBean = data.info;
        list.add(new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("total", totalArrears)
                .setField("item", infoBean)
                .build());
        for (SuppPayDetailBean.ListBean bean : data.list) {
            list.add(new MultipleItemEntityBuilder()
                    .setItemType(2)
                    .setField("item", bean)
                    .build());
        }

        // The view gets the ready list together with the arrears amount and the two ids taken from
        // the header.
        getV().fillInfo(list, infoBean.arrears, infoBean.supp_id, infoBean.arrears_id);
    }

    /**
     * Loads payment accounts with an empty-string argument and shows no loading dialog.
     * fillAccount is called only when the data is non-null.
     */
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
                // The server message is shown for both success and failure. Only code 200 calls
                // payOk.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().payOk();
                }
            }
        };
        NetWork.supplierGoPay(suppId, arrearsIds, accountId, payAmount, zeroAmount, subscriber, getV().bindToLifecycle());
    }
}
