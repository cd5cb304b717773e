package com.bradelor.profit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.profit.bean.ProfitCustBean;
import com.bradelor.profit.ui.ProfitSumActivity;
import com.bradelor.profit.ui.ProfitSumDetailActivity;
import com.bradelor.profit.ui.ProfitSumFragment;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProfitSumTest extends SaleTestBase {

    @Test
    public void staffProfitOfThisMonthWithTotalsOpensStaffBills() throws Exception {
        route("user/result/profit-list", "{\"list\":[{\"id\":\"4\",\"user_name\":\"张三\",\"gross_profit_amount\":\"30\",\"rate\":\"30%\"}],"
                + "\"heji\":{\"pre_gross_profit_amount\":\"10\",\"sale_gross_profit_amount\":\"20\",\"gross_profit_amount\":\"30\",\"rate\":\"30%\"}}");
        ProfitSumActivity a = start(ProfitSumActivity.class);
        ProfitSumFragment staff = a.fragments.get(0);

        Sent s = sent("user/result/profit-list");
        assertEquals("0", s.get("day"));
        assertEquals(a.startTime, s.get("start_time"));
        assertEquals(a.endTime, s.get("end_time"));
        assertEquals("30", staff.tvProfit.getText().toString());
        assertEquals("10", staff.tvPreProfit.getText().toString());

        staff.mAdapter.getOnItemClickListener().onItemClick(staff.mAdapter, staff.rcv, 0);
        Intent next = started(a, ProfitSumDetailActivity.class);
        assertEquals("4", next.getStringExtra("id"));
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(a.startTime, next.getStringExtra("start_time"));
    }

    @Test
    public void staffBillsAskedByStaffAndRange() throws Exception {
        route("user/result/profit-detail", "{\"info\":{\"staff_name\":\"张三\"},\"list\":[{\"cust_name\":\"好又多\",\"gross_profit_amount\":\"30\"}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProfitSumDetailActivity.class)
                .putExtra("from", 0).putExtra("type", 1).putExtra("id", "4")
                .putExtra("start_time", "2024-05-01").putExtra("end_time", "2024-05-31").putExtra("staff_name", "张三");
        ProfitSumDetailActivity a = start(ProfitSumDetailActivity.class, i);

        Sent s = first("user/result/profit-detail");
        assertEquals("4", s.get("staff_id"));
        assertEquals("2024-05-01", s.get("start_time"));
        assertEquals("1", s.get("page"));
        assertEquals("好又多", ((ProfitCustBean.ListBean) a.userAdapter.getData().get(0)).cust_name);
    }

    @Test
    public void staffBillsShowOneCustomerUnderAnother() {
        routePaged("user/result/profit-detail", "{\"list\":[{\"no\":1,\"cust_name\":\"好又多\"},{\"no\":2,\"cust_name\":\"便利店\"}]}", "{\"list\":[]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProfitSumDetailActivity.class)
                .putExtra("type", 1).putExtra("id", "4").putExtra("start_time", "2024-05-01").putExtra("end_time", "2024-05-31");
        ProfitSumDetailActivity a = start(ProfitSumDetailActivity.class, i);
        // the second customer's head shows on the first screen, under the first
        assertEquals("2.便利店", shown(a.rcv.getLayoutManager().findViewByPosition(1).findViewById(R.id.txt)));
    }

    @Test
    public void customerBillsShowOneUnderAnother() {
        route("user/result/profit-detail-by-cust", "{\"list\":[{\"id\":\"1\",\"bill_code\":\"XS01\"},{\"id\":\"2\",\"bill_code\":\"XS02\"}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProfitSumDetailActivity.class)
                .putExtra("type", 2).putExtra("id", "7").putExtra("start_time", "2024-05-01").putExtra("end_time", "2024-05-31");
        ProfitSumDetailActivity a = start(ProfitSumDetailActivity.class, i);
        // both bills show on the first screen, the second under the first
        assertEquals("XS02", shown(a.rcv.getLayoutManager().findViewByPosition(1).findViewById(R.id.txtbar)));
    }
}
