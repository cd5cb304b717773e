/*
 * Presenter for the brand list settings screen. It loads the full brand tree, deletes a brand and
 * saves new sort values. A successful sort reloads the list through brandSetList so the view shows
 * the server's order. A successful delete is reported with deleteOk.
 */
package com.bradelor.setting.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.BrandSetActivity;
import com.bradelor.setting.bean.BrandSetListBean;

import java.util.ArrayList;

public class BrandSetPresent extends XPresent<BrandSetActivity> {


    public void brandSort(String brand_ids, String nums) {
        getV().showLoadingDialog();
        NetWork.brandSort(brand_ids, nums, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                getV().showMsg(t.message);
                if (t.code == 200) {
                    // The reload calls showLoadingDialog again, so the dialog dismissed just above
                    // reappears until the fresh list arrives.
                    brandSetList();
                }
            }


            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    public void brandDelete(int brand_id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.brandDelete(brand_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                getV().showMsg(t.message);
                // Success here is judged by isSuccess rather than by comparing code with 200.
                if (t.isSuccess()) {
                    getV().deleteOk();
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }


        }, getV().bindToLifecycle());
    }

    public void brandSetList() {
        getV().showLoadingDialog();
        NetWork.brandSetList(-1, new ApiSubscriber<NetResult<BrandSetListBean>>() {
            @Override
            public void onNext(NetResult<BrandSetListBean> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    ArrayList<BrandSetListBean.SubBean> rows = t.data.rows;
                    initBrands(rows, 0);
                    getV().fillList(rows);
                } else {
                    // A non-200 reply is wrapped in a NetError carrying the server message. The
                    // view then handles it through the same getFailInfo path as a transport
                    // failure.
                    getV().getFailInfo(new NetError(t.message, 4));
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Recurses with no depth limit. Every node gets a level equal to its depth, with roots at 0
     * and their children at 1. Each node's inputSort is reset to its stored sort on each load.
     */
    public final void initBrands(ArrayList<BrandSetListBean.SubBean> list, int level) {
        if (list != null) {
            for (BrandSetListBean.SubBean bean : list) {
                bean.inputSort = bean.sort;
                bean.level = level;
                bean.setSub();
                if (bean.sub != null) {
                    initBrands(bean.sub, level + 1);
                }
            }
        }
    }
}
