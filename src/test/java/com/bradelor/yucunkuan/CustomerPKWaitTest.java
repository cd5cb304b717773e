package com.bradelor.yucunkuan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.yucunkuan.activity.CustomerPKWaitActivity;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Pre-deposits waiting for review, opened from the pre-deposit list with no extras. */
public class CustomerPKWaitTest extends DepositTestBase {
    private static final String PAGE = "{\"list\":[{\"order_id\":12,\"bill_code\":\"YCK012\",\"cust_name\":\"张三超市\"}]}";

    /** The rights stay in the app's preferences from one test to the next. */
    @After
    public void clearRights() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun", "");
    }

    @Test
    public void approvingAllReloadsTheList() throws Exception {
        clearRights();
        replyOk(PAGE);
        CustomerPKWaitActivity a = start(CustomerPKWaitActivity.class);
        Sent list = takeRequest();
        assertEquals("promote/deposit/index", list.path);
        assertEquals("1", list.get("page"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_view).getVisibility());

        reply(200, "审核成功", "null");
        replyOk("{\"list\":[]}"); // the screen reloads once, on hearing its own change event
        click(a.findViewById(R.id.btn));
        assertEquals("promote/deposit/check-all", request("promote/deposit/check-all").path);
        assertEquals("审核成功", toast());
        Sent reload = takeRequest();
        assertEquals("promote/deposit/index", reload.path);
        assertEquals("1", reload.get("page"));
    }

    @Test
    public void withoutTheReviewRightAnOrderOpensReadOnly() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun", "[{\"fun_id\":24,\"status\":1}]");
        replyOk(PAGE);
        CustomerPKWaitActivity a = start(CustomerPKWaitActivity.class);
        takeRequest();
        assertEquals(View.GONE, a.findViewById(R.id.btn_view).getVisibility());
        assertFalse(a.findViewById(R.id.btn).isShown());
        View order = row(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.v_click);
        assertShows(order);
        click(order);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreDepositDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("id", 0));
        assertEquals(4, next.getIntExtra("tag", 0));
        assertEquals(0, next.getIntExtra("check", 1));
    }
}
