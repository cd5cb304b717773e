/*
 * Manages the staff assigned to one line for LineSetAllotStaffActivity: it lists the line's staff,
 * loads all users to choose from, assigns the checked users and removes a single one. groupUser
 * turns the users' isChecked flags into the JSON that lineBatchSet requires. lineDelUser reloads
 * the list after a removal.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.LineSetAllotStaffActivity;
import com.bradelor.setting.bean.BaseLineIndexBean;
import com.bradelor.setting.bean.LineStaffBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.transfer.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LineSetAllotStaffPresent extends XPresent<LineSetAllotStaffActivity> {
    public void lineUserListByLine(int lineId) {
        getV().showLoadingDialog();
        NetWork.lineUserListByLine(lineId, new ApiSubscriber<NetResult<LineStaffBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<LineStaffBean> result) {
                getV().dismissLoadingDialog();
                // On code 200, the rows and total from result.data are passed on together.
                // Otherwise the server message is shown.
                if (result.code == 200)
                    getV().showList(result.data.rows, result.data.total);
                else getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    public void getUserList() {
        NetWork.getUserList(0, -1, null, -1, null, new ApiSubscriber<NetResult<UserBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);

            }

            @Override
            public void onNext(NetResult<UserBean> result) {
                // Only non-null data on code 200 reaches initUsers.
                if (result.code==200){
                    if (result.data!=null)
                        getV().initUsers(result.data.rows);
                }
            }
        }, getV().bindToLifecycle());
    }

    public String groupUser(ArrayList<User> users) {
        // Collects the ids of checked users as a JSON string array; for example, checked ids "2"
        // and "5" give ["2","5"]. A null list or no checked user gives "", which lineBatchSet
        // rejects.
        if (users == null) return "";

        List<String> ids = new ArrayList<>();
        for (User user : users) {
            if (user.isChecked)
                ids.add(user.id);
        }

        if (ids.size() <= 0) return "";

        return  GsonFactory.getSingletonGson().toJson(ids);
    }

    public void lineBatchSet(String ids,String json) {
        // An empty json shows a prompt and sends nothing.
        if (TextUtils.isEmpty(json)) {
            getV().showMsg("请选择员工");
        } else {
            getV().showLoadingDialog();
            // The single line id is wrapped in a one-element list so it is sent as a JSON array;
            // for example, ids "12" becomes ["12"].
            List<String> lineId = new ArrayList<>();
            lineId.add(ids);
            NetWork.lineBatchSet(GsonFactory.getSingletonGson().toJson(lineId), json, new ApiSubscriber<NetResult>() {
                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onNext(NetResult result) {
                    getV().dismissLoadingDialog();
                    getV().showMsg(result.message);
                    if (result.code == 200) {
                        getV().refresh();
                    }
                }
            }, getV().bindToLifecycle());
        }

    }

    public void lineDelUser(int lineId, int id) {
        getV().showLoadingDialog();
        NetWork.lineDelUser(lineId, id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    // After a successful removal, the staff list for the same line is reloaded,
                    // which shows the loading dialog again. A BaseLineIndexBean is also posted on
                    // the default EventBus for other subscribers.
                    lineUserListByLine(lineId);
                    EventBus.getDefault().post(new BaseLineIndexBean());
                }
            }
        }, getV().bindToLifecycle());
    }
}
