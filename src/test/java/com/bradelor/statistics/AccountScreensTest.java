package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.buyer.activity.BuyerOrderDetailActivity;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.AccountDetailActivity;
import com.bradelor.statistics.activity.AccountListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountScreensTest extends SaleTestBase {

    @Test
    public void movementsWithTotalsAndRowOpensIt() throws Exception {
        route("base/account-finance/subject-detail-list", "{\"total\":1,\"in_money\":\"500\",\"out_money\":\"200\","
                + "\"begin_money\":\"100\",\"end_money\":\"400\",\"rows\":[{\"id\":\"77\",\"money\":\"500\",\"dpd_type\":\"2\",\"type_text\":\"订单收款\"}]}");
        AccountListActivity a = start(AccountListActivity.class);

        Sent s = first("base/account-finance/subject-detail-list");
        assertEquals("1", s.get("page"));
        assertEquals(a.startTime, s.get("start_time"));
        assertEquals("500", a.tvAuditMoney.getText().toString());
        assertEquals("400", a.tvQimo.getText().toString());
        assertEquals("查询", text(a, R.id.tv_search));
        click(a.findViewById(R.id.tv_search));
        assertEquals("1", sent("base/account-finance/subject-detail-list").get("page"));

        View row = rowShowing(a.mAdapter.getRecyclerView(), "订单收款");
        assertShows(row);
        click(row);
        assertEquals("77", started(a, AccountDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void movementShownAndBillNumberOpensItsPurchase() throws Exception {
        route("base/account-finance/subject-detail-view", "{\"id\":77,\"money\":\"500\",\"bill_id\":\"272\",\"bill_type\":1,"
                + "\"account_name\":\"现金\",\"add_name\":\"张三\",\"add_mobile\":\"123\",\"bill_code\":\"编号:22001\"}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class).putExtra("id", "77");
        AccountDetailActivity a = start(AccountDetailActivity.class, i);

        assertEquals("77", sent("base/account-finance/subject-detail-view").get("id"));
        assertEquals("500", a.tvMoney.getText().toString());
        assertEquals("张三 (123)", a.tvRunner.getText().toString());

        click(a.findViewById(R.id.tv_bill_no));
        assertEquals(272, started(a, BuyerOrderDetailActivity.class).getIntExtra("id", 0));
        assertEquals("返回", text(a, R.id.img_back));
        click(a.findViewById(R.id.img_back));
        assertTrue(a.isFinishing());
    }
}
