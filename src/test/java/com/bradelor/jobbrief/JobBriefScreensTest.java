package com.bradelor.jobbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.bradelor.R;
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
        // the lone department opens with its staff row
        assertEquals(2, a.mAdapter.getData().size());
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

        click(a.findViewById(R.id.click_second));
        assertNotNull(sent("user/result/order-type"));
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
    }
}
