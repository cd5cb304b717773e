package com.bradelor.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bradelor.R;

import com.bradelor.sale.SaleTestBase;
import com.bradelor.summary.activity.PreSaleSumActivity;
import com.bradelor.summary.activity.PreSaleSumDetailActivity;
import com.bradelor.summary.activity.SummaryQueryActivity;
import com.bradelor.summary.fragment.PreSaleSumFragment;

import org.junit.Test;

/** Summary query and pre-sale summary screens, each started as its caller starts it. */
public class SummaryQueryScreensTest extends SaleTestBase {

    @Test
    public void summaryQueryLoadsTheRangeTheBriefingPassed() throws Exception {
        route("cash/summary/order-summary", "{\"sale_list1\":[{\"id\":\"9\",\"cust_name\":\"Shop A\",\"otype\":\"1\",\"bill_status\":\"1\"}]}");
        SummaryQueryActivity a = start(SummaryQueryActivity.class, intent(SummaryQueryActivity.class)
                .putExtra("start_time", "2026-12-01").putExtra("end_time", "2026-12-15").putExtra("order_type", 2));

        Sent s = sent("cash/summary/order-summary");
        assertEquals("2026-12-01", s.get("start_time"));
        assertEquals("2026-12-15", s.get("end_time"));
        assertEquals("2", s.get("order_type"));
        // time row, title row, the order
        assertEquals(3, a.summaryOrderFragment.mAdapter.getData().size());
    }

    @Test
    public void preSaleSumListsTheSummaryRows() throws Exception {
        route("sale/order-pre/statistics", "{\"rows\":[{\"bill_status\":1,\"bill_status_text\":\"Unpaid\",\"total_amount\":\"50\"}]}");
        PreSaleSumActivity a = start(PreSaleSumActivity.class);
        assertNotNull(sent("sale/order-pre/statistics").get("start_time"));
        PreSaleSumFragment byStatus = (PreSaleSumFragment) a.fragments.get(0);
        assertEquals("Unpaid", byStatus.mAdapter.getData().get(0).bill_status_text);
        // the rows are in the list pulled to refresh; query and the filters show their words
        assertTrue(byStatus.recyclerView.getParent() == byStatus.swipeRefresh);
        assertEquals("查询", ((TextView) byStatus.getView().findViewById(R.id.tv_get)).getText().toString());
        assertEquals("支付状态", byStatus.tvPayStatus.getHint().toString());
        assertEquals("返回", ((TextView) a.findViewById(R.id.back)).getText().toString());
        int asked = all("sale/order-pre/statistics").size();
        click(byStatus.getView().findViewById(R.id.tv_get));
        assertEquals(asked + 1, all("sale/order-pre/statistics").size());
    }

    @Test
    public void preSaleSumDetailLoadsTheStaffMembersOrders() throws Exception {
        route("sale/order-pre/statistics-by-staff-order", "{\"rows\":[{\"id\":\"12\"}]}");
        PreSaleSumDetailActivity d = start(PreSaleSumDetailActivity.class, intent(PreSaleSumDetailActivity.class)
                .putExtra("start", "2026-12-01").putExtra("end", "2026-12-15").putExtra("user_id", 4).putExtra("type", 2));
        assertEquals("4", sent("sale/order-pre/statistics-by-staff-order").get("user_id"));
        assertEquals(1, d.mAdapter.getData().size());
        assertEquals("返回", ((TextView) d.findViewById(R.id.back)).getText().toString());
    }
}
