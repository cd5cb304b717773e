/*
 * Runs the three channel network calls for ChannelDetailActivity: load details, create and update.
 * Each call shows the loading dialog and passes an ApiSubscriber bound to the view's lifecycle. A
 * result with code 200 calls back into the view, any other code shows the server message, and
 * failures go to getFailInfo.
 */
package com.bradelor.setting.channel;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.ChannelSetBean;

public class ChannelDetailPresent extends XPresent<ChannelDetailActivity> {
    //渠道详情
    public void customerChannelDetail(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.customerChannelDetail(id, new ApiSubscriber<NetResult<ChannelSetBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ChannelSetBean> result) {
                getV().dismissLoadingDialog();
                // Only code 200 counts as success; any other code shows result.message and leaves
                // the form untouched.
                if (result.code == 200) {
                    getV().fillDetail(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //创建渠道
    public void customerChannelCreate(boolean isNext, String channel_name, String channel_remark, int is_channel_price, int is_closed) {
        getV().showLoadingDialog();
        // The callback captures isNext and hands it back, so the view knows whether to close or
        // reset the form.
        ApiBaseSetWork.customerChannelCreate(channel_name, channel_remark, is_channel_price, is_closed, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().changeOk(isNext);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //修改渠道
    public void customerChannelUpdate(int id, String channel_name, String channel_remark, int is_channel_price, int is_closed) {
        getV().showLoadingDialog();
        ApiBaseSetWork.customerChannelUpdate(id, channel_name, channel_remark, is_channel_price, is_closed, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // Update always passes false, so a successful edit closes the screen.
                    getV().changeOk(false);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
