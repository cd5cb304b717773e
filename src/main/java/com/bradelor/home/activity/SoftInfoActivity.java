/*
 * Shows app information (version name, a fixed build label, and company and phone fetched from the
 * network) and drives sharing, dialing and the update check, download and install. Accepting an
 * update in showUpInfo creates the progress dialog and starts the download. Progress, completion
 * and failure then arrive as DownEvent posts on EventBus, and completion stores the package path
 * in mInstallFile before installApp reads it. installApp checks the unknown-sources permission and
 * the pure-mode state. When the permission is missing, it sends the user to settings with request
 * code 100, and onActivityResult resumes the install from there.
 */
package com.bradelor.home.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.update.DownEvent;
import com.bradelor.commen.update.DownLoadProgress;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.home.bean.AppInfoBean;
import com.bradelor.home.bean.VersionCheckBean;
import com.bradelor.home.present.SoftInfoPresent;
import com.bradelor.login.PrivacyAgreementActivity;
import com.bradelor.net.NetWork;
import com.bradelor.setting.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoftInfoActivity  extends XActivity<SoftInfoPresent> {

    @BindView(R.id.tv_version_code)
    public TextView tvVersonCode;
    @BindView(R.id.tv_build)
    public TextView tvBuild;
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.ll_tip)
    public View llTip;
    @BindView(R.id.ll_share)
    public View llShare;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.line_phone)
    public View linePhone;
    @BindView(R.id.ll_phone)
    public View llPhone;
    /**
     * Created when the user accepts an update, and nulled when the download fails or the pure-mode
     * warning is confirmed. DownEvent handling checks it for null because events can arrive while
     * it is unset.
     */
    public DownLoadProgress mUpDialog;
    public String mInstallFile;// 安装包路径
    /**
     * Built once in initData with the share title, text and link, and reused by each share tap.
     */
    public ShareUtil shareUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soft_info;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("软件信息");
        toolbar_left.setImageResource(R.mipmap.ic_back);

        tvVersonCode.setText(AppUtils.getVersionName(this));

        String userName = SharedPref.getInstance(context).getString("user_name", "");
        String userId = SharedPref.getInstance(context).getString(ShareKey.USER_ID, "");

        // When the app name contains the marker text, the tip, share and phone rows and their
        // dividers are hidden.
        if (getString(R.string.app_name).contains("示例")) {
            llTip.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            linePhone.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
        }

        // The user id is appended as it is, while the name is encoded as described below.
        String title = userName + getString(R.string.share_title);
        String content = getString(R.string.share_content);
        // Only ASCII is escaped, so no reserved character can split the query and a Chinese name stays readable.
        String url = "https://admin.api.sample-vendor.example/shareH5" + "?parent_name=" + Uri.encode(userName, userName.replaceAll("\\p{ASCII}", "")) + "&parent_id=" + userId;
        shareUtil = new ShareUtil(context, title, content, url, "");
        shareUtil.setShowFace(true);

        // A fixed label, not read from the package.
        tvBuild.setText("Build2025122520");

        getSoftInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public SoftInfoPresent newP() {
        return new SoftInfoPresent();
    }

    @OnClick({R.id.finish, R.id.tv_version_code, R.id.tv_share, R.id.tv_phone, R.id.tv_set, R.id.ll_company, R.id.tv_service, R.id.tv_yszc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.ll_company:
                //公司信息
                Router.newIntent(context)
                        .to(CompanyInfoActivity.class)
                        .launch();
                break;
            case R.id.tv_version_code:
                //版本信息
                Router.newIntent(context)
                        .to(CurrentVersionActivity.class)
                        .launch();
                break;
            case R.id.tv_share:
                //分享
                shareUtil.share();
                break;
            case R.id.tv_service:
                //分享列表
                Router.newIntent(context)
                        .to(ShareListActivity.class)
                        .launch();
                break;
            case R.id.tv_set:
                //检查更新
                getP().versionCheck(AppUtils.getVersionCode(context));

                break;
            case R.id.tv_phone:

                // Without CALL_PHONE, a popup explains the request while RxPermissions asks. The
                // popup is dismissed on either answer, and the dialer opens only when the
                // permission is granted.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)) {

                    TipMsgPopupWindow window = new TipMsgPopupWindow(context).setMsg("拨打客服电话，需允许本软件开启电话服务").show(getWindow().getDecorView());

                    getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                        window.dismiss();
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // The number is whatever tvPhone shows: getSoftInfo fills it from the
                            // network, and until that response arrives it is the layout's own
                            // text.
                            intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });

                } else {
                    // 拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_yszc:
                Router.newIntent(context)
                        .to(PrivacyAgreementActivity.class)
                        .putInt("type", 3)
                        .launch();
                break;
        }
    }

    /**
     * A non-empty note from the server takes precedence over the caller's title. When is_must is 1
     * the cancel button is hidden, so the update is the only choice. Choosing creates the progress
     * dialog before the download starts, so progress events have a dialog to update.
     */
    public void showUpInfo(VersionCheckBean bean, String title) {

        PromptDialog.create(getSupportFragmentManager())
                .setTitle(!TextUtils.isEmpty(bean.note) ? bean.note : title)
                .showTitle(true)
                .hideCancel(bean.is_must == 1)
                .setIChooseResult(i -> {
                    mUpDialog = DownLoadProgress.create(getSupportFragmentManager());

                    AppUtils.downLoadApk(context, bean.url);
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downResult(DownEvent event) {
        // Codes other than 2, 3, 4 and 6 are ignored. Completion leaves the progress dialog as it
        // is and hands off to installApp.
        switch (event.what) {
            case 2:
                // 下载进度
                XLog.d("进度：" + event.msg);
                if (mUpDialog != null) {
                    mUpDialog.update(event.msg);
                }
                break;
            case 3:
                // 下载完成
                mInstallFile = event.msg;
                installApp();
                break;
            case 4:
            case 6:
                // 下载失败
                if (mUpDialog != null) {
                    mUpDialog.dismissDialog();
                    mUpDialog = null;
                }
                break;
        }
    }

    /**
     * Below Android O there is no runtime check for unknown-source installs, so the permission is
     * taken as held. With the permission, a pure-mode state of 0 blocks the install with a warning
     * whose confirm button also closes the progress dialog; any other state installs mInstallFile.
     * Without the permission, the user is sent to this package's unknown-sources settings page.
     */
    public final void installApp() {
        boolean haveInstallPermission;

        //先获取是否有安装未知来源应用的权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            haveInstallPermission = getPackageManager().canRequestPackageInstalls();
        } else {
            haveInstallPermission = true;
        }

        if (haveInstallPermission) {
            // 无纯净模式才能安装
            if (AppUtils.readPureModeState(context) == 0) {
                CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                dialogFragment.setTitle("温馨提示");
                dialogFragment.setContent("请关闭纯净模式后重新尝试");
                dialogFragment.setCancelOutside(false);
                dialogFragment.setOkContent("确定");
                dialogFragment.setOkListener(view -> {
                    dialogFragment.dismiss();
                    if (mUpDialog != null) {
                        mUpDialog.dismissDialog();
                        mUpDialog = null;
                    }
                });
                dialogFragment.show();
            } else {
                AppUtils.installApk(context, mInstallFile);
            }

        } else {
            CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
            dialogFragment.setTitle("温馨提示");
            dialogFragment.setContent("请前往设置中开启安装应用所需的权限");
            dialogFragment.setCancelOutside(false);
            dialogFragment.setOkContent("确定");
            dialogFragment.setCancelContent("取消");
            dialogFragment.setOkListener(view -> {
                dialogFragment.dismiss();
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                // onActivityResult matches request code 100 to resume the install.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 100);
            });
            dialogFragment.setCancelListener(view -> dialogFragment.dismiss());
            dialogFragment.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not read: coming back from the settings page with this code reruns the
        // pure-mode check and install step of installApp's permitted branch.
        if (requestCode == 100) {
            // 无纯净模式才能安装
            if (AppUtils.readPureModeState(context) == 0) {
                CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                dialogFragment.setTitle("温馨提示");
                dialogFragment.setContent("请关闭纯净模式后重新尝试");
                dialogFragment.setCancelOutside(false);
                dialogFragment.setOkContent("确定");
                dialogFragment.setOkListener(view -> {
                    dialogFragment.dismiss();
                    if (mUpDialog != null) {
                        mUpDialog.dismissDialog();
                        mUpDialog = null;
                    }
                });
                dialogFragment.show();
            } else {
                AppUtils.installApk(context, mInstallFile);
            }
        }
    }

    /**
     * A sticky subscriber also receives the last TextView posted before this activity registered,
     * and a non-null one starts the install. removeAllStickyEvents then clears every sticky event
     * on the default bus, of any type, so this one is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void installApp(TextView tv) {
        if (tv != null) {
            installApp();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }


    /**
     * 获取联系电话和公司信息
     */
    public final void getSoftInfo() {
        // Failures are ignored and the layout's text stays in place. On success with non-null
        // data, tel and owner fill the phone and company fields.
        NetWork.getAppInfo(new ApiSubscriber<NetResult<AppInfoBean>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<AppInfoBean> result) {
                if (result.isSuccess()) {
                    AppInfoBean data = result.data;

                    if (data != null) {
                        tvPhone.setText(data.tel);
                        tvCompany.setText(data.owner);
                    }

                }
            }
        }, bindToLifecycle());
    }
}
