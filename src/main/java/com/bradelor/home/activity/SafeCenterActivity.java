package com.bradelor.home.activity;

import android.os.Bundle;

import com.bradelor.R;
import com.bradelor.commen.MainApplication;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.net.NetWork;

/**
 * Account safety (home's drawer opens it): change the password, or cancel the account, which logs
 * out once the server agrees.
 */
public class SafeCenterActivity extends XActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("安全中心");
        toolbar_left.setImageResource(R.mipmap.ic_back);
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
        findViewById(R.id.ll_edit_pwd).setOnClickListener(v -> Router.newIntent(context).to(EditPwdActivity.class).launch());
        findViewById(R.id.tv_logoff).setOnClickListener(v -> {
            CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
            dialog.setTitle("温馨提示")
                    .setContent("注销后账号将无法登录，是否确定注销？")
                    .setOkContent("注销")
                    .setOkListener(view -> {
                        dialog.dismissDialog();
                        logoff();
                    })
                    .setCancelContent("取消")
                    .setCancelListener(view -> dialog.dismissDialog())
                    .show();
        });
    }

    @Override
    public Object newP() {
        return null;
    }

    public final void logoff() {
        showLoadingDialog();
        NetWork.logoff(new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                dismissLoadingDialog();
                if (result.code == 200) {
                    MainApplication.restartApplication();
                } else {
                    showMsg(result.message);
                }
            }
        }, bindToLifecycle());
    }
}
