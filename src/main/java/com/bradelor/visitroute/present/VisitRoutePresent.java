package com.bradelor.visitroute.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.visitroute.activity.VisitRouteActivity;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;

/**
 * The visit line screen: the user's lines for the today picker, the line plan list, and saving
 * today's line. A reply other than 200 reaches the view as a business error.
 */
public class VisitRoutePresent extends XPresent<VisitRouteActivity> {

    //用户的所有路线
    public void getAllLine() {
        NetWork.getAllLine(new ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<VisitRouterBean>> result) {
                if (result.isSuccess()) {
                    getV().setAllLine(result.data);
                } else {
                    getV().getFailInfo(new NetError(result.message, NetError.BusinessError));
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    //线路计划
    public void getLinePlan() {
        NetWork.getUserPlanLine(new ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<VisitRouterBean>> result) {
                if (result.isSuccess()) {
                    getV().setLinePlan(result.data);
                } else {
                    getV().getFailInfo(new NetError(result.message, NetError.BusinessError));
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    //设置当天线路计划; the plan list is reloaded after a save
    public void saveTodayPlan(int lineId) {
        getV().showLoadingDialog();
        NetWork.setTodayLinePlan(lineId, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.isSuccess()) {
                    getLinePlan();
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }
}
