package com.bradelor.yuncunhuo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.yucunkuan.DepositTestBase;
import com.bradelor.yuncunhuo.activity.CustomerPGWaitActivity;
import com.bradelor.yuncunhuo.activity.CustomerPGWaitDetailActivity;

import org.junit.Test;

/** Pre-stock waiting for review, opened from the pre-stock list with no extras. */
public class CustomerPGWaitTest extends DepositTestBase {

    @Test
    public void opensAnOrderAndApprovesAll() throws Exception {
        replyOk("{\"list\":[{\"order_id\":11,\"cust_name\":\"李四便利\"}]}");
        replyOk("{\"list\":[]}");
        CustomerPGWaitActivity a = start(CustomerPGWaitActivity.class);
        Sent list = takeRequest();
        assertEquals("promote/goods/index", list.path);
        assertEquals("1", list.get("page"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_view).getVisibility());

        assertShows(row(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.ll_item));
        click(row(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.ll_item));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerPGWaitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("id", 0));
        assertEquals(1, next.getIntExtra("check", 0));

        reply(200, "审核成功", "null");
        replyOk("{\"list\":[]}");
        replyOk("{\"list\":[]}");
        assertShows(a.findViewById(R.id.btn));
        click(a.findViewById(R.id.btn));
        Sent check = takeRequestTo("promote/goods/check-order");
        assertEquals("promote/goods/check-order", check.path);
        assertEquals("1", check.get("is_all"));
        assertEquals("审核成功", toast());
    }
}
