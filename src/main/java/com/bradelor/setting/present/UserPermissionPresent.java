/*
 * Runs the user-permission screen. It fetches the department tree, fetches a department's users,
 * and saves a department's user list, showing non-success responses as toasts. The method argument
 * is passed through to NetWork unchanged. When getDepartUser gets no tree node, it also builds the
 * list of already linked user ids before handing the users to the fragment.
 */
package com.bradelor.setting.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.DepartUser;
import com.bradelor.setting.bean.UserDepart;
import com.bradelor.setting.fragment.UserPermissionFragment;

import java.util.ArrayList;
import java.util.List;

public class UserPermissionPresent extends XPresent<UserPermissionFragment> {
    public void getDepart(int method) {
        getV().showLoadingDialog();
        NetWork.getUserDepart(method, new ApiSubscriber<NetResult<UserDepart>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<UserDepart> result) {
                getV().dismissLoadingDialog();
                // Success is judged by isSuccess, not by a code comparison, and only the
                // response's tree field reaches the fragment.
                if (result.isSuccess()) {
                    getV().setUserDepart(result.data.tree);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDepartUser(int id, int method, UserDepart.TreeBean bean) {
        getV().showLoadingDialog();
        NetWork.getDepartUser(id, method, new ApiSubscriber<NetResult<List<DepartUser>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DepartUser>> result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    // A null bean means no department node was given. In that case the ids of
                    // users with is_rel equal to 1 go to setAllUser before setDepartUser runs, and
                    // a null data list gives an empty id list.
                    if (bean == null) {
                        List<Integer> linkedUserIds = new ArrayList<>();
                        if (result.data != null) {
                            for (DepartUser bean : result.data) {
                                if (bean.is_rel == 1) {
                                    linkedUserIds.add(bean.user_id);
                                }
                            }
                        }
                        getV().setAllUser(linkedUserIds);
                    }

                    getV().setDepartUser(bean, result.data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void save(int departId, List<Integer> allUser) {
        getV().showLoadingDialog();
        // The id list is sent as a JSON array string built by Gson, so users 3 and 7 are sent as
        // [3,7].
        NetWork.saveDepartUser(departId, GsonFactory.getSingletonGson().toJson(allUser), new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
