package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.click.LimitQueue;
import com.bradelor.shop.activity.DispatchPreOrderActivity;
import com.bradelor.shop.activity.DispatchResultActivity;

import org.junit.Test;

public class DispatchPreOrderTest extends ShopTestBase {
    private static final String ORDERS = "[{\"order_id\":\"5\",\"bill_code\":\"YD5\",\"depot_id\":\"2\",\"cust_name\":\"好又多\"},"
            + "{\"order_id\":\"6\",\"bill_code\":\"YD6\",\"depot_id\":\"2\",\"cust_name\":\"便利店\"}]";

    /** A tap the double-tap guard lets through. */
    private void tap(View v) {
        ClickUtils.queue = new LimitQueue<>(20);
        click(v);
    }

    @Test
    public void allOrdersGoToThePickedDriver() {
        answer("user/distribute/index", ORDERS);
        DispatchPreOrderActivity a = start(DispatchPreOrderActivity.class);
        assertEquals("1", first("user/distribute/index").get("page"));
        assertEquals(2, a.mAdapter.getItemCount());
        assertEquals("仅派单", text(a, R.id.tv_delivery));
        assertEquals("全选", text(a, R.id.cb_choose));

        tap(a.findViewById(R.id.tv_delivery));
        assertEquals("请选择单据", toast());
        click(a.findViewById(R.id.cb_choose));
        tap(a.findViewById(R.id.tv_delivery));
        assertEquals("请选择送货人", toast());

        answer("user/distribute/deliver-option", "[{\"id\":\"9\",\"name\":\"老张\",\"mobile\":\"137\",\"depot_name\":\"一号库\"}]");
        click(a.findViewById(R.id.tv_driver_name));
        assertEquals("2", last("user/distribute/deliver-option").get("depot_id"));
        a.onItemClick(null, null, 0, 0);
        assertEquals("老张", text(a, R.id.tv_driver_name));

        answer("user/distribute/accept", 200, "派单成功", "{\"is_batch\":1,\"driver_name\":\"老张\",\"driver_mobile\":\"137\",\"car\":\"浙A1\"}");
        tap(a.findViewById(R.id.tv_delivery));
        assertEquals("5,6", last("user/distribute/accept").get("order_ids"));
        assertEquals("9", last("user/distribute/accept").get("driver_id"));
        Intent result = shadowOf(a).getNextStartedActivity();
        DispatchResultActivity r = start(DispatchResultActivity.class, result);
        assertEquals("老张", text(r, R.id.tv_driver_name));
        assertEquals("派单成功", text(r, R.id.tv_tips));
        assertEquals("返回首页", text(r, R.id.tv_back_right));
    }

    @Test
    public void aRefusedDispatchIsShown() {
        answer("user/distribute/index", ORDERS);
        DispatchPreOrderActivity a = start(DispatchPreOrderActivity.class);
        click(a.findViewById(R.id.cb_choose));
        answer("user/distribute/deliver-option", "[{\"id\":\"9\",\"name\":\"老张\"}]");
        click(a.findViewById(R.id.tv_driver_name));
        a.onItemClick(null, null, 0, 0);
        answer("user/distribute/accept", 500, "单据已派出", "null");
        tap(a.findViewById(R.id.tv_delivery));
        assertEquals("单据已派出", toast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
