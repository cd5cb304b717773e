package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.click.LimitQueue;
import com.bradelor.shop.activity.DispatchPreOrderActivity;
import com.bradelor.shop.activity.DispatchResultActivity;
import com.bradelor.manager.view.ChoseCarUserDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DispatchPreOrderTest extends ShopTestBase {
    private static final String ORDERS = "[{\"order_id\":\"5\",\"bill_code\":\"YD5\",\"depot_id\":\"2\",\"cust_name\":\"好又多\"},"
            + "{\"order_id\":\"6\",\"bill_code\":\"YD6\",\"depot_id\":\"2\",\"cust_name\":\"便利店\"}]";

    /** A tap the double-tap guard lets through. */
    private void tap(View v) {
        ClickUtils.queue = new LimitQueue<>(20);
        click(v);
    }

    @Test
    public void theToolbarsRefreshAndBackIconsAct() {
        answer("user/distribute/index", ORDERS);
        DispatchPreOrderActivity a = start(DispatchPreOrderActivity.class);
        int asked = count("user/distribute/index");
        assertShows(a.toolbar_right);
        touch(a, a.toolbar_right);
        assertEquals(asked + 1, count("user/distribute/index"));
        touch(a, a.toolbar_left);
        assertTrue(a.isFinishing());
    }

    @Test
    public void allOrdersGoToThePickedDriver() {
        answer("user/distribute/index", ORDERS);
        DispatchPreOrderActivity a = start(DispatchPreOrderActivity.class);
        assertEquals("1", first("user/distribute/index").get("page"));
        assertEquals(2, a.mAdapter.getItemCount());
        assertTrue(a.rcvOrderList.getHeight() > 0);
        assertEquals("仅派单", shown(a.findViewById(R.id.tv_delivery)));
        assertEquals("全选", shown(a.findViewById(R.id.cb_choose)));

        tap(a.findViewById(R.id.tv_delivery));
        assertEquals("请选择单据", toast());
        click(a.findViewById(R.id.cb_choose));
        tap(a.findViewById(R.id.tv_delivery));
        assertEquals("请选择送货人", toast());

        answer("user/distribute/deliver-option", "[{\"id\":\"9\",\"name\":\"老张\",\"mobile\":\"137\",\"depot_name\":\"一号库\"}]");
        assertEquals("选择送货人", shown(a.findViewById(R.id.tv_driver_name)));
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
    public void theOrdersAreFilteredByLineAndRidersArePicked() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putInt("flag_order_follow", 1);
        answer("base/line/all-line", "[{\"id\":3,\"line_name\":\"东线\"}]");
        answer("user/distribute/index", ORDERS);
        DispatchPreOrderActivity a = start(DispatchPreOrderActivity.class);
        assertEquals("出库仓库", shown(a.findViewById(R.id.tv_out_stock)));
        assertEquals("业务员", shown(a.findViewById(R.id.tv_staff)));
        assertTrue(shown(a.findViewById(R.id.tv_right_txt)).startsWith("待审核"));
        assertEquals("线路", shown(a.findViewById(R.id.tv_line)));
        click(a.findViewById(R.id.tv_line));
        a.onItemClick(null, null, 1, 0);
        click(a.findViewById(R.id.iv_toolbar_right));
        assertEquals("3", last("user/distribute/index").get("line_id"));

        assertEquals("选择随车人员", shown(a.tvCarUser));
        click(a.tvCarUser);
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof ChoseCarUserDialog);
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
