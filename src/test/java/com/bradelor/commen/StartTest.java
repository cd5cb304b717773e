package com.bradelor.commen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.net.XApi;
import com.tencent.tinker.lib.tinker.Tinker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void manifestApplicationHandsItsLifecycleToTheDelegateWhichRunsMainSetupToItsEnd() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof RealApplication);
        // AppApplicationLike.onBaseContextAttached installed Tinker; its onCreate set the context
        assertNotNull(Tinker.with(app));
        assertSame(app, MainApplication.context);
        // what MainApplication.onCreate set up, first step to last
        assertTrue(((SQLiteDatabase) DaoManager.getInstance().getDaoMaster().getDatabase().getRawDatabase()).isOpen());
        assertNotNull(XApi.getCommonProvider());
        assertNotNull(RxJavaPlugins.getErrorHandler());
    }
}
