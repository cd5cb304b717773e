/*
 * Tinker entry application; it names AppApplicationLike by full class name, so renaming or moving
 * that class requires updating the string here.
 */
package com.bradelor.commen;

import com.tencent.tinker.loader.app.TinkerApplication;

public class RealApplication extends TinkerApplication {

    public RealApplication() {
        // Tinker的主要开关
        super(15, "com.bradelor.commen.AppApplicationLike",
                // TinkerLoader的包路径
                "com.tencent.tinker.loader.TinkerLoader",
                false,
                false,
                false);
    }
}
