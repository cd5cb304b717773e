package com.bradelor.jobbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.jobbrief.activity.JobBriefActivity;
import com.bradelor.jobbrief.activity.JobDetailActivity;
import com.bradelor.jobbrief.activity.VisitInfoActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Work-brief screens, each opened as its caller opens it. */
public class JobBriefScreensTest extends SaleTestBase {

    @Test
    public void briefShowsTodaysTotalsPerDepartment() throws Exception {
        route("user/result/user-work", "{\"sum\":{\"visit_count\":\"7\"},\"rows\":[{\"depart_name\":\"Sales\","
                + "\"list\":[{\"user_id\":\"4\",\"user_name\":\"Li\"}]}]}");
        JobBriefActivity a = start(JobBriefActivity.class);
        Sent s = sent("user/result/user-work");
        assertEquals(s.get("start_time"), s.get("end_time"));
        assertEquals("7家", a.tvVisitNum.getText().toString());
        // the lone department opens with its staff row, laid out under the totals
        assertEquals(2, a.mAdapter.getData().size());
        assertNotNull(a.rcvContent.findViewHolderForAdapterPosition(0));
        // the period tabs say which period they load
        assertEquals("今日", a.tvToday.getText().toString());
        assertEquals("本月", a.tvMonth.getText().toString());
        assertEquals("昨日", a.tvYesterday.getText().toString());
        click(a.tvYesterday);
        Sent y = sent("user/result/user-work");
        assertEquals(y.get("start_time"), y.get("end_time"));
        assertNotEquals(s.get("start_time"), y.get("start_time"));
    }

    @Test
    public void theMonthTabOpensTheDetailOnTheMonthsRange() throws Exception {
        route("user/result/user-work", "{\"sum\":{\"visit_count\":\"7\"},\"rows\":[{\"depart_name\":\"Sales\","
                + "\"list\":[{\"user_id\":\"4\",\"user_name\":\"Li\"}]}]}");
        JobBriefActivity a = start(JobBriefActivity.class);
        click(a.tvMonth);
        a.rcvContent.measure(0, 0);
        a.rcvContent.layout(0, 0, 1080, 1920);
        click(a.rcvContent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llsRoot));
        Intent detail = started(a, JobDetailActivity.class);
        assertEquals(Kits.Date.getYmd(Kits.Date.getFirstOfMonth(System.currentTimeMillis())), detail.getStringExtra("start"));
        // the filter dates the detail starts from are the month's too, not today's
        assertEquals(Kits.Date.getFirstOfMonth(System.currentTimeMillis()), (long) detail.getDoubleExtra("st", 0));
    }

    @Test
    public void detailLoadsTheStaffMembersTabsAndOpensTheFilter() throws Exception {
        route("user/result/user-work-visit-new", "{\"total\":0,\"rows\":[]}");
        JobDetailActivity a = start(JobDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class)
                .putExtra("id", "4").putExtra("start", "2026-12-01").putExtra("end", "2026-12-15")
                .putExtra("st", 1.7e12).putExtra("et", 1.7e12).putExtra("index", 2));
        assertEquals("4", sent("user/result/user-work-visit-new").get("staff_id"));
        assertEquals("2026-12-01", sent("user/result/user-work-order").get("start_time"));
        assertEquals(2, a.viewPager.getCurrentItem());
        // the order tab's totals fold under their arrow; its list is the one pulled to refresh
        assertTrue(a.mOrder.recyclerView.getParent() == a.mOrder.swipeRefresh);
        assertNotNull(a.mOrder.ivDetailBtn.getDrawable());
        click(a.mOrder.ivDetailBtn);
        assertEquals(android.view.View.GONE, a.mOrder.rlHead.getVisibility());

        click(a.findViewById(R.id.click_second));
        assertNotNull(sent("user/result/order-type"));
        // the filter's buttons say cancel and confirm; confirming searches the tab again
        android.view.View filter = a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1).getView();
        // the panel whose background the type chooser swaps is the filter itself
        shown(filter);
        assertEquals(R.id.rl_root_view, filter.getId());
        assertEquals("取消", ((TextView) filter.findViewById(R.id.tv_cancel)).getText().toString());
        TextView submit = filter.findViewById(R.id.tv_submit);
        assertEquals("确定", submit.getText().toString());
        int asked = all("user/result/user-work-order").size();
        click(submit);
        assertEquals(asked + 1, all("user/result/user-work-order").size());
    }

    @Test
    public void newShopsVisitsAreTitledAndListed() throws Exception {
        route("user/result/user-sale-visit-new", "{\"total\":1,\"sum\":{\"visit_count\":\"1\"},"
                + "\"rows\":[{\"create_at_format\":\"12-01\",\"list\":[{\"cust_name\":\"Shop A\"}]}]}");
        VisitInfoActivity a = start(VisitInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VisitInfoActivity.class)
                .putExtra("start_time", "2026-12-01").putExtra("end_time", "2026-12-15").putExtra("type", 12));
        assertEquals("12", sent("user/result/user-sale-visit-new").get("type"));
        assertEquals("建店明细", a.toolbar_title.getText().toString());
        assertNotEquals(0, a.mAdapter.getData().size());
        assertTrue(a.recyclerView.getParent() == a.swipeRefresh && a.recyclerView.findViewHolderForAdapterPosition(0) != null);
    }
}
