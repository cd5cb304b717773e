package com.bradelor.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.saledebt.activity.CustomerDebtSCustActivity;
import com.bradelor.warning.activity.TickWarningActivity;

import org.junit.Test;

/** Overdue credit, opened from the warning hub with no extras: all staff, search by shop, open the customer's debts. */
public class TickWarningTest extends SaleTestBase {
    private static final String LIST = "customer/warning/owed-list";

    private View row(TickWarningActivity a) {
        RecyclerView rcv = a.findViewById(R.id.recyclerView);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(0);
    }

    @Test
    public void listsOverdueCustomersSearchesAndOpensOne() throws Exception {
        route(LIST, "{\"total\":\"1\",\"user_list\":[{\"id\":\"3\",\"user_name\":\"王五\"}],\"data\":"
                + "[{\"id\":\"21\",\"cust_name\":\"好又多\",\"boss\":\"王\",\"owed_qian_money\":\"300\",\"owed_create_at\":\"2024-01-01\",\"owed_day\":\"90天\"}]}");
        TickWarningActivity a = start(TickWarningActivity.class);
        Sent first = first(LIST);
        assertEquals("1", first.get("page"));
        assertNull(first.get("staff_id"));
        assertEquals("300", ((TextView) row(a).findViewById(R.id.tv_visit_un)).getText().toString());
        assertEquals("全部", a.mLineList.get(0).user_name);
        assertEquals("王五", a.mLineList.get(1).user_name);

        ((EditText) a.findViewById(R.id.et_shop_name)).setText(" 好又多 ");
        shown(a.findViewById(R.id.iv_search));
        click(a.findViewById(R.id.iv_search));
        assertEquals("好又多", sent(LIST).get("keyword"));

        click(row(a).findViewById(R.id.ll_item));
        Intent debts = started(a, CustomerDebtSCustActivity.class);
        assertEquals(21, debts.getIntExtra("id", 0));
    }

    @Test
    public void failedListShowsServerMessage() {
        routeFail(LIST, 500, "查询失败");
        start(TickWarningActivity.class);
        assertEquals("查询失败", toast());
    }
}
