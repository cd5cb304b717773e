/*
 * Screen for changing the password. The back icon and save button reach onClick through the
 * binding's debounced listeners. Saving checks the new and confirmation fields locally, then sends
 * the old and new passwords through NetWork.editPassWord. Results and local errors appear through
 * showResultDialog, whose type code picks the message; confirming the success dialog restarts the
 * application.
 */
package com.bradelor.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.MainApplication;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.net.NetWork;

public class EditPwdActivity extends XActivity {
    /**
     * Set and later nulled by EditPwdActivity_ViewBinding, so they are null once the binding is
     * unbound.
     */
    @BindView(R.id.et_old_pwd)
    public EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    public EditText etNewPwd;
    @BindView(R.id.et_save_pwd)
    public EditText etSavePwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void initListener() {
    }

    @Override
    public Object newP() {
        // No presenter is created; edit() calls NetWork directly.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("修改密码");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
    }

    @OnClick({R.id.toolbar_left, R.id.btn_save})
    public void onClick(View v) {
        // Only these two ids are bound to this method; any other id falls through the switch and
        // does nothing.
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_save:
                edit();
                break;
        }
    }

    /**
     * Checks run in order: empty new password, then empty confirmation, then mismatch. The old
     * password is not checked here, so an empty one is still sent. Example: new "a1" and confirm
     * "a2" give the type 3 dialog and no request.
     */
    public final void edit() {
        final String newPwd = etNewPwd.getText().toString();
        String savePwd = etSavePwd.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            showResultDialog(1, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(savePwd)) {
            showResultDialog(1, "请输入确认密码");
            return;
        }
        if (newPwd.equals(savePwd)) {
            NetWork.editPassWord(etOldPwd.getText().toString(), newPwd, new ApiSubscriber<NetResult>() {
                @Override
                public void onNext(NetResult netResult) {
                    // Only code 200 counts as success; any other code shows netResult.message as
                    // given through type 1.
                    if(netResult.code==200){
                        showResultDialog(2,null);
                    }else {
                        showResultDialog(1,netResult.message);
                    }
                }

                @Override
                public void onFail(NetError error) {

                }
            },bindToLifecycle());
        } else {
            showResultDialog(3, null);
        }
    }

    /**
     * Type 1 shows contant, and types 2 and 3 show fixed texts; any other type leaves the content
     * unset. The OK button always dismisses the dialog, and for type 2 it first restarts the
     * application.
     */
    public final void showResultDialog(int type, String contant) {
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        if (type == 1) {
            fragment.setContent(contant);
        } else if (type == 2) {
            fragment.setContent("密码修改成功，请重新登录");
        } else if (type == 3) {
            fragment.setContent("两次输入的密码不一样");
        }
        fragment.setOkContent("确定")
                .setOkColor(getResources().getColor(R.color.text_gray9))
                .setOkListener(v -> {
                    if (type == 2) {
                    MainApplication.restartApplication();
                }
                fragment.dismiss();
                })
                .show();
    }
}
