package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.shop.activity.ShopListActivity;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;

import org.junit.Test;

public class ShopListTest extends ShopTestBase {
    private static final String SHOPS = "[{\"id\":11,\"cust_name\":\"好又多\",\"line_id\":[\"3\"],\"is_closed\":\"0\",\"latitude\":\"30.1\",\"longitude\":\"120.1\"},"
            + "{\"id\":12,\"cust_name\":\"便利店\",\"line_id\":[\"4\"],\"is_closed\":\"0\",\"latitude\":\"30.2\",\"longitude\":\"120.2\"}]";

    private RecyclerView shops(ShopListActivity a, int rows) {
        RecyclerView rv = layout(a.rcvShopList);
        assertEquals(rows, rv.getAdapter().getItemCount());
        return rv;
    }

    private String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.shop_name)).getText().toString();
    }

    @Test
    public void visitModeShowsTodaysLineAndOpensTheVisit() {
        answer("base/line/user-line", "[{\"id\":3,\"line_name\":\"东线\",\"is_today\":1},{\"id\":4,\"line_name\":\"西线\",\"is_today\":0}]");
        answer("customer/index/all-customer", SHOPS);
        ShopListActivity a = start(ShopListActivity.class);
        assertEquals("拜访客户", text(a, R.id.toolbar_title));
        assertEquals("东线", a.tvLine.getText().toString());
        assertEquals("3", last("base/line/info").get("line_id"));
        RecyclerView rv = shops(a, 1);
        assertEquals("好又多", name(rv, 0));

        assertShows(a.etSearch);
        a.etSearch.setText("便利");
        idle();
        assertEquals("便利店", name(shops(a, 1), 0));
        click(row(layout(a.rcvShopList), 0));
        Intent visit = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals(12, visit.getIntExtra("shop_id", 0));
    }

    @Test
    public void customerModeOpensTheCustomerDetail() {
        answer("customer/index/all-customer", SHOPS);
        ShopListActivity a = start(ShopListActivity.class, intent(ShopListActivity.class).putExtra("from", 1));
        assertEquals("客户列表（共2家）", a.tvShopNum.getText().toString());
        // as laid out on the screen, the list has the height its controls leave it
        idle();
        assertTrue(a.rcvShopList.getHeight() > 0);
        assertEquals("筛选", shown(a.findViewById(R.id.btn_right_action)));
        click(row(shops(a, 2), 1));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopManagerInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("is_closed", -1));
    }
}
