/*
 * Loads pre-sale detail rows for one filter set, numbers each row and prepares its sub-items, then
 * hands the whole result to the detail screen.
 */
package com.bradelor.summary.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.summary.activity.PreSaleSumDetailActivity;
import com.bradelor.summary.bean.PreSaleBean;
import com.bradelor.summary.bean.PreSaleRowBean;

import java.util.List;

/**
 * 说明：预售流程详情
 */
public class PreSaleSumDetailPresent extends XPresent<PreSaleSumDetailActivity> {

    public void getList(String startTime,String endTime,int billType,int billStatus,int payStatus,int userId,int accountType,int mod,String deliverId) {
        getV().showLoadingDialog();
        NetWork.getPreSaleUserList(startTime, endTime,billType,billStatus,payStatus,userId,accountType,mod,deliverId,
                new ApiSubscriber<NetResult<PreSaleBean<PreSaleRowBean>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<PreSaleBean<PreSaleRowBean>> result) {
                        // The dialog is dismissed before the code check, so error messages appear
                        // after it closes.
                        getV().dismissLoadingDialog();
                        if (result.isSuccess()) {
                            PreSaleBean<PreSaleRowBean> data = result.data;
                            if (data != null) {
                                List<PreSaleRowBean> rows = data.rows;
                                if (rows != null){
                                    int size = rows.size();
                                    for (int i = 0; i < size; i++) {
                                        PreSaleRowBean bean = rows.get(i);
                                        // Prefixes a 1-based position: the third row named "X"
                                        // becomes "3.X". Calling again on the same beans would add
                                        // a second prefix.
                                        bean.cust_name = (i+1)+"."+bean.cust_name;
                                        // Runs once per row after renaming, so every row is
                                        // prepared before the view sees the data.
                                        bean.setSub();
                                    }
                                }
                                // The data is passed even when rows is null; only null data skips
                                // the view.
                                getV().setDetailInfo(data);
                            }
                        } else {
                            getV().showMsg(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
    }
}
