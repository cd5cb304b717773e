/*
 * Loads day-sales statistics and the department filter for DaySaleStatisticsActivity, returning
 * results through getV(). getData shows the loading dialog and passes a successful list via
 * initData to setData. getPartList prepends a '全部部门' entry, folds the flat department list into a
 * tree in buildDepartList, then calls setDepartList. Both requests are bound to the activity
 * lifecycle.
 */
package com.bradelor.statistics.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.activity.DaySaleStatisticsActivity;
import com.bradelor.statistics.bean.DaySaleBean;

import java.util.ArrayList;
import java.util.List;

public class DaySaleStatisticsPresent extends XPresent<DaySaleStatisticsActivity> {

    //获取日销售统计
    public void getData(int page, String datetime, String end_time, String keyword, int departId) {
        getV().showLoadingDialog();
        NetWork.getDaySaleStatistics(page, datetime, end_time, keyword, departId, new ApiSubscriber<NetResult<List<DaySaleBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DaySaleBean>> daySaleBeanNetResult) {
                // Success here is decided by isSuccess(), whereas getPartList checks code == 200
                // directly.
                if (daySaleBeanNetResult.isSuccess()) {
                    List<DaySaleBean> daySaleBeans = daySaleBeanNetResult.data;
                    initData(daySaleBeans);
                } else {
                    getV().getFailInfo(daySaleBeanNetResult.message, 1);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void initData(List<DaySaleBean> daySaleBeans) {
        getV().setData(daySaleBeans);
    }

    //获取部门列表
    public void getPartList() {
        NetWork.getDepartList(-1, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    ArrayList<DepartBean> datas = netResult.data;
                    // A null list is replaced so the placeholder can still be added and the view
                    // gets at least that one node.
                    if (datas == null)
                        datas = new ArrayList<>();
                    // With id -1 and pid 0 the placeholder becomes a root in buildDepartList, and
                    // inserting at index 0 puts it first.
                    DepartBean departBean = new DepartBean();
                    departBean.id = -1;
                    departBean.pid = 0;
                    departBean.depart_grade = 1;
                    departBean.depart_name = "全部部门";
                    datas.add(0, departBean);
                    buildDepartList(datas);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Links each department to its parent by comparing its pid with every id. For ids 1 (pid 0)
     * and 2 (pid 1), entry 2 is added to entry 1's child and setSub is called on entry 1. A pid
     * that matches several ids adds the child under each of them.
     */
    public final void buildDepartList(ArrayList<DepartBean> datas) {
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            DepartBean pData = datas.get(i);
            for (int j = 0; j < size; j++) {
                DepartBean sData = datas.get(j);
                if (pData.pid == sData.id) {
                    sData.child.add(pData);
                    sData.setSub();
                }
            }
        }
        // Only entries with pid 0 become top-level nodes; deeper departments reach the view
        // through their parent's child list.
        List<BaseNode> topData = new ArrayList<>();
        for (DepartBean data : datas) {
            if (data.pid == 0) {
                topData.add(data);
            }
        }
        getV().setDepartList(topData);
    }
}
