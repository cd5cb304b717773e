/*
 * Handles the result of a Huawei update check. onUpdateInfo reads the result extras from the
 * intent. When an ApkUpgradeInfo is present, it shows the update dialog from JosApps, and isMust
 * is passed on as the forced-update flag. In every other case it calls the abstract gotoUpDate,
 * which subclasses supply. If the result says a compulsory update was cancelled, the process
 * exits. The other callbacks only log, and the Context is held weakly.
 */
package com.bradelor.commen.update;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.bradelor.commen.log.XLog;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 华为检测更新回调
 */
public abstract class HwUpdateCallBack implements CheckUpdateCallBack {


    public boolean isMust = false;
    /**
     * A weak reference, so this callback does not keep a Context alive; if the Context has been
     * collected, the dialog is simply skipped.
     */
    public WeakReference<Context> mContextWeakReference;

    public HwUpdateCallBack(Context mContext, boolean isMust) {
        this.isMust = isMust;
        mContextWeakReference = new WeakReference<>(mContext);
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // -99 stands in for a missing extra here and for status below, so a logged -99 means
            // the intent did not carry that value.
            int rtnCode = intent.getIntExtra("failcause", -99);
            String rtnMessage = intent.getStringExtra("failreason");
            boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
            int status = intent.getIntExtra("status", -99);// 详情参考UpdateStatus
            XLog.e("MSG", "check update status is:" + status);
            XLog.e("MSG", "rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
            if (info instanceof ApkUpgradeInfo) {
                Context mContext = mContextWeakReference.get();
                if (mContext != null)
                    JosApps.getAppUpdateClient(mContext).showUpdateDialog(mContext, (ApkUpgradeInfo) info, isMust);
                XLog.e("MSG", "check update success and there is a new update");
            } else {
                // This branch also runs when the intent holds no upgrade info at all, so
                // gotoUpDate is called for every result that is not an ApkUpgradeInfo.
                gotoUpDate();
            }
            XLog.e("MSG", "check update isExit=" + isExit);

            // The exit check comes after the dialog or gotoUpDate call, and a true flag ends the
            // process at once.
            if (isExit) {// 强制更新，退出应用
                System.exit(0);
            }
        }
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {
    }

    @Override
    public void onUpdateStoreError(int resultCode) {
        XLog.e("MSG", "check update error code is:" + resultCode);
    }

    @Override
    public void onMarketStoreError(int responseCode) {
        XLog.e("MSG", "onMarketStoreError error code is:" + responseCode);
    }

    /**
     * 去更新
     */
    public abstract void gotoUpDate();
}
