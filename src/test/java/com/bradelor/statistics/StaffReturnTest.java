package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.StaffReturnStatisticsActivity;
import com.bradelor.statistics.activity.StaffReturnStatisticsDetaiActivity;

import org.junit.Test;

import java.util.Date;

public class StaffReturnTest extends SaleTestBase {

    @Test
    public void thisMonthsReturnsListedSortFlipsAndRowOpensDetail() throws Exception {
        route("sale/statistics/back-order", "[{\"user_id\":\"4\",\"user_name\":\"张三\",\"count\":\"2\",\"money\":\"20\"}]");
        StaffReturnStatisticsActivity a = start(StaffReturnStatisticsActivity.class);
        StaffReturnStatisticsFragment f = (StaffReturnStatisticsFragment) a.fragments.get(11);
        String month = Kits.Date.getYm(new Date());

        boolean asked = false;
        for (Sent s : all("sale/statistics/back-order")) asked |= month.equals(s.get("month")) && "desc".equals(s.get("order"));
        assertTrue(asked);
        assertEquals("张三", f.adapter.getItem(0).user_name);

        assertEquals("查询", ((TextView) f.getView().findViewById(R.id.tv_search)).getText().toString());
        assertTrue(f.ivSort.getDrawable() != null);
        click(f.ivSort);
        assertEquals("asc", sent("sale/statistics/back-order").get("order"));

        f.adapter.getOnItemClickListener().onItemClick(f.adapter, f.rcvList, 0);
        assertEquals("4", started(a, StaffReturnStatisticsDetaiActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void failedFirstPageIsTold() throws Exception {
        routeFail("sale/statistics/back-order", 500, "退货统计出错");
        StaffReturnStatisticsActivity a = start(StaffReturnStatisticsActivity.class);
        assertEquals("退货统计出错", toast());
        assertTrue(((StaffReturnStatisticsFragment) a.fragments.get(11)).adapter.getData().isEmpty());
    }
}
