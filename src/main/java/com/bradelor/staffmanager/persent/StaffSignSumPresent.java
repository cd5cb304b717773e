/*
 * Presenter for a staff attendance summary screen. It loads the department and role lists for the
 * filter pickers, putting a synthetic "全部" entry with id -1 at the front of each, fetches paged
 * attendance rows, and builds the year and month labels locally without a network call. Each of
 * the three requests passes getV().bindToLifecycle(). Each reports transport failures through
 * getFailInfo(error) and non-200 codes through showMsg.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.staffmanager.activity.StaffSignSumActivity;
import com.bradelor.staffmanager.bean.AttendDataBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StaffSignSumPresent extends XPresent<StaffSignSumActivity> {
    public void getDepartList() {
        // The view receives the list with an extra first entry, so its indices are shifted by one
        // compared with result.data.
        NetWork.getDepartList(-1,1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                if (result.code == 200) {
                    ArrayList<DepartBean> temp = result.data;
                    // A null payload becomes an empty list so the view still gets the "全部" entry.
                    if (temp == null) temp = new ArrayList<>();
                    // The entry is inserted into the server's own list at index 0. If the server
                    // returns [A, B], fillGradeLit receives [全部, A, B], and picking index 0 yields
                    // department id -1.
                    DepartBean departBean = new DepartBean();
                    departBean.id = -1;
                    departBean.pid = 0;
                    departBean.depart_grade = 1;
                    departBean.depart_name = "全部";
                    temp.add(0,departBean);
                    getV().fillGradeLit(temp);

                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void commonRole() {
        NetWork.commonRole(new ApiSubscriber<NetResult<List<CommRoleBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<CommRoleBean>> result) {
                if (result.code == 200) {
                    List<CommRoleBean> temp = result.data;
                    if (temp == null) temp = new ArrayList<>();
                    // Same scheme as for departments: a role entry with id -1 and title "全部" is
                    // placed first, so the role list [R1] becomes [全部, R1].
                    CommRoleBean roleBean = new CommRoleBean();
                    roleBean.id = -1;
                    roleBean.title = "全部";
                    temp.add(0,roleBean);
                    getV().fillRole(temp);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void attendanceAttendData(String date, int departId, int roleId, String name, int page) {
        // The dialog shown here is dismissed in onNext before the result code is checked, so a
        // non-200 reply also closes it.
        getV().showLoadingDialog();
        NetWork.attendanceAttendData(date, departId, roleId, name, page, new ApiSubscriber<NetResult<AttendDataBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // A transport failure calls both getFailInfo overloads. The no-argument one is
                // also called on a non-200 code, so the view handles both paths alike.
                getV().getFailInfo();
            }

            @Override
            public void onNext(NetResult<AttendDataBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    AttendDataBean dataBean = result.data;
                    // A null payload is replaced by an empty list, so fillList is still called
                    // with the message and the requested page number.
                    if (dataBean == null)
                        getV().fillList(new ArrayList<>(), result.message, page);
                    else
                        getV().fillList(dataBean.rows, result.message, page);
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getTimeList() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        List<String> yearList = new ArrayList<>();
        List<String> month = new ArrayList<>();
        // Years start at 2020 and run up to and including the current year. In 2023 the list is
        // 2020年, 2021年, 2022年, 2023年. If the clock reads a year before 2020, the loop adds nothing
        // and only the current year is listed.
        for (int i = 2020; i < year; i++) {
            yearList.add(i + "年");
        }
        yearList.add(year + "年");
        for (int i = 1; i <= 12; i++) {
            month.add(i + "月");
        }
        // Calendar.MONTH is zero-based, so January gives 0, which is the index of "1月" in the
        // month list.
        getV().initTimes(yearList, month, Calendar.getInstance().get(Calendar.MONTH));
    }

}
