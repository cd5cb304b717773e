/*
 * Centered dialog that asks the user to replace a weak password. Callers chain create(),
 * setOldPwd(), setListener() and show(). Save checks the new password locally and, if it passes,
 * sends the old and new passwords through NetWork.editPassWord, bound to the dialog's lifecycle. A
 * result code of 200 dismisses the dialog, and any other code shows the server message. Cancel
 * runs the listener, then dismisses. Height, dim amount and the cancel-outside flag go into the
 * instance-state bundle, so a recreated dialog keeps them.
 */
package com.bradelor.login;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.net.NetWork;

import java.util.regex.Pattern;

public class EditPwdDialog extends BaseDialogFragment implements View.OnClickListener {


    public EditText etPwd;
    public FragmentManager mFragmentManager;
    public TextView tvContent;
    public String oldPwd;
    public View.OnClickListener listener;

    /**
     * show() hands mFragmentManager to the base class, so it must be set first, and create() does
     * that.
     */
    public static EditPwdDialog create(FragmentManager fragmentManager) {
        EditPwdDialog dialog = new EditPwdDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public EditPwdDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Stored untouched and later sent as the old password to editPassWord; it stays null if never
     * set.
     */
    public EditPwdDialog setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
        return this;
    }


    /**
     * Copies the base class's default dim amount and height into this class's own fields, which
     * onSaveInstanceState writes out.
     */
    public EditPwdDialog() {
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();

    }

    //用于解决被系统销毁时的逻辑 配置改变时，控制dialog重新创建
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Only a recreated dialog has saved state. The keys must match the ones written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;

    @Override
    public void bindView(View v) {
        etPwd = v.findViewById(R.id.et_pwd);
        tvContent = v.findViewById(R.id.tv_content);
        String tipHtml = "您的密码过于简单，为保障您的商业信息安全，<font color='#FF6E6E'>请修改为不少于6位的英文字母加数字组合密码。</font>";
        // Html.fromHtml renders the font tag, so the second sentence of the tip shows in red.
        tvContent.setText(Html.fromHtml(tipHtml));
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_save).setOnClickListener(this);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    public EditPwdDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener runs only on cancel. A successful save dismisses the dialog without calling it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onClick(view);
            }
            dismissDialogFragment();
        } else if (id == R.id.tv_save) {
            CharSequence newPwd = etPwd.getText();
            // The raw text is checked. Since the pattern allows only letters and digits, any
            // surrounding space already fails before the trim below.
            if (isCheck(newPwd)) {
                NetWork.editPassWord(oldPwd, newPwd.toString().trim(), new ApiSubscriber<NetResult>() {
                    @Override
                    public void onFail(NetError e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(NetResult result) {
                        // 200 is the only code treated as success; every other code shows
                        // result.message as a toast and keeps the dialog open.
                        if (result.code == 200) {
                            ToastUtils.showToast("修改成功，请重新登录");
                            dismissDialogFragment();
                        } else {
                            ToastUtils.showToast(result.message);
                        }
                    }

                }, bindToLifecycle());

            } else {
                ToastUtils.showToast("请修改为不少于6位的英文字母加数字组合密码");
            }
        }
    }

    /**
     * Returns false for null or for input of 5 characters or fewer, which sets the minimum length
     * to 6. Otherwise it needs a whole-string match through Pattern.matches.
     */
    public boolean isMatch(String regex, CharSequence input) {
        if (input == null || input.length() <= 5) return false;
        return Pattern.matches(regex, input);
    }

    public boolean isCheck(CharSequence input) {
        // The two lookaheads reject strings made only of digits or only of letters, and the class
        // allows only ASCII letters and digits. With the length rule, "abc123" passes; "123456"
        // and "abcdef" fail; "abc12" fails on length; "abc_123" fails on the underscore.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[A-Za-z0-9]{1,}$";//字母加数字组合
        return isMatch(regex, input);//判断输入是否符合正则表达式的规则
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_pwd;
    }

    @Override
    public boolean isCancel() {
        return false;
    }
}
