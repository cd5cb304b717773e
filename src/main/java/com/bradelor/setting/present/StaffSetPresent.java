/*
 * Presenter for the staff list screen. It loads the role filter list and the departments with
 * their users, and it deletes users or switches them on and off, reporting to StaffSetActivity.
 * The role list gets an extra "全部角色" entry with id 0 at the front. Department results have their
 * closed users counted and are then wrapped as StaffParentNode and StaffChildNode objects for a
 * node-based list.
 */
package com.bradelor.setting.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.StaffSetActivity;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.StaffChildNode;
import com.bradelor.setting.bean.StaffParentNode;
import com.bradelor.setting.bean.UserDepartBean;

import java.util.ArrayList;
import java.util.List;

public class StaffSetPresent extends XPresent<StaffSetActivity> {

    public void commonRole(){
        NetWork.commonRole(new ApiSubscriber<NetResult<List<CommRoleBean>>>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<CommRoleBean>> result) {
                if(result.code==200){
                    // A null list is replaced so the extra entry can still be inserted, which
                    // means the view always gets at least one role on code 200.
                    if(result.data==null){
                        result.data = new ArrayList<>();
                    }
                    List<CommRoleBean> data = result.data;
                    CommRoleBean bean=new CommRoleBean();
                    bean.id = 0;
                    bean.title = "全部角色";
                    // Inserting at index 0 puts the "all roles" entry ahead of the server roles.
                    data.add(0, bean);

                    getV().fillRole(data);

                }else{
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void userDepartUser(int group, int user_id, String search, int quit) {
        getV().showLoadingDialog();
        // search, group, user_id and quit are passed through unchanged, and -1 is a fixed fourth
        // argument.
        NetWork.userDepartUser(group, user_id, search, -1, quit, new ApiSubscriber<NetResult<List<UserDepartBean>>>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);

            }

            @Override
            public void onNext(NetResult<List<UserDepartBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {

                    List<UserDepartBean> data = result.data;
                    // Null or empty data is reported as null rather than as an empty node list.
                    if(data==null||data.size()<=0){
                        getV().fillDepartAndUser(null);
                        return;
                    }
                    // This pass finishes before the nodes are built. It adds one to stopCount for
                    // each user with is_close equal to 1, so users with is_close 1, 0, 1 raise the
                    // count by 2.
                    for(UserDepartBean bean:data) {

                        for (UserDepartBean.UserBean userBean : bean.user) {
                            if(userBean.is_close==1){
                                bean.stopCount++;
                            }
                        }

                    }

                    // Each department becomes a parent node that holds one child node per user, in
                    // the order the server returned them.
                    List<BaseNode> nodeList=new ArrayList<>();
                    for(UserDepartBean bean:data) {
                        List<BaseNode> childNode = new ArrayList<>();
                        for (UserDepartBean.UserBean userBean : bean.user) {
                            childNode.add(new StaffChildNode(userBean));
                        }
                        nodeList.add(new StaffParentNode(childNode, bean));
                    }

                    getV().fillDepartAndUser(nodeList);

                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());

    }

    /**
     * No loading dialog is shown. A non-200 code shows the server message but does not call
     * changeStatusResult.
     */
    public void userDel(int user_id) {
        NetWork.userDel(user_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().changeStatusResult(false);
                getV().showMsg("删除失败");
            }

            @Override
            public void onNext(NetResult result) {

                if (result.code == 200) {
                    getV().changeStatusResult(true);
                    getV().showMsg("删除成功");
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void userStatus(int user_id, int status) {
        NetWork.userStatus(user_id, status, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().changeStatusResult(false);
                // Status 0 is reported as enabling and any other value as disabling, both here and
                // on success.
                getV().showMsg(status==0?"启用失败":"停用失败");
            }

            @Override
            public void onNext(NetResult result) {

                if (result.code == 200) {
                    getV().changeStatusResult(true);
                    getV().showMsg(status==0?"启用成功":"停用成功");
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
