// Stand-in for Huawei update SDK's CheckUpdateCallBack (not served): the answers of an update check.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onUpdateStoreError(int resultCode);

    void onMarketStoreError(int responseCode);
}
