/*
 * Sends the slogan list, create, update, delete and status requests through ApiBaseSetWork and
 * reports the results back to SloganSetActivity. Each request shows a loading dialog first, except
 * list pages after the first, and dismisses it when a response arrives. A response counts as
 * success only when its code is 200. List results go to fillData or fillError. A successful change
 * calls upData to reload the list, and a failed one shows the server message.
 */
package com.bradelor.setting.slogan;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.SloganSetBean;

import java.util.List;

public class SloganSetPresent extends XPresent<SloganSetActivity> {

    /**
     * Only page 1 shows the loading dialog; later pages rely on the list's load-more footer. The
     * page size is fixed at 15.
     */
    public void dealerPosterIndex(int page) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        ApiBaseSetWork.dealerPosterIndex(page, 15, new ApiSubscriber<NetResult<List<SloganSetBean>>>() {
            @Override
            public void onFail(NetError error) {
                // fillError follows the error report so the refresh spinner stops and load-more
                // shows a failure.
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<List<SloganSetBean>> result) {
                getV().dismissLoadingDialog();
                // Any code other than 200 is treated like a failure, but without calling
                // getFailInfo.
                if (result.code == 200) {
                    List<SloganSetBean> beans = result.data;
                    getV().fillData(beans);
                } else {
                    getV().fillError();
                }
            }

        }, getV().bindToLifecycle());
    }

    /**
     * is_hide is the dialog's type passed straight through: 0 from confirm, 1 from the cancel-side
     * button.
     */
    public void dealerPosterCreate(String title, int is_hide) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerPosterCreate(title, is_hide, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // Success reloads the list rather than changing rows in place, so the rows
                    // shown match the server.
                    getV().upData();
                } else {
                    getV().showMsg(result.message);
                }
            }

        }, getV().bindToLifecycle());
    }

    /**
     * title is the trimmed dialog text and may be empty.
     */
    public void dealerPosterUpdate(int id, String title) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerPosterUpdate(id, title, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().upData();
                } else {
                    getV().showMsg(result.message);
                }
            }

        }, getV().bindToLifecycle());
    }


    /**
     * Reached from the row's delete view, which only shows when is_hide is not 0.
     */
    public void dealerPosterDelete(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerPosterDelete(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().upData();
                } else {
                    getV().showMsg(result.message);
                }
            }

        }, getV().bindToLifecycle());
    }

    /**
     * Only the id is sent; no target state is passed, so the stop and enable taps both arrive
     * here.
     */
    public void dealerPosterStatus(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.dealerPosterStatus(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().upData();
                } else {
                    getV().showMsg(result.message);
                }
            }

        }, getV().bindToLifecycle());
    }
}
