/*
 * Loads the quick-add channel list and submits the chosen channels, reporting results to
 * ChannelFastActivity through getV(). customerChannelFastList sends the fixed arguments -1 and ""
 * and hands the data to fillFast or fillFastFail. customerChannelCreateFast turns the checked
 * beans into a comma-separated id string with buildIds, stops with a prompt if none are checked,
 * and calls createOk on a 200 reply. Both requests are tied to the activity lifecycle through
 * bindToLifecycle.
 */
package com.bradelor.setting.channel;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.ChannelFastBean;

import java.util.List;

//渠道
public class ChannelFastPresent extends XPresent<ChannelFastActivity> {
    public void customerChannelFastList() {
        getV().showLoadingDialog();
        ApiBaseSetWork.customerChannelFastList(-1,"",new ApiSubscriber<NetResult<List<ChannelFastBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFastFail();
            }

            @Override
            public void onNext(NetResult<List<ChannelFastBean>> result) {
                getV().dismissLoadingDialog();
                // Only code 200 counts as success; any other code takes the same path as a network
                // failure.
                if (result.code == 200) {
                    getV().fillFast(result.data);
                }else {
                    getV().fillFastFail();
                }
            }
        }, getV().bindToLifecycle());
    }
    public void customerChannelCreateFast(List<ChannelFastBean> list) {
        String ids = buildIds(list);
        XLog.e("====== "+ids);
        // An empty string means no bean was checked or the list was empty, so no request is sent
        // and no loading dialog is shown.
        if (TextUtils.isEmpty(ids)){
            getV().showMsg("请选择渠道");
            return;
        }
        getV().showLoadingDialog();
        ApiBaseSetWork.customerChannelCreateFast(ids, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The server message is shown whatever the code, so rejections reach the user too.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().createOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Each checked bean adds a leading comma plus its id, and the first comma is then cut off:
     * with ids 3, 5 and 8 where 3 and 8 are checked, the builder holds ",3,8" and the result is
     * "3,8". It returns "" when nothing is checked, and the list must not be null because size()
     * is called on it.
     */
    public final String buildIds(List<ChannelFastBean> list) {
        String ids = "";
        if (list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ChannelFastBean bean : list) {
                if (bean.isCheck) {
                    builder.append(",").append(bean.id);
                }
            }

            if (builder.length() > 0) {
                ids = builder.substring(1).trim();
            }
        }
        return ids;
    }
}
