package com.bradelor.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;
import com.bradelor.warning.activity.RunOffWarningActivity;

import org.junit.Test;

/** Lost customers, opened from the warning hub with no extras: all lines, then one line, open a customer. */
public class RunOffWarningTest extends SaleTestBase {
    private static final String LIST = "customer/warning/loss-list";

    private View row(RunOffWarningActivity a) {
        RecyclerView rcv = a.recyclerView;
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(0);
    }

    @Test
    public void listsLostCustomersByLineAndOpensOne() throws Exception {
        route("customer/channel/user-line", "[{\"id\":5,\"line_name\":\"东线\"}]");
        route(LIST, "{\"total\":\"1\",\"data\":[{\"id\":\"31\",\"cust_name\":\"好又多\",\"boss\":\"王\",\"last_order_time\":\"2024-01-01\",\"user_name\":\"李四\"}]}");
        RunOffWarningActivity a = start(RunOffWarningActivity.class);
        assertNull(first(LIST).get("line_id"));
        assertEquals("好又多", ((TextView) row(a).findViewById(R.id.tv_shop_name)).getText().toString());

        shown(a.findViewById(R.id.tv_sel_way));
        click(a.findViewById(R.id.tv_sel_way));
        a.mPopWindow.mListView.performItemClick(null, 1, 0);
        idle();
        assertEquals("东线", text(a, R.id.tv_sel_way));
        assertEquals("5", sent(LIST).get("line_id"));

        shown(row(a).findViewById(R.id.ll_item));
        click(row(a).findViewById(R.id.ll_item));
        Intent shop = started(a, ShopManagerInfoActivity.class);
        assertEquals(31, shop.getIntExtra("shop_id", 0));
    }
}
