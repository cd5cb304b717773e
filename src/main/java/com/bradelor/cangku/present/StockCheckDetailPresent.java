/*
 * Presenter for StockChecksDetailActivity that pages through the items of one stock check, voids
 * the check, and verifies it. The paged load reports errors together with the page number, so the
 * view learns which page failed. The void path closes the confirmation dialog, posts a
 * CarInventoryBean on the default EventBus and finishes the activity. Verifying calls update on
 * the view after success.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.StockChecksDetailActivity;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.net.NetWork;

import org.greenrobot.eventbus.EventBus;

public class StockCheckDetailPresent extends XPresent<StockChecksDetailActivity> {

    public void getCheckDetail(final int page,int checkId,String keyword) {
        // Only page, checkId and keyword vary. The other arguments are the fixed literals -1, -1,
        // 10 and 0, placed around page in that order. No loading dialog is shown here, yet
        // dismissLoadingDialog still runs on each reply.
        NetWork.depotCheckDetail(checkId,keyword,-1,-1,page,10,0, new ApiSubscriber<NetResult<CarInventoryDetailBean>>(){
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(page,error.getMessage());
            }
            @Override
            public void onNext(NetResult<CarInventoryDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code==200){
                    getV().showDetail(page,result.data);
                }else {
                    // A non-200 code is reported through the same page-aware getFailInfo as a
                    // network error, using the server's message.
                    getV().getFailInfo(page,result.message);
                }

            }
        }, getV().bindToLifecycle());

    }

    /**
     * The dialog is passed in so it closes only after the server accepts the request. On a
     * rejection it stays up while the message is shown.
     */
    public void deleteCheck(int checkId, final CustomDialogFragment dialogFragment) {
        getV().showLoadingDialog();
        NetWork.outStockCheck(checkId, new ApiSubscriber<NetResult>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            // The loading dialog is closed in onComplete rather than in onNext, after
            // super.onComplete() has run.
            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {

                if (result.isSuccess()) {
                    getV().showMsg("作废成功");
                    dialogFragment.dismissDialogFragment();
                    // Posting a new CarInventoryBean notifies any EventBus subscribers of that
                    // type before this activity closes.
                    EventBus.getDefault().post(new CarInventoryBean());
                    getV().finish();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Verifies the check. Success only calls update on the view; a rejection is toasted rather
     * than shown through showMsg.
     */
    public void check(int checkId) {
        getV().showLoadingDialog();
        NetWork.depotCheckVerify(checkId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    getV().update();
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
