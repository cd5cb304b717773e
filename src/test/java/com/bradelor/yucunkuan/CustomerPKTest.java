package com.bradelor.yucunkuan;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.content.Intent;

import com.bradelor.R;
import com.bradelor.yucunkuan.activity.CustomerPKActivity;
import com.bradelor.yucunkuan.activity.CustomerPKWaitActivity;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;

import org.junit.Test;

/** All pre-deposits, opened from the function menu with no extras. */
public class CustomerPKTest extends DepositTestBase {
    private static final String ROUTES = "{\"area\":[],\"channel\":[]}";

    @Test
    public void showsTotalsAndOpensAnOrderOrTheWaitingList() throws Exception {
        replyOk("{\"rows\":[{\"id\":\"8\",\"user_name\":\"王五\"}]}");
        replyOk(ROUTES);
        replyOk(ROUTES);
        replyOk("{\"total\":{\"total_amount\":\"800.00\",\"check_count\":\"3\"},\"list\":[{\"order_id\":12,"
                + "\"bill_code\":\"YCK012\",\"cust_name\":\"张三超市\"}]}");
        CustomerPKActivity a = start(CustomerPKActivity.class);
        assertEquals("customer/common/user", takeRequest().path);
        assertEquals("customer/channel/index", takeRequest().path);
        assertEquals("customer/channel/index", takeRequest().path);
        Sent list = takeRequest();
        assertEquals("promote/deposit/index", list.path);
        assertEquals("1", list.get("page"));
        assertEquals("800.00", text(a, R.id.tv_qd_total));
        assertEquals("3", text(a, R.id.tv_count));

        View order = row(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.v_click);
        assertShows(order);
        click(order);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PreDepositDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("id", 0));
        assertEquals(5, detail.getIntExtra("tag", 0));
        assertEquals(1, detail.getIntExtra("stop", 0));

        assertShows(a.findViewById(R.id.btn));
        click(a.findViewById(R.id.btn));
        assertEquals(CustomerPKWaitActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // the back arrow the screen shows is the control that closes it
        assertShows(a.findViewById(R.id.back));
        assertEquals(a.findViewById(R.id.back), a.toolbar_left.getParent());
        click(a.findViewById(R.id.back));
        assertTrue(a.isFinishing());
    }
}
