/*
 * Loads all departments with their users for picking people, and pre-checks users who are already
 * in the passed selection. It then turns the result into a two-level tree, with departments as
 * parents and users as children, for the activity. The isSearch flag separates a search from a
 * full load: a search shows no loading dialog and no error details.
 */
package com.bradelor.setting.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.CommissionLimitPeopleActivity;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.bean.StaffChildNode;
import com.bradelor.setting.bean.StaffParentNode;
import com.bradelor.setting.bean.UserDepartBean;

import java.util.ArrayList;
import java.util.List;

public class CommissionLimitPeoplePresent extends XPresent<CommissionLimitPeopleActivity> {
    public void userDepartUser(String name, boolean isSearch, ArrayList<CommissionSchemeBean.UserListBean> mIdList) {
        if(!isSearch) {
            getV().showLoadingDialog();
        }
        NetWork.userDepartUser(0, -1, name, -1, -1, new ApiSubscriber<NetResult<List<UserDepartBean>>>() {
            @Override
            public void onFail(NetError error) {
                if(!isSearch) {
                    getV().getFailInfo(error);
                }
                // fillFail is called in both modes, so the view can leave its waiting state even
                // during a search.
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<List<UserDepartBean>> result) {
                if(!isSearch) {
                    getV().dismissLoadingDialog();
                }
                if (result.code == 200) {
                    List<UserDepartBean> list = result.data;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // mark already selected users
                    if (mIdList != null && mIdList.size() > 0) {
                        // Each user is compared with every selected entry by user_id, so the cost
                        // is users times selections. A match only ever sets isCheck to true and
                        // never clears it.
                        for (UserDepartBean bean : list) {
                            if (bean.user != null && bean.user.size() > 0) {
                                for (UserDepartBean.UserBean ub : bean.user) {
                                    for (CommissionSchemeBean.UserListBean listBean : mIdList) {
                                        if (listBean.user_id == ub.id) {
                                            ub.isCheck = true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    List<BaseNode> tree = new ArrayList<>();
                    for (UserDepartBean bean : list) {
                        // Departments without users are left out of the tree, so an empty
                        // department never appears as a parent.
                        if (bean.user != null && bean.user.size() > 0) {
                            List<BaseNode> child = new ArrayList<>();
                            for (UserDepartBean.UserBean ub : bean.user) {
                                child.add(new StaffChildNode(ub));
                            }
                            tree.add(new StaffParentNode(child, bean));
                        }
                    }
                    // A null or empty list yields an empty tree, which is still passed to the
                    // view.
                    getV().fillDepartAndUser(tree);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
