// Stand-in for the dx168 patch SDK's DownloadUtil (not served). The app only hands it the application
// context, which the SDK's patch downloads would use.
package com.dx168.patchsdk.utils;

import android.content.Context;

public class DownloadUtil {

    public static Context context;
}
