package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.StaffSaleSummaryActivity;

import org.junit.Test;

public class StaffSaleSummaryTest extends SaleTestBase {

    @Test
    public void summaryByOrderTimeEndsWithTotalRow() throws Exception {
        route("base/extract/sale-list", "{\"list\":[{\"staff_name\":\"张三\",\"total_amount\":\"120\"}],"
                + "\"total\":{\"total_amount\":\"120\"}}");
        StaffSaleSummaryActivity a = start(StaffSaleSummaryActivity.class);

        Sent s = sent("base/extract/sale-list");
        assertEquals("create_at", s.get("time_type"));
        assertEquals(a.startTime, s.get("start_time"));
        assertEquals(2, a.leftAdapter.getData().size());
        assertEquals("合计：", a.leftAdapter.getData().get(1).staff_name);
        assertEquals("120", a.rightAdapter.getData().get(1).total_amount);
        assertEquals("含预存", text(a, R.id.tv_pre));
        assertTrue(a.ivPre.getDrawable() != null);
        click(a.findViewById(R.id.tv_pre));
        assertEquals("查询", text(a, R.id.tv_search));
        click(a.findViewById(R.id.tv_search));
        assertEquals("1", sent("base/extract/sale-list").get("has_yu"));
    }

    @Test
    public void failedReplyIsTold() throws Exception {
        routeFail("base/extract/sale-list", 500, "无数据权限");
        start(StaffSaleSummaryActivity.class);
        assertEquals("无数据权限", toast());
    }
}
