// Stand-in for Huawei HMS scan kit's ScanUtil (a device-side code library, not served): this build has no
// code encoder, so building a code bitmap fails the way the kit reports a failure.
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

public class ScanUtil {

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options)
            throws WriterException {
        throw new WriterException("no code encoder in this build");
    }
}
