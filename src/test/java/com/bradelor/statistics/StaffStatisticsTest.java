package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.DaySaleStatisticsActivity;
import com.bradelor.statistics.activity.ShopRankActivity;
import com.bradelor.statistics.activity.StaffSaleStatisticsActivity;

import org.junit.Test;

public class StaffStatisticsTest extends SaleTestBase {

    @Test
    public void daySalesByOrderTimeThenSortFlipsTheOrder() throws Exception {
        route("base/extract/sale-day-summary", "[{\"user_id\":\"4\",\"user_name\":\"张三\",\"sale_money\":\"100\"}]");
        DaySaleStatisticsActivity a = start(DaySaleStatisticsActivity.class);

        Sent s = sent("base/extract/sale-day-summary");
        assertEquals("create_at", s.get("time_type"));
        assertEquals("desc", s.get("order"));
        assertEquals(a.startTime, s.get("start_time"));
        assertEquals("张三", a.leftAdapter.getItem(0).user_name);
        assertEquals("100", a.rightAdapter.getItem(0).sale_money);

        assertEquals("排序", text(a, R.id.iv_add));
        click(a.findViewById(R.id.iv_add));
        assertEquals("asc", sent("base/extract/sale-day-summary").get("order"));
    }

    @Test
    public void goodsSoldTodayListedWithTotal() throws Exception {
        route("sale/statistics/bill-order", "{\"goods_total_money\":\"250\",\"str_unit_type\":\"5箱\","
                + "\"rows\":[{\"goods_id\":1,\"goods_name\":\"可乐\",\"quantity\":\"5\",\"goods_money\":\"250\"}]}");
        StaffSaleStatisticsActivity a = start(StaffSaleStatisticsActivity.class);

        Sent s = first("sale/statistics/bill-order");
        assertEquals("1", s.get("page"));
        assertEquals(a.startTime, s.get("start_time"));
        assertEquals(a.startTime, s.get("end_time"));
        assertEquals("可乐", a.adapter.getItem(0).goods_name);
        assertEquals("250", a.tvAllMoney.getText().toString());
        assertEquals("金额", text(a, R.id.ll_sort_money));
        click(a.findViewById(R.id.ll_sort_money));
        assertEquals("goods_money", sent("sale/statistics/bill-order").get("sort"));
    }

    @Test
    public void customerRankBySalesThenTappedColumnSortsByIt() throws Exception {
        route("customer/rand/top", "{\"total_sale_amount\":\"800\",\"total_investment_amount\":\"50\","
                + "\"total_gross_profit_amount\":\"120\",\"rows\":[{\"id\":\"3\",\"cust_name\":\"好又多\",\"sale_amount\":\"800\"}]}");
        ShopRankActivity a = start(ShopRankActivity.class);

        Sent s = first("customer/rand/top");
        assertEquals("sale_amount", s.get("sort"));
        assertEquals("desc", s.get("order"));
        assertEquals(a.startTime, s.get("start_time"));
        assertEquals("800", a.tvTotalSale.getText().toString());
        assertEquals("好又多", a.mAdapter.getItem(0).cust_name);
        assertTrue(a.rcvList.findViewHolderForAdapterPosition(0).itemView.getHeight() > 0);
        assertTrue(a.findViewById(R.id.ll_sortMoney).getWidth() > 0);

        click(a.findViewById(R.id.ll_sortMoney));
        assertEquals("gross_profit_amount", sent("customer/rand/top").get("sort"));
        click(a.findViewById(R.id.ll_sortMoney));
        assertEquals("asc", sent("customer/rand/top").get("order"));
    }

    @Test
    public void failedDaySalesAreTold() throws Exception {
        routeFail("base/extract/sale-day-summary", 500, "统计出错");
        start(DaySaleStatisticsActivity.class);
        assertEquals("统计出错", toast());
    }
}
