package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;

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
    }

    @Test
    public void failedReplyIsTold() throws Exception {
        routeFail("base/extract/sale-list", 500, "无数据权限");
        start(StaffSaleSummaryActivity.class);
        assertEquals("无数据权限", toast());
    }
}
