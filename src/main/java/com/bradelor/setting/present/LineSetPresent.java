/*
 * Drives the line-settings screen: it loads the base line list and the users, assigns checked
 * lines to checked staff, deletes a line plan and saves a single line's sort value. buildLine
 * turns the checked lines into a JSON id array plus comma-joined names for the staff dialog, and
 * groupUser turns the checked users into a JSON id array. lineBatchSet sends the line and user ids
 * and reloads the list through baseLineIndex on success. Apart from getUserList, each network call
 * shows a loading dialog and dismisses it in onNext. All calls send failures to getFailInfo and
 * are bound to the view lifecycle.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.LineSetActivity;
import com.bradelor.setting.bean.BaseLineIndexBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.transfer.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class LineSetPresent extends XPresent<LineSetActivity> {

    public void baseLineIndex() {
        getV().showLoadingDialog();
        NetWork.baseLineIndex(new ApiSubscriber<NetResult<List<BaseLineIndexBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<BaseLineIndexBean>> result) {
                getV().dismissLoadingDialog();
                // result.data is passed on whatever the result code is; no message is shown here.
                getV().showList(result.data);
            }
        }, getV().bindToLifecycle());
    }

    public void getUserList() {
        // Failures go to getFailInfo and no loading dialog is shown. initUsers runs only for code
        // 200 with non-null data.
        NetWork.getUserList(0, -1, null, -1, null, new ApiSubscriber<NetResult<UserBean>>() {
            @Override
            public void onNext(NetResult<UserBean> result) {
                if (result.code == 200 && result.data != null)
                    getV().initUsers(result.data.rows);
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }


    public void buildLine(List<BaseLineIndexBean> data) {
        StringBuilder nameBuilder = new StringBuilder();
        List<Integer> ids = new ArrayList<>();
        for (BaseLineIndexBean datum : data) {
            if (datum.isCheck) {
                // Each name gets a leading comma, which substring(1) removes below; checked lines
                // A and B yield ",A,B" and then "A,B".
                nameBuilder.append(",").append(datum.line_name);
                ids.add(datum.line_id);
            }
        }
        // This empty check has to come before substring(1), which would otherwise run on an empty
        // builder.
        if (ids.size() <= 0) {
            getV().showMsg("请选择至少一个线路");
            return;
        }
        // The ids become a JSON array such as "[3,7]", in the order they appear in data.
        String ids_string = GsonFactory.getSingletonGson().toJson(ids);

        getV().showStaffDialog(ids_string, nameBuilder.toString().substring(1));
    }


    public String groupUser(ArrayList<User> users) {
        // Returns "" both for a null list and when nobody is checked, the same empty value that
        // lineBatchSet rejects with a prompt.
        if (users == null) return "";
        List<Object> ids = new ArrayList<>();
        for (User user : users) {
            if (user.isChecked) {
                ids.add(user.id);
            }
        }
        if (ids.size() <= 0) {
            return "";
        }
        return GsonFactory.getSingletonGson().toJson(ids);
    }

    public void lineBatchSet(String line_id, String user_id) {
        if (TextUtils.isEmpty(user_id)) {
            getV().showMsg("请选择员工");
            return;
        }
        getV().showLoadingDialog();
        NetWork.lineBatchSet(line_id, user_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                // On success the whole line list is reloaded from the server rather than patched
                // locally.
                if (result.code == 200) {
                    baseLineIndex();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void linePlanDel(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.linePlanDel(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                // deleteOk runs only for code 200; the server message is shown either way.
                if (result.code == 200) {
                    getV().deleteOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void setLineSort(BaseLineIndexBean bean) {
        getV().showLoadingDialog();
        NetWork.setLineSort(bean.line_id, bean.editSort, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    // The local sort takes editSort only after the server accepts it. A
                    // non-success result leaves sort unchanged and shows no message.
                    bean.sort = bean.editSort;
                    getV().updateSort();
                }
            }
        }, getV().bindToLifecycle());
    }
}
