package com.bradelor.commen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bradelor.base.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as the manifest starts it: RealApplication hands its lifecycle to AppApplicationLike, whose onCreate
 * runs MainApplication.onCreate to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void manifestApplicationRunsTheWholeStartChain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RealApplication);
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.context);
        assertTrue(DaoManager.getInstance().getDaoMaster().getDatabase().getRawDatabase() != null);
        assertNotNull(DaoManager.getInstance().getDaoSession().getGoodsDao().loadAll());
    }
}
