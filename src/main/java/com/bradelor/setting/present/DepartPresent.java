/*
 * Presenter for the department settings screen. It loads the flat department list and links it
 * into a tree, setting grades from the roots down, and it toggles a department's status. After a
 * status change the whole list is fetched again, so the screen rebuilds from server data.
 */
package com.bradelor.setting.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.DepartSetActivity;
import com.bradelor.setting.bean.DepartBean;

import java.util.ArrayList;
import java.util.List;

public class DepartPresent extends XPresent<DepartSetActivity> {
    public void getDepartList() {
        getV().showLoadingDialog();
        NetWork.getDepartList(-1, 1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                getV().dismissLoadingDialog();
                if(result.code == 200) {
                    ArrayList<DepartBean> list = result.data;
                    if(list == null) {
                        return;
                    }
                    // The same list serves as the tree source and as the flat children list that
                    // the view receives.
                    buildDepartList(list, list);
                }else{
                    getV().getFailInfo(new NetError(result.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void buildDepartList(ArrayList<DepartBean> list, ArrayList<DepartBean> children) {
        int size = list.size();
        // attach each department to its parent
        for (int i = 0; i < size; i++) {
            DepartBean bean = list.get(i);
            // Every department whose pid matches is attached, whatever its grade, and each pair is
            // checked, so the cost grows with the square of the list size.
            for (int j = 0; j < size; j++) {
                DepartBean parent = list.get(j);
                if(bean.pid == parent.id) {
                    parent.child.add(bean);
                    parent.setSub();
                }
            }
        }
        List<BaseNode> roots = new ArrayList<>();
        for (DepartBean bean : list) {
            if(bean.pid == 0) {
                // Roots are given grade 1 before getGrade is called on them with that starting
                // grade.
                bean.depart_grade = 1;
                bean.getGrade(bean, 1);
                roots.add(bean);
            }
        }
        getV().fillDepartList(roots, children);
    }

    public void departStatus(int depart_id, int status) {
        NetWork.departStatus(depart_id, status, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                // The message is shown and the list reloaded whatever the result code, so even a
                // rejected change refreshes the view.
                getV().showMsg(result.message);
                getDepartList();
            }
        }, getV().bindToLifecycle());
    }
}
