/*
 * Runs the activity detail screen. accumDetail loads a DetailInfo through accumDetailNew and hands
 * it to fillInfo, and join submits participation through accumJoin. Both show a loading dialog
 * first and bind their request to the activity's lifecycle. A successful join posts a RefreshEvent
 * on the default EventBus and then finishes the activity, so subscribers elsewhere can reload.
 */
package com.bradelor.promotion.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.promotion.PromotionDetailActivity;
import com.bradelor.promotion.bean.DetailInfo;
import com.bradelor.yucunkuan.bean.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class PromotionDetailPresent extends XPresent<PromotionDetailActivity> {

    public void accumDetail(int accum_id, int add_type) {

        getV().showLoadingDialog();
        NetWork.accumDetailNew(accum_id, add_type, new ApiSubscriber<NetResult<DetailInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<DetailInfo> result) {
                getV().dismissLoadingDialog();
                // Success is judged by code 200 here, whereas join relies on isSuccess().
                if (result.code == 200){
                    getV().fillInfo(result.data);
                }else{
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void join(int accum_id, int add_type) {
        getV().showLoadingDialog();
        NetWork.accumJoin(accum_id, add_type, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The server message is toasted whether or not the join succeeded; a failed join
                // leaves the screen open.
                ToastUtils.showToast(result.message);
                if (result.isSuccess()){
                    EventBus.getDefault().post(new RefreshEvent());
                    getV().finish();
                }
            }
        }, getV().bindToLifecycle());
    }
}
