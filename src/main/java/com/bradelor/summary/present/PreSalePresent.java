/*
 * Feeds the pre-sale summary fragment with four kinds of data: a per-staff summary list that ends
 * in a totals row, user and driver lists for filtering, and fixed status option lists built
 * locally. The user and driver lists get a leading "全部" entry with id -1. The status lists all
 * share the same head entry.
 */
package com.bradelor.summary.present;

import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.cangku.bean.CarBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.summary.bean.PreSaleBean;
import com.bradelor.summary.bean.PreSaleSumBean;
import com.bradelor.summary.fragment.PreSaleSumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：预售流程
 */
public class PreSalePresent extends XPresent<PreSaleSumFragment> {

    /**
     * All filter values go straight to the request unchanged. Callers choose which values mean no
     * filter.
     */
    public void getList(String startTime, String endTime, int billType, int billStatus, int payStatus, int userId, int accountType, int mod, String deliverId) {
        getV().showLoadingDialog();
        NetWork.getPreSaleSumList(startTime,
                endTime, billType, billStatus,
                payStatus, userId
                , accountType, mod, deliverId,
                new ApiSubscriber<NetResult<PreSaleBean<PreSaleSumBean>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(NetResult<PreSaleBean<PreSaleSumBean>> result) {
                        if (result.isSuccess()) {
                            PreSaleBean<PreSaleSumBean> data = result.data;
                            if (data != null) {
                                List<PreSaleSumBean> rows = data.rows;
                                if (rows != null) {
                                    // The totals come from a separate field, not from summing the
                                    // rows.
                                    PreSaleBean.AllBean all = data.all;
                                    if (all != null) {
                                        // The synthetic "合计" row copies the four totals and is
                                        // appended, so it shows as the last row. Without an all
                                        // object, no totals row is added.
                                        PreSaleSumBean preAll = new PreSaleSumBean();
                                        preAll.staff_name = "合计";
                                        preAll.order_num = all.order_num;
                                        preAll.total_amount = all.total_amount;
                                        preAll.pay_amount = all.pay_amount;
                                        preAll.gross_profit_amount = all.gross_profit_amount;
                                        rows.add(preAll);
                                    }

                                    // The rows are passed on even when there is no totals row. A
                                    // null data or null rows skips the view entirely.
                                    getV().setList(rows);
                                }
                            }

                        } else {
                            // Non-success results only show a toast, and the list keeps its
                            // previous contents.
                            ToastUtils.showToast(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    public void getUserList() {
        NetWork.getPreUserList(new ApiSubscriber<NetResult<List<UserRelBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<UserRelBean>> result) {
                // On success, user_id -1 marks the added "全部" choice at the head. If data is null,
                // the view receives null.
                if (result.isSuccess()) {
                    if (result.data != null) {
                        UserRelBean bean = new UserRelBean();
                        bean.user_id = -1;
                        bean.user_name = "全部";
                        result.data.add(0, bean);
                    }
                    getV().setUserList(result.data);
                }
            }
        }, getV().bindToLifecycle());

    }

    public void getDiver() {
        NetWork.getDiverList(new ApiSubscriber<NetResult<ArrayList<CarBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<CarBean>> result) {
                // No success check is made here: any non-null data gets a "全部" head with string id
                // "-1" and goes to the view.
                if (result.data != null) {
                    CarBean carBean = new CarBean();
                    carBean.setId("-1");
                    carBean.setUser_name("全部");
                    result.data.add(0, carBean);
                }
                getV().setDriverList(result.data);

            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        }, getV().bindToLifecycle());
    }

    //销售状态，0待审核、1待派单、2已派单、3已到货、4已作废
    public void getStatusList() {
        // Builds the four filter lists locally with no request, and delivers them to the view in a
        // single call.
        List<UserRelBean> saleList = new ArrayList<>();
        List<UserRelBean> costList = new ArrayList<>();
        List<UserRelBean> orderList = new ArrayList<>();
        List<UserRelBean> payList = new ArrayList<>();

        // This single "全部" instance, id -1, heads all four lists, so any change to it appears in
        // every list.
        UserRelBean userRelBean = new UserRelBean(-1, "全部");
        saleList.add(userRelBean);
        saleList.add(new UserRelBean(0, "待审核"));
        saleList.add(new UserRelBean(1, "待派单"));
        saleList.add(new UserRelBean(2, "已派单"));
        saleList.add(new UserRelBean(3, "已到货"));
        saleList.add(new UserRelBean(4, "已作废"));

        costList.add(userRelBean);
        costList.add(new UserRelBean(0, "未结清"));
        costList.add(new UserRelBean(1, "已结清"));

        orderList.add(userRelBean);
        // Order types use codes 2 and 3, not 0 and 1.
        orderList.add(new UserRelBean(2, "访销"));
        orderList.add(new UserRelBean(3, "网销"));

        payList.add(userRelBean);
        payList.add(new UserRelBean(1, "货到付款"));
        payList.add(new UserRelBean(2, "账期结算"));
        payList.add(new UserRelBean(3, "预付结算"));
        payList.add(new UserRelBean(4, "在线支付"));

        getV().setStatusList(saleList, costList, orderList, payList);
    }
}
