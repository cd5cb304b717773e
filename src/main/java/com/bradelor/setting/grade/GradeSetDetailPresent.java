/*
 * Talks to the server for the grade detail screen: it loads one grade, updates one, or creates
 * one, and reports back to GradeSetDetailActivity. Each call shows a loading dialog and runs the
 * request bound to the view's lifecycle. When a response arrives the dialog is dismissed, code 200
 * counts as success, and any other code shows the server message. Network failures go to
 * getFailInfo.
 */
package com.bradelor.setting.grade;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.GradeBean;

/**
 * 功能：客户等级
 */

public class GradeSetDetailPresent extends XPresent<GradeSetDetailActivity> {
    /**
     * On success the returned GradeBean goes to fillDetail, which populates the form.
     */
    public void customerClassDetail(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.customerClassDetail(id,new ApiSubscriber<NetResult<GradeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<GradeBean> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    getV().fillDetail(bean.data);
                } else {
                    getV().showMsg(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void customerClassUpdate(int id, String name, String cycle, String price, String day, String note, int is_closed, int class_level) {
        // An empty or null name stops here with a prompt, before any dialog or request; the other
        // fields are sent unchecked.
        if (TextUtils.isEmpty(name)) {
            getV().showMsg("请输入等级名称");
            return;
        }
        getV().showLoadingDialog();
        ApiBaseSetWork.customerClassUpdate(id,name,cycle,price,day,note,is_closed,class_level,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    // An update always closes the screen and never takes the save-and-next path.
                    getV().submitOk(false);
                } else {
                    getV().showMsg(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void customerClassCreate(String name, String cycle, String price, String day, String note, int is_closed, boolean isNext, int class_level) {
        if (TextUtils.isEmpty(name)) {
            getV().showMsg("请输入等级名称");
            return;
        }
        getV().showLoadingDialog();
        ApiBaseSetWork.customerClassCreate(name,cycle,price,day,note,is_closed,class_level,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    // isNext is captured from the call, so the view either clears the form or
                    // closes.
                    getV().submitOk(isNext);
                } else {
                    getV().showMsg(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
