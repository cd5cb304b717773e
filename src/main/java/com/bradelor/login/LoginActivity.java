/*
 * Login screen. initData restores the saved phone, password and privacy-consent flag from
 * SharedPref and builds the consent checkbox text with two clickable links. It shows the privacy
 * prompt when no phone is stored. Login requires the checked box and non-empty fields, clears the
 * local database and stored token, then asks LoginPresent to log in; the presenter answers through
 * goHome or loginFail. goHome treats codes 200 and 471 as success and stores the token and flags.
 * It then opens HomeActivity, or first shows the change-password dialog. Code 470 shows a tip
 * dialog, and any other code shows a toast.
 */
package com.bradelor.login;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.MainApplication;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.TipDialogFragment;
import com.bradelor.home.PermissionPromptDialog;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.login.bean.LoginResult;

/**
 * 登录
 */

public class LoginActivity extends XActivity<LoginPresent> {
    @BindView(R.id.et_user_mobile)
    public EditText etUserMobile;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.tv_yinsi)
    public CheckBox tvYinsi;
    @BindView(R.id.cb_ip)
    public CheckBox cbIp;

    public SharedPref sharedPref;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, true, true);
        sharedPref = SharedPref.getInstance(getApplicationContext());
        // Defaults to 1 when nothing is stored; here the value is only logged.
        int use_app = SharedPref.getInstance(ToastUtils.getApp()).getInt("use_app", 1); // 是否使用测试服 0正式服 1测试服
        XLog.d("LoginActivity", "使用" + (use_app == 0 ? "正式服" : "测试服"));
        String phone = sharedPref.getString("phone", "");
        int isReadYinsi = sharedPref.getInt("is_read_yinsi",0);
        String pwd = sharedPref.getString("pwd", "");
        if (!TextUtils.isEmpty(phone)) {
            etUserMobile.setText(phone);
        }
        if (!TextUtils.isEmpty(pwd)) {
            etPwd.setText(pwd);
        }

        // Only the stored value 1 pre-checks the box; any other value leaves it as the layout set
        // it.
        if (isReadYinsi == 1){
            tvYinsi.setChecked(true);
        }

        // Text is appended in this order: the lead-in words, the user-agreement link, "和", then
        // the privacy link. Each SpannableString keeps its click span when appended.
        tvYinsi.append("已阅读并同意");

        SpannableString strYinsi = new SpannableString("《隐私政策》");
        strYinsi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // ClickUtils.check returning true means the click is ignored, the same guard
                // onViewClicked uses against repeat taps.
                if (!ClickUtils.check(widget)) {
                    //进入隐私政策
                    Router.newIntent(context).to(PrivacyAgreementActivity.class).launch();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colouring and removing the underline here override the default link look for the
                // whole span.
                ds.setColor(getResources().getColor(R.color.c_0066FF)); //设置高亮色
                ds.setUnderlineText(false); //设置无下划线
            }
        }, 0, strYinsi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString strXieyi = new SpannableString("《用户协议》");
        strXieyi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The user-agreement link opens the same activity with type 1; the privacy link
                // passes no type.
                if (!ClickUtils.check(widget)) {
                    //进入用户协议
                    Router.newIntent(context).to(PrivacyAgreementActivity.class)
                            .putInt("type", 1)   //  1用户协议
                            .launch();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_0066FF)); //设置高亮色
                ds.setUnderlineText(false); //设置无下划线
            }
        }, 0, strYinsi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvYinsi.append(strXieyi);
        tvYinsi.append("和");
        tvYinsi.append(strYinsi);

        // Without LinkMovementMethod the ClickableSpans would not receive taps inside the checkbox
        // text.
        tvYinsi.setMovementMethod(LinkMovementMethod.getInstance());

        // The prompt appears only while no phone is stored; goHome stores the phone after a
        // successful login, so later launches skip it.
        if (TextUtils.isEmpty(phone)) {
            showDialog();
        }
    }

    /**
     * Result 1 stores consent and calls MainApplication.initBuglly. Any other result stores 0 and
     * closes the activity.
     */
    public final void showDialog() {
        PermissionPromptDialog.create(getSupportFragmentManager())
                .setIChooseResult(result -> {
                    //1 同意阅读隐私政策  0 不同意隐私政策
                    if (result == 1) {
                        sharedPref.putInt("is_read_yinsi", 1);
                        MainApplication.initBuglly();
                    } else {
                        sharedPref.putInt("is_read_yinsi", 0);
                        finish();
                    }

                }).show();
    }

    @Override
    public void initListener() {

    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_wangji, R.id.btn_login, R.id.tv_register, R.id.tv_fee})
    public void onViewClicked(View view) {
        // Repeat taps caught by ClickUtils.check return before any branch runs.
        if (ClickUtils.check(view)) return;
        int id = view.getId();
        if (id == R.id.btn_login) {
            // Hides the keyboard before validation so toasts and the loading dialog are not
            // covered.
            hideInput(context, getCurrentFocus());
            if (tvYinsi.isChecked()) {
                String name = etUserMobile.getText().toString();
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请填写账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("请填写密码");
                    return;
                }
                // 清除上一次登录的缓存数据
                DaoManager.getInstance().deleAll();
                SharedPref.getInstance(context).remove("token");
                // The ip checkbox state is saved under "ip_link" before the request is sent.
                SharedPref.getInstance(context).putBoolean("ip_link", cbIp.isChecked());

                getP().login(name, pwd);
            } else {
                ToastUtils.showToast("请先阅读并同意隐私政策");
            }
        } else if (id == R.id.tv_register) {
            Router.newIntent(context).to(RegisterActivity.class).launch();
        }
    }

    /**
     * LoginPresent calls this for every server response, and the loading dialog is dismissed
     * first. For 200 and 471, data must be non-null because its fields are read directly.
     */
    public void goHome(NetResult<LoginResult> loginResultNetResult) {
        dismissLoadingDialog();
        if (loginResultNetResult.code == 200 || loginResultNetResult.code == 471) {
            sharedPref.putString("token", loginResultNetResult.data.token);
            String mobile = etUserMobile.getText().toString().trim();
            sharedPref.putInt("need_reLogin", 0);
            sharedPref.putString("phone", mobile);
            sharedPref.putInt("is_read_yinsi", 1);
            sharedPref.putInt("is_login", 1);
            sharedPref.putInt("is_only_sign", loginResultNetResult.data.isAttend);

            // 初始化buglly
            MainApplication.initBuglly();

            // When isPop is set, the trimmed password is passed as the old one. Saving the
            // password and opening HomeActivity happen only in the listener, which EditPwdDialog
            // runs on cancel. A successful change only dismisses the dialog, and this screen stays
            // open.
            if (loginResultNetResult.data.isPop) {
                //显示修改密码弹窗
                EditPwdDialog.create(getSupportFragmentManager())
                        .setOldPwd(etPwd.getText().toString().trim())
                        .setListener(v -> {
                            sharedPref.putString("pwd", etPwd.getText().toString());
                            // Code 471 forwards the server message to HomeActivity, and code 200
                            // sends an empty string. is_need_show is true only when indexoff is 1.
                            Router.newIntent(context).to(HomeActivity.class).putString("message", loginResultNetResult.code == 471 ? loginResultNetResult.message : "").putBoolean("is_need_show", loginResultNetResult.data.indexoff == 1 ? true : false).launch();
                            finish();
                        })
                        .show();
            } else {
                sharedPref.putString("pwd", etPwd.getText().toString());
                Router.newIntent(context).to(HomeActivity.class).putString("message", loginResultNetResult.code == 471 ? loginResultNetResult.message : "").putBoolean("is_need_show", loginResultNetResult.data.indexoff == 1 ? true : false).launch();
                finish();
            }
        } else if (loginResultNetResult.code == 470) {
            // Code 470 stores nothing; it shows the server message in a dialog whose OK button
            // only dismisses it.
            TipDialogFragment tipDialogFragment = TipDialogFragment.create(getSupportFragmentManager());

            tipDialogFragment.setContent(loginResultNetResult.message)
                    .setOkContent("确定").setOkListener(v -> tipDialogFragment.dismissDialogFragment()).show();


        } else {
            ToastUtils.showToast(loginResultNetResult.message);
        }
    }

    /**
     * Dismisses the loading dialog shown by LoginPresent.login before showing the error text.
     */
    public void loginFail(NetError e) {
        dismissLoadingDialog();
        ToastUtils.showToast(e.getMessage());
    }

    public final void hideInput(Context context, View v) {
        // getCurrentFocus() can be null, and a view with no window token has nothing to hide from,
        // so both cases return early.
        if (v == null || v.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @OnClick(R.id.tv_version)
    public void click() {
    }

}
