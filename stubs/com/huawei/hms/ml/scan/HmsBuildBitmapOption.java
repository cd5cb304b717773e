// Stand-in for Huawei HMS scan kit's HmsBuildBitmapOption (not served): colours and margin of a code bitmap.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {

    public static class Creator {

        public Creator setBitmapBackgroundColor(int color) {
            return this;
        }

        public Creator setBitmapColor(int color) {
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
