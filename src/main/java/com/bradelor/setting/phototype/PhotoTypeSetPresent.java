/*
 * Presenter for the photo-type settings screen. Each public method shows the view's loading
 * dialog, sends one ApiBaseSetWork request, and turns the reply into calls back on
 * PhotoTypeSetActivity. A reply counts as success only when its code is 200. On success the list
 * request hands its data to fillChannel, while add, edit, delete and sort all use the same
 * deleteOk callback. Transport errors go to getFailInfo, and every request is sent with
 * getV().bindToLifecycle().
 */
package com.bradelor.setting.phototype;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.PhotoTypeSetBean;

import java.util.List;

public class PhotoTypeSetPresent extends XPresent<PhotoTypeSetActivity> {

    /**
     * Both a transport failure and a non-200 reply end in fillChannelFail, so the view hears about
     * every load that produced no list.
     */
    public void visitPhotoTypeList() {
        getV().showLoadingDialog();
        ApiBaseSetWork.visitPhotoTypeList(new ApiSubscriber<NetResult<List<PhotoTypeSetBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillChannelFail();
            }

            @Override
            public void onNext(NetResult<List<PhotoTypeSetBean>> listNetResult) {
                getV().dismissLoadingDialog();
                // Any code other than 200, even with data present, is treated as failure and the
                // server's message is shown.
                if (listNetResult.code == 200) {
                    getV().fillChannel(listNetResult.data);
                } else {
                    getV().fillChannelFail();
                    getV().showMsg(listNetResult.message);
                }

            }
        }, getV().bindToLifecycle());
    }

    public void visitPhotoTypeAdd(String channel_name) {
        // TextUtils.isEmpty is true for both null and "", so either one stops here before the
        // dialog or the request. A name made only of spaces is not caught and is sent as it is.
        if (TextUtils.isEmpty(channel_name)) {
            getV().showMsg("请添加类型名称");
            return;
        }
        getV().showLoadingDialog();
        ApiBaseSetWork.visitPhotoTypeAdd(channel_name, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult listNetResult) {
                getV().dismissLoadingDialog();
                if (listNetResult.code == 200) {
                    // Success is reported through deleteOk, the same callback that edit, delete
                    // and sort use, so the view handles every change the same way.
                    getV().deleteOk();
                } else {
                    getV().showMsg(listNetResult.message);
                }

            }
        }, getV().bindToLifecycle());
    }

    public void visitPhotoTypeEdit(int id, String channel_name) {
        // Same empty-name check as add; the id is passed through without any check.
        if (TextUtils.isEmpty(channel_name)) {
            getV().showMsg("请添加类型名称");
            return;
        }
        getV().showLoadingDialog();
        ApiBaseSetWork.visitPhotoTypeEdit(id, channel_name, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult listNetResult) {
                getV().dismissLoadingDialog();
                if (listNetResult.code == 200) {
                    getV().deleteOk();
                } else {
                    getV().showMsg(listNetResult.message);
                }

            }
        }, getV().bindToLifecycle());
    }

    public void visitPhotoTypeDel(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.visitPhotoTypeDel(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult listNetResult) {
                getV().dismissLoadingDialog();
                if (listNetResult.code == 200) {
                    getV().deleteOk();
                } else {
                    getV().showMsg(listNetResult.message);
                }

            }
        }, getV().bindToLifecycle());
    }

    public void visitPhotoTypeSort(int id, String sort) {
        getV().showLoadingDialog();
        ApiBaseSetWork.visitPhotoTypeSort(id, sort, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult listNetResult) {
                getV().dismissLoadingDialog();
                // Unlike the other requests, the server message is shown for every reply here,
                // success included; deleteOk still runs only on code 200.
                getV().showMsg(listNetResult.message);
                if (listNetResult.code == 200) {
                    getV().deleteOk();
                }

            }
        }, getV().bindToLifecycle());
    }
}
