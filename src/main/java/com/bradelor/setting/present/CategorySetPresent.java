/*
 * Presenter for a category settings screen that pages through categories, changes a category's
 * sort value and deletes categories, reporting each outcome to the bound activity. Every request
 * is bound to the activity lifecycle. The loading dialog shown before a call is dismissed in
 * onNext, while onFail passes the error to getFailInfo.
 */
package com.bradelor.setting.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.CategorySetActivity;
import com.bradelor.setting.bean.CategorySetListBean;

public class CategorySetPresent extends XPresent<CategorySetActivity> {

    public void getCategoryList(int p, int classId) {
        // Only the first page shows the loading dialog, so loading later pages does not block the
        // screen; the page size is fixed at 10.
        if (p == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getCategoryList(p, 10, classId, new ApiSubscriber<NetResult<CategorySetListBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // Besides the generic error handling, getCategoryListFail lets the view react to a
                // failed page load.
                getV().getCategoryListFail();
            }

            @Override
            public void onNext(NetResult<CategorySetListBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    CategorySetListBean bean = result.data;
                    // total arrives as text and is parsed to an int before the rows and count are
                    // handed to the view.
                    getV().fillCategoryList(bean.rows, Integer.parseInt(bean.total));
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void goodsClassSort(String id, String sort) {
        getV().showLoadingDialog();
        NetWork.goodsClassSort(id, sort, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The server message is shown whatever the code; sortOk follows only for code 200.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().sortOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void goodsClassDelete(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.goodsClassDelete(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                // Unlike the other calls in this class, success here is judged by isSuccess()
                // rather than a literal 200 check.
                if (result.isSuccess()) {
                    getV().deleteOk();
                }
            }
        }, getV().bindToLifecycle());
    }
}
