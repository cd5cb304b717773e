// Stand-in for Tinker's TinkerLoader (not served): this build ships no patches, so loading finds none.
package com.tencent.tinker.loader;

import android.content.Intent;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinkerLoader {

    /** Result of the load attempt, handed to the ApplicationLike: no patch was loaded. */
    public Intent tryLoad(TinkerApplication app) {
        return new Intent();
    }
}
