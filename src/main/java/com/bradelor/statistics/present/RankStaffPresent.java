/*
 * Presenter for a salesperson ranking screen. It pages user rankings from the server and builds a
 * department tree for the department filter. The flat department list is linked into parent and
 * child nodes locally, then handed to RankStaffFragment together with a root node.
 */
package com.bradelor.statistics.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.bean.UserRank;
import com.bradelor.statistics.fragment.RankStaffFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务员销量TOP10
 */
public class RankStaffPresent extends XPresent<RankStaffFragment> {
    /**
     * Requests one page of user rankings; no page size is passed from here. The dialog is shown
     * only for page 1. A failure or a non-200 code ends in fillInfoFail.
     */
    public void getUserRank(int page, String start_time, String end_time, String keyword, String user_id, String department_id, String rank_type) {
        if (page == 1) getV().showLoadingDialog();
        NetWork.getUserRank(page, department_id, keyword, start_time, end_time, user_id, rank_type, new ApiSubscriber<NetResult<ArrayList<UserRank>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<ArrayList<UserRank>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillInfo(result.data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取部门
     */
    public void getDepartList(int department_id) {
        getV().showLoadingDialog();
        // The list is always requested with -1, -1. The department_id argument is used only to
        // pre-select a matching entry once the list arrives.
        NetWork.getDepartList(-1, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrayList<DepartBean> noParentDepartList = result.data;
                    // The "全部" root uses id -1 and pid 0, so it becomes a top-level node in
                    // buildDepartList. Any department whose pid is -1 would be attached under it.
                    if (noParentDepartList == null) noParentDepartList = new ArrayList<>();
                    DepartBean rootDepart = new DepartBean();
                    rootDepart.id = -1;
                    rootDepart.pid = 0;
                    rootDepart.depart_grade = 1;
                    rootDepart.depart_name = "全部";
                    noParentDepartList.add(0, rootDepart);
                    // -1 means no pre-selection. Otherwise only the first entry with that id is
                    // marked checked.
                    if (department_id != -1) {
                        for (DepartBean bean : noParentDepartList) {
                            if (bean.id == department_id) {
                                bean.isCheck = true;
                                break;
                            }
                        }
                    }
                    buildDepartList(noParentDepartList);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Expects a non-empty list, since get(0) is read first. Each department is added to the child
     * list of every entry whose id equals its pid; for example, id 5 with pid 2 goes under id 2.
     * This is an n-by-n scan.
     */
    public final void buildDepartList(ArrayList<DepartBean> noParentDepartList) {
        int totalCount = noParentDepartList.size();
        DepartBean rootDepartBean = noParentDepartList.get(0);
        for (int i = 0; i < totalCount; i++) {
            DepartBean departBean = noParentDepartList.get(i);

            // rootDepartBean ends as the last entry with pid 0 in list order.
            if (departBean.pid == 0) {
                rootDepartBean = departBean;
            }

            for (int j = 0; j < totalCount; j++) {
                DepartBean parent = noParentDepartList.get(j);
                if (departBean.pid == parent.id) {
                    parent.child.add(departBean);
                    parent.setSub();
                }
            }
        }

        // Only entries with pid 0 become top-level nodes; all others are reached through child
        // links.
        List<BaseNode> baseNodeList = new ArrayList<>();
        for (DepartBean departBean : noParentDepartList) {
            if (departBean.pid == 0) {
                baseNodeList.add(departBean);
            }
        }
        getV().fillGradeLit(baseNodeList, rootDepartBean);
    }
}
