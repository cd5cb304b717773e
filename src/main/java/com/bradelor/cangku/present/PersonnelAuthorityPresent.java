/*
 * Presenter for PersonnelAuthorityActivity that loads the authority list for a menu code and
 * submits a changed authority setting. Both calls test result.isSuccess(). The list goes to
 * setList, or the server message is toasted. A successful submit shows a message and then finishes
 * the activity.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.PersonnelAuthorityActivity;
import com.bradelor.cangku.bean.AuthorityResult;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;

public class PersonnelAuthorityPresent extends XPresent<PersonnelAuthorityActivity> {

    /**
     * Shows no loading dialog. A rejected result is surfaced with ToastUtils rather than through a
     * view method.
     */
    public void getList(String menuCode){
        NetWork.getPersonnelList( menuCode, new ApiSubscriber<NetResult<AuthorityResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<AuthorityResult> result) {
                if (result.isSuccess()) {
                    getV().setList(result.data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * withDraw is forwarded unchanged alongside menuCode.
     */
    public void submitAuthority(String menuCode,String withDraw){
        getV().showLoadingDialog();
        NetWork.submitAuthority( menuCode,withDraw, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The message is shown before finish() is called. On a rejection the activity
                // stays open and shows the server's message instead.
                if (result.isSuccess()) {
                    getV().showMsg("提交成功");
                    getV().finish();
                } else {
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

}
