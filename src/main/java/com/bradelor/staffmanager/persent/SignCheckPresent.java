/*
 * Drives the reviewed sign-in list. attendanceCheckList pages through records, passing 1 as the
 * first argument where SignCheckWaitPresent passes 0, and attendanceCheckDetail loads one record.
 * Both report through SignCheckedFragment callbacks, close the loading dialog in onNext, and bind
 * the request to the fragment's lifecycle.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.bean.SignCheckBean;
import com.bradelor.staffmanager.bean.SignCheckDetailBean;
import com.bradelor.staffmanager.fragment.SignCheckedFragment;

public class SignCheckPresent extends XPresent<SignCheckedFragment> {

    /**
     * 获取已审核签到列表
     */
    public void attendanceCheckList(int page) {
        // Only the first page shows the loading dialog, so load-more requests for later pages run
        // without one.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.attendanceCheckList(1, page, new ApiSubscriber<NetResult<SignCheckBean>>() {
            @Override
            public void onFail(NetError error) {
                // A network failure reports the error and then calls fillFail, so the list gets
                // the same fillFail callback as a non-200 reply.
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<SignCheckBean> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    SignCheckBean data = bean.data;
                    // The server sends total as a string, so it is converted with
                    // StringUtils.toInt before it is passed along with the rows.
                    getV().fillList(data.rows, StringUtils.toInt(data.total));
                } else {
                    getV().fillFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 签到详情
     */
    public void attendanceCheckDetail(int id, String type) {
        getV().showLoadingDialog();
        NetWork.attendanceCheckDetail(id, new ApiSubscriber<NetResult<SignCheckDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SignCheckDetailBean> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    SignCheckDetailBean data = bean.data;
                    // The type argument is passed to showDetail unchanged, and a 200 reply without
                    // data falls back to showing the server message.
                    if (data != null)
                        getV().showDetail(data, type);
                    else getV().showMsg(bean.message);
                } else getV().showMsg(bean.message);
            }
        }, getV().bindToLifecycle());
    }
}
