/*
 * Presenter for the cost application detail screen: it fetches one application, flattens it into
 * two multi-type list items for the view, and can void the application. Voiding refreshes the
 * detail by calling the fetch again, so after a successful void the screen is rebuilt from fresh
 * server data.
 */
package com.bradelor.money.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.money.activity.ApplyCostDetailActivity;
import com.bradelor.money.bean.ApplyMoneyDetail;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class ApplyCostDetailPresent extends XPresent<ApplyCostDetailActivity> {

    /**
     * The loading dialog is closed in onComplete, not onNext, so it stays up until the stream
     * finishes; a failure goes to getFailInfo instead.
     */
    public void getApplyMoneyDetail(int id) {
        getV().showLoadingDialog();
        NetWork.getApplyMoneyDetail(id, new ApiSubscriber<NetResult<ApplyMoneyDetail>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<ApplyMoneyDetail> netResult) {
                ApplyMoneyDetail data = netResult.data;
                // A 200 response without data is treated like an error and shows the server
                // message.
                if (netResult.code == 200 && data != null) {
                    List list = new ArrayList<>();
                    // Item type 1 carries the text fields under their own names, plus
                    // remark_funds_data under the key "order"; the view must read these exact
                    // keys.
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(1)
                            .setField("id", data.id)
                            .setField("user_name", data.user_name)
                            .setField("user_mobile", data.user_mobile)
                            .setField("depart_name", data.depart_name)
                            .setField("user_role", data.user_role)
                            .setField("funds_type", data.funds_type)
                            .setField("create_time", data.create_time)
                            .setField("status_text", data.status_text)
                            .setField("type_text", data.type_text)
                            .setField("pre_money", data.pre_money)
                            .setField("money", data.money)
                            .setField("status", data.status)
                            .setField("remark", data.remark)
                            .setField("check_user_name", data.check_user_name)
                            .setField("check_user_mobile", data.check_user_mobile)
                            .setField("check_time", data.check_time)
                            .setField("order", data.remark_funds_data)
                            .build());
                    // Item type 2 holds the image list alone under "img".
                    list.add(new MultipleItemEntityBuilder()
                            .setItemType(2)
                            .setField("img", data.imgs)
                            .build());
                    // can_scrap is passed beside the list rather than inside an item.
                    getV().initView(list, data.can_scrap);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Voids the application. On success the dialog opened here is left for the follow-up
     * getApplyMoneyDetail call, whose onComplete closes it, while both failure paths close it
     * directly.
     */
    public void scrapApplyMoney(int id) {
        getV().showLoadingDialog();
        NetWork.scrapApplyMoney(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("作废失败");
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult netResult) {
                if(netResult.isSuccess()){
                    ToastUtils.showToast("作废成功");
                    getApplyMoneyDetail(id);
                }else{
                    ToastUtils.showToast("作废失败");
                    getV().dismissLoadingDialog();
                }
            }
        },getV().bindToLifecycle());
    }
}
