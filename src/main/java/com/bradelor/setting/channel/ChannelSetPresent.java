/*
 * Runs the channel settings requests for ChannelSetActivity: paged list, sort change and delete.
 * The list request asks for 10 items of the given page and sends the data to fillChannel, or
 * failures and non-200 codes to fillChannelFail. Sort and delete both call deleteOk on code 200,
 * which makes the activity reload from the first page. Every request is bound to the activity
 * lifecycle.
 */
package com.bradelor.setting.channel;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.ChannelSetBean;

import java.util.List;

//渠道设置
public class ChannelSetPresent extends XPresent<ChannelSetActivity> {
    public void customerChannelIndex(int page) {
        // Only the first page shows the loading dialog; later pages rely on the load-more footer
        // instead.
        if (page == 1)
            getV().showLoadingDialog();
        ApiBaseSetWork.customerChannelIndex(page, 10, new ApiSubscriber<NetResult<List<ChannelSetBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillChannelFail();
            }

            @Override
            public void onNext(NetResult<List<ChannelSetBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillChannel(result.data);
                }else {
                    getV().fillChannelFail();
                }
            }
        }, getV().bindToLifecycle());
    }
    public void customerChannelSort(int id,String sort) {
        getV().showLoadingDialog();
        ApiBaseSetWork.customerChannelSort(id,sort, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // A successful sort reuses deleteOk to refresh, so the rows come back in the
                // server's new order; other codes only close the dialog.
                if (result.code == 200) {
                    getV().deleteOk();
                }
            }
        }, getV().bindToLifecycle());
    }
    public void customerChannelDelete(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.customerChannelDelete(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // Only code 200 refreshes; any other code closes the dialog and leaves the row in
                // place.
                if (result.code == 200) {
                    getV().deleteOk();
                }
            }
        }, getV().bindToLifecycle());
    }
}
