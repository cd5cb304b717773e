/*
 * Serves the user visit screen with four requests: the user's current lines, the selectable lines,
 * the user's attendance settings, and saving a chosen set of lines. Results go back to the view
 * through fillOk, fillPlan, fillAttend and setOk. linePlanSet first turns the chosen lines into a
 * JSON array of line ids with buildIds and then sends it.
 */
package com.bradelor.setting.lineplan.present;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.LpAttendBean;
import com.bradelor.setting.bean.LpLineSelBean;
import com.bradelor.setting.bean.LpUserLineBean;
import com.bradelor.setting.lineplan.LPVisitUserActivity;

import java.util.ArrayList;
import java.util.List;

public class LinePlanUserPresent extends XPresent<LPVisitUserActivity> {
    /**
     * showLoading only controls whether the dialog opens, since onNext closes it either way. A 200
     * response with null data leaves the screen unchanged.
     */
    public void linePlanLineList(int userId, boolean showLoading) {
        if (showLoading) getV().showLoadingDialog();
        ApiBaseSetWork.linePlanLineList(userId, new ApiSubscriber<NetResult<LpUserLineBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<LpUserLineBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    if (result.data != null) {
                        getV().fillOk(result.data);
                    }
                } else {
                    getV().fillError();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Passes the flag 1, where LinePlanWaitPresent passes 0. On code 200 the list goes to fillPlan
     * as is, possibly null. A transport failure only reports the error and makes no fillError
     * call.
     */
    public void linePlanLineSelect(int userId) {
        getV().showLoadingDialog();
        ApiBaseSetWork.linePlanLineSelect(userId, 1, new ApiSubscriber<NetResult<List<LpLineSelBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<LpLineSelBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillPlan(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Opens no loading dialog but closes it in onNext. A 200 with null data gives fillAttend an
     * empty LpAttendBean, so fillAttend receives null only when the code is not 200.
     */
    public void linePlanGetAttend(int user_id) {
        ApiBaseSetWork.linePlanGetAttend(user_id, new ApiSubscriber<NetResult<LpAttendBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<LpAttendBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    LpAttendBean bean = result.data == null ? new LpAttendBean() : result.data;
                    getV().fillAttend(bean);
                } else {
                    getV().fillAttend(null);
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The id list is built before the dialog opens. The server message is always shown, and setOk
     * is called only for code 200.
     */
    public void linePlanSet(int res_id, List<LpLineSelBean> list) {
        String line_ids = buildIds(list);
        getV().showLoadingDialog();
        ApiBaseSetWork.linePlanSet(res_id, line_ids, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().setOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Collects each line_id in list order and serializes the result, so lines with ids 3 and 8
     * give [3,8]. A null or empty list returns null rather than an empty array.
     */
    public final String buildIds(List<LpLineSelBean> list) {
        if (list != null && list.size() > 0) {
            List<Integer> tmpList = new ArrayList<>();
            for (LpLineSelBean lpLineSelBean : list) {
                tmpList.add(lpLineSelBean.line_id);
            }
            Gson gson = GsonFactory.getSingletonGson();
            return gson.toJson(tmpList);
        }
        return null;
    }
}
