// Stand-in for Huawei HMS AppUpdateClient (the AppGallery update check, not served): there is no store
// here, so a check always answers that the store has no update info; the caller then goes its own way.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(new Intent()));
    }

    /** Never reached: no check yields an ApkUpgradeInfo. */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isForce) {
    }
}
