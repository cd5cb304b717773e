/*
 * Presenter for adding or editing a department. It loads the flat department list and links it
 * into a tree for picking a parent. It loads a nested area tree and tags each area with its depth.
 * It fetches an existing department's details, and validates and submits add or update requests.
 * Area ids chosen as a comma string are converted to a JSON array by buildArea before sending, and
 * saveResult gets the caller's type back unchanged.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.DepartEditActivity;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.setting.bean.DepartInfoBean;
import com.bradelor.shop.bean.Area;

import java.util.ArrayList;
import java.util.List;

public class DepartEditPresent extends XPresent<DepartEditActivity> {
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
                    // A null list ends the call with no view update after the dialog is dismissed.
                    if(list == null) {
                        return;
                    }
                    buildDepartList(list);
                }else{
                    // A non-200 reply is routed through the same getFailInfo path as a network
                    // error, wrapped in a NetError built from the server message.
                    getV().getFailInfo(new NetError(result.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    public void buildDepartList(ArrayList<DepartBean> list) {
        if(list == null) {
            return;
        }
        int size = list.size();
        // attach each department to its parent, except grade 4
        for (int i = 0; i < size; i++) {
            DepartBean bean = list.get(i);
            // Every pair is compared, so the cost grows with the square of the list size. Grade-4
            // departments are never attached as children, so they appear in the tree only if their
            // pid is 0. setSub runs after each add.
            for (int j = 0; j < size; j++) {
                DepartBean parent = list.get(j);
                if(bean.pid == parent.id && bean.depart_grade != 4) {
                    parent.child.add(bean);
                    parent.setSub();
                }
            }
        }
        List<BaseNode> roots = new ArrayList<>();
        for (DepartBean bean : list) {
            // Roots are the departments with pid 0. A department whose parent id is absent from
            // the list is not reachable from any root and is left out.
            if(bean.pid == 0) {
                roots.add(bean);
            }
        }
        getV().fillDepartList(roots);
    }

    public void getArea(int id) {
        NetWork.getArea(id, new ApiSubscriber<NetResult<ArrayList<Area>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<Area>> result) {
                if(result.code == 200) {
                    ArrayList<Area> list = result.data;
                    if(list != null && list.size() > 0) {
                        // Levels start at 0 for top areas and rise by one per nesting: a top area
                        // gets 0, its children 1, and their children 2.
                        initArea(list, 0);
                        getV().fillArea(list);
                    }else {
                        // An empty area list is handled like an error and only shows the server
                        // message.
                        getV().showMsg(result.message);
                    }
                }else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void initArea(ArrayList<Area> list, int level) {
        // Recurses depth-first through the child lists; a null child list ends that branch.
        for (Area area : list) {
            area.level = level;
            area.setSub();
            if(area.child != null) {
                initArea(area.child, level + 1);
            }
        }
    }

    public void departInfo(int depart_id) {
        getV().showLoadingDialog();
        NetWork.departInfo(depart_id, new ApiSubscriber<NetResult<DepartInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<DepartInfoBean> result) {
                getV().dismissLoadingDialog();
                if(result.code == 200) {
                    DepartInfoBean bean = result.data;
                    getV().fillInfo(bean);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void departUpdate(int type, int depart_id, String name, int superId, int isClear,
                             String remark, String areaStr, String ids) {
        // The checks run in order and stop at the first failure, so invalid input shows no dialog
        // and sends no request; -1 means no parent was chosen.
        if(TextUtils.isEmpty(name)) {
            getV().showMsg("请输入部门名称");
            return;
        }
        if(superId == -1) {
            getV().showMsg("请选择上级部门");
            return;
        }
        // A department cannot be chosen as its own parent.
        if(depart_id == superId) {
            getV().showMsg("上级部门不能是同一部门");
            return;
        }
        getV().showLoadingDialog();
        NetWork.departUpdate(depart_id, name, superId, isClear, remark, buildArea(areaStr), ids, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if(result.code == 200) {
                    getV().saveResult(type);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void departAdd(int type, String name, int pid, int isClear,
                          String remark, String areaStr) {
        if(TextUtils.isEmpty(name)) {
            getV().showMsg("请输入部门名称");
            return;
        }
        if(pid == -1) {
            getV().showMsg("请选择上级部门");
            return;
        }
        getV().showLoadingDialog();
        // There is no self-parent check here, because a new department is sent without an id.
        NetWork.departAdd(name, pid, isClear, remark, buildArea(areaStr), new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if(result.code == 200) {
                    getV().saveResult(type);
                }
            }
        }, getV().bindToLifecycle());
    }

    // turns "1,2,3" into a JSON array of ints
    public final String buildArea(String areaIds) {
        // For "1,2,3" the split gives three strings, which are parsed and serialized by the shared
        // Gson as "[1,2,3]". An empty or null input returns "".
        if(TextUtils.isEmpty(areaIds)){
            return "";
        }
        String[] idsStr = areaIds.split(",");
        List<Integer> ids = new ArrayList<>();
        for (String id: idsStr) {
            ids.add(Integer.parseInt(id));
        }
        if(ids.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(ids);
        }
        return "";
    }
}
