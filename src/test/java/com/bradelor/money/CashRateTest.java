package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradelor.R;
import com.bradelor.money.activity.CashRateActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

import java.util.Calendar;

/** Profit by subject, opened from the menu with no extras: this month first, then a chosen year and month. */
public class CashRateTest extends SaleTestBase {
    private static final String RATE = "cash/subject/rate";

    @Test
    public void showsThisMonthThenTheChosenMonth() throws Exception {
        route("cash/subject/year", "[{\"id\":\"2023\",\"name\":\"2023年\"}]");
        route("cash/subject/month", "[{\"id\":\"3\",\"name\":\"3月\"}]");
        route(RATE, "{\"rate\":\"1200\",\"add\":[{\"name\":\"销售收入\",\"money\":\"2000\"}],\"less\":[{\"name\":\"油费\",\"money\":\"800\"}]}");
        CashRateActivity a = start(CashRateActivity.class);
        Calendar now = Calendar.getInstance();
        Sent first = first(RATE);
        assertEquals(now.get(Calendar.YEAR) + "", first.get("year"));
        assertEquals(String.format("%02d", now.get(Calendar.MONTH) + 1), first.get("moth"));
        assertEquals("利润（收入-支出）= 1200", text(a, R.id.tvProfit));
        assertEquals(4, a.mAdapter.getData().size());

        click(a.findViewById(R.id.tvYear));
        a.mPopWindow.mListView.performItemClick(null, 0, 0);
        idle();
        assertEquals("2023", sent("cash/subject/month").get("year"));
        click(a.findViewById(R.id.tvMonth));
        a.mPopWindow.mListView.performItemClick(null, 0, 0);
        idle();
        assertEquals("3月", text(a, R.id.tvMonth));
        shown(a.findViewById(R.id.tvSearch));
        click(a.findViewById(R.id.tvSearch));
        assertEquals("2023", sent(RATE).get("year"));
        assertEquals("03", sent(RATE).get("moth"));
    }
}
