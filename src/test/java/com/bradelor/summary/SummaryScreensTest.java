package com.bradelor.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.summary.activity.CustomerAccountsActivity;
import com.bradelor.summary.activity.MonthStatisticsActivity;
import com.bradelor.summary.activity.PreSaleSumGoodsActivity;
import com.bradelor.summary.activity.ShareGoodsActivity;
import com.bradelor.summary.activity.SummaryPrintActivity;
import com.bradelor.summary.activity.UserMonthStatisticsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The summary screens, each started as its caller starts it. */
public class SummaryScreensTest extends SaleTestBase {

    @Test
    public void summaryPrintPrintsOnlyWhatAQueryReturned() throws Exception {
        routeFail("cash/summary/goods-summary", 500, "no data");
        SummaryPrintActivity a = start(SummaryPrintActivity.class, intent(SummaryPrintActivity.class)
                .putExtra("shop_id", 7).putExtra("shop_name", "Shop A"));
        assertEquals("7", sent("cash/summary/goods-summary").get("cust_id"));
        assertEquals("no data", toast());
        assertEquals("打印", ((TextView) a.findViewById(R.id.print)).getText().toString());
        assertEquals("查询", ((TextView) a.findViewById(R.id.tv_search)).getText().toString());
        assertEquals("返回", ((TextView) a.findViewById(R.id.back)).getText().toString());
        click(a.findViewById(R.id.print));
        assertNull(shadowOf(a).getNextStartedActivity());

        route("cash/summary/goods-summary", "{\"goods_summary\":[{\"goods_type_txt\":\"Drinks\",\"num\":1,\"total\":\"30\","
                + "\"goods_list\":[{\"goods_name\":\"Cola\",\"price_list\":[{\"quantity\":\"10\",\"goods_money\":\"30\"}]}]}]}");
        click(a.findViewById(R.id.tv_search));
        // title, goods, price, subtotal, two totals
        assertEquals(6, a.mAdapter.getData().size());
        click(a.findViewById(R.id.print));
        Intent print = started(a, PrintChoseActivity.class);
        assertEquals(9, print.getIntExtra("from", 0));
        assertEquals(7, print.getIntExtra("shop_id", 0));
    }

    @Test
    public void customerAccountsShowTotalsAndRows() throws Exception {
        routePaged("cash/summary/customer-account", "{\"zong\":{\"deposit\":\"11\",\"goods\":\"22\",\"paid\":\"33\",\"arrears\":\"44\"},"
                + "\"list\":[{\"cust_id\":\"3\",\"cust_name\":\"Shop A\"}]}", "{\"list\":[]}");
        CustomerAccountsActivity a = start(CustomerAccountsActivity.class);
        assertEquals("1", first("cash/summary/customer-account").get("page"));
        assertEquals("44", a.tvDebt.getText().toString());
        assertEquals("Shop A", a.mAdapter.getData().get(0).cust_name);
        // the row shows in the list pulled to refresh; the filters and the debt order show their words
        assertTrue(a.recyclerView.getParent() == a.swipeRefresh && a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("全部区域", ((TextView) a.findViewById(R.id.tv_sale_area)).getHint().toString());
        assertEquals("全部渠道", ((TextView) a.findViewById(R.id.tv_channel)).getHint().toString());
        assertEquals("返回", ((TextView) a.findViewById(R.id.iv_back)).getText().toString());
        assertEquals("刷新", ((TextView) a.findViewById(R.id.tv_refresh)).getText().toString());
        TextView order = a.findViewById(R.id.ll_debt);
        assertEquals("欠款排序", order.getText().toString());
        click(order);
        assertEquals("asc", sent("cash/summary/customer-account").get("order"));
    }

    @Test
    public void monthStatisticsShowTheYearTotals() throws Exception {
        route("base/extract/sale-month-summary", "{\"total\":{\"zong\":\"900\",\"zong_last\":\"800\",\"rate\":\"12%\",\"status\":1},"
                + "\"list\":[{\"month\":1,\"zong\":\"900\",\"zong_last\":\"800\"}]}");
        MonthStatisticsActivity a = start(MonthStatisticsActivity.class);
        assertEquals("900", a.tvTMoney.getText().toString());
        assertEquals("12%", a.tvLv.getText().toString());
        assertEquals(1, a.mAdapter.getData().size());
        TextView query = a.findViewById(R.id.tv_refresh);
        assertEquals("查询", query.getText().toString());
        assertEquals("返回", ((TextView) a.findViewById(R.id.iv_back)).getText().toString());
        click(query);
        assertEquals(2, all("base/extract/sale-month-summary").size());
    }

    @Test
    public void userMonthStatisticsLoadTheFirstYearOffered() throws Exception {
        route("base/extract/sale-month-option", "[\"2026\",\"2025\"]");
        route("base/extract/sale-month-summary-staff", "{\"total\":{\"zong\":\"5\"},\"list\":[{\"staff_name\":\"Li\",\"zong\":\"5\",\"zong_last\":\"4\"}]}");
        UserMonthStatisticsActivity a = start(UserMonthStatisticsActivity.class);
        assertEquals("2026", sent("base/extract/sale-month-summary-staff").get("year"));
        assertEquals("Li", a.mAdapter.getData().get(0).staff_name);
        TextView query = a.findViewById(R.id.query);
        assertEquals("查询", query.getText().toString());
        assertEquals("返回", ((TextView) a.findViewById(R.id.back)).getText().toString());
        click(query);
        assertEquals(2, all("base/extract/sale-month-summary-staff").size());
    }

    @Test
    public void userMonthStatisticsCloseTheLoadingDialogWhenNoPeriodIsOffered() throws Exception {
        route("base/extract/sale-month-option", "[]");
        start(UserMonthStatisticsActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareCardShowsTheGoodsAndItsCode() throws Exception {
        routeFail("base/user/get-goods-code", 500, "no code");
        ShareGoodsActivity a = start(ShareGoodsActivity.class, intent(ShareGoodsActivity.class)
                .putExtra("id", "31").putExtra("name", "Cola").putExtra("content", "2 for 5"));
        assertEquals("31", sent("base/user/get-goods-code").get("goods_id"));
        assertEquals("Cola", a.tvTitle.getText().toString());
        assertEquals("网销商城热卖促销中 2 for 5", a.tvContent.getText().toString());
        // share opens the panel; sharing to a friend takes the poster, then asks for WeChat
        assertTrue(a.hb.getWidth() > 0 && a.hb.getHeight() > 0);
        click(a.tvShare);
        assertEquals(View.VISIBLE, a.bottom.getVisibility());
        TextView friend = a.findViewById(R.id.wx_share_text);
        assertEquals("微信好友", friend.getText().toString());
        assertTrue(friend.getHeight() > 0);
        click(friend);
        assertEquals("请先安装微信", toast());
    }

    @Test
    public void preSaleGoodsOfTheChosenOrders() throws Exception {
        route("sale/order-pre/statistics-goods-summary", "{\"goods_summary\":[{\"goods_name\":\"Cola\"}]}");
        PreSaleSumGoodsActivity g = start(PreSaleSumGoodsActivity.class, intent(PreSaleSumGoodsActivity.class)
                .putExtra("start", "2026-12-01").putExtra("end", "2026-12-15").putExtra("ids", "12"));
        assertEquals("12", sent("sale/order-pre/statistics-goods-summary").get("ids"));
        assertEquals(1, g.mAdapter.getData().size());
        assertEquals("返回", ((TextView) g.findViewById(R.id.back)).getText().toString());
    }
}
