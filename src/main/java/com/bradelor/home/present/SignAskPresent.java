/*
 * Presenter for SignAskActivity. It submits a leave request and, after a successful submission,
 * reloads the leave history through attendanceLeaveLog. mStart and mEnd remember the last
 * submitted start and end, each a date plus a half-day label, so an identical repeat is rejected.
 * They are cleared on failure or a non-200 code, so only a submission that was accepted, or is
 * still in flight, blocks a repeat.
 */
package com.bradelor.home.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.home.activity.SignAskActivity;
import com.bradelor.home.bean.SignAskBean;
import com.bradelor.net.NetWork;

import java.util.Date;
import java.util.List;

public class SignAskPresent extends XPresent<SignAskActivity> {

    /**
     * Holds the date formatted as yyyy-MM-dd followed directly by "上午" or "下午"; an empty value
     * means nothing is remembered.
     */
    public String mStart;
    public String mEnd;

    public void attendanceLeave(Date start, int startHalf, Date end, int endHalf, String subject, String content) {
        if (start == null) {
            getV().showMsg("请选择开始时间");
            return;
        }
        if (end == null) {
            getV().showMsg("请选择结束时间");
            return;
        }
        String start_date = TimeUtils.getTime(start, "yyyy-MM-dd");
        // A half value of 0 means "上午"; any other value means "下午".
        String start_type = startHalf == 0 ? "上午" : "下午";
        String end_date = TimeUtils.getTime(end, "yyyy-MM-dd");
        String end_type = endHalf == 0 ? "上午" : "下午";
        // The request is blocked only when both start and end match the remembered values;
        // changing either one allows it.
        if (!TextUtils.isEmpty(mStart) && !TextUtils.isEmpty(mEnd) &&
                mStart.equals(start_date + start_type) && mEnd.equals(end_date + end_type)) {
            getV().showMsg("本次请假申请时间与上一次提交时间不能相同");
            return;
        }
        // The values are recorded before the request starts, so a second tap while it is in flight
        // is rejected too.
        mStart = start_date + start_type;
        mEnd = end_date + end_type;
        getV().showLoadingDialog();
        NetWork.attendanceLeave(start_date, start_type, end_date, end_type, subject, content, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                //需要赋值为空
                mStart = mEnd = "";
            }

            @Override
            public void onNext(NetResult result) {
                // The server message is shown for both success and error codes; only 200 triggers
                // the history reload.
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    attendanceLeaveLog();
                } else {
                    //需要赋值为空
                    mStart = mEnd = "";
                }
            }
        }, getV().bindToLifecycle());
    }

    public void attendanceLeaveLog() {
        getV().showLoadingDialog();
        NetWork.attendanceLeaveLog(new ApiSubscriber<NetResult<List<SignAskBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<SignAskBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // With null data the dialog is dismissed but the list is not refreshed.
                    if (result.data == null) {
                        return;
                    }
                    getV().fillList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
