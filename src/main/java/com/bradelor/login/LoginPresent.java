/*
 * Presenter for the login screen. login() shows the view's loading dialog and sends the
 * credentials through NetWork.login, bound to the view's lifecycle. A response goes to goHome and
 * a failure to loginFail, and both dismiss the loading dialog.
 */
package com.bradelor.login;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.login.bean.LoginResult;
import com.bradelor.net.NetWork;

public class LoginPresent extends XPresent<LoginActivity> {


    /**
     * Needs an attached view, since getV() is called both here and inside every callback.
     */
    public void login(String name, String pwd) {
        getV().showLoadingDialog();
        NetWork.login(name, pwd, new ApiSubscriber<NetResult<LoginResult>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().loginFail(e);
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(NetResult<LoginResult> loginResultNetResult) {
                        // Every response, whatever its code, goes to goHome, which decides success
                        // from the code.
                        getV().goHome(loginResultNetResult);
                    }
                }
                , getV().bindToLifecycle()
        );
    }
}
