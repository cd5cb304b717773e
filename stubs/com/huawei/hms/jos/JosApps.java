// Stand-in for Huawei HMS JosApps (app-store services, not served): hands out the update client.
package com.huawei.hms.jos;

import android.content.Context;

public class JosApps {

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
