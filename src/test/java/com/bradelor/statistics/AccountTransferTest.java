package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.AccountTransferActivity;
import com.bradelor.statistics.activity.AccountTransferDetailActivity;
import com.bradelor.statistics.activity.AccountTransferUnCheckActivity;
import com.bradelor.statistics.fragment.AccountTransferDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AccountTransferTest extends SaleTestBase {

    @Test
    public void listShowsTotalsAndOpensDetailAndPending() throws Exception {
        route("cash/subject/list", "{\"total_amount\":\"300.00\",\"total_uncheck\":\"2\","
                + "\"list\":[{\"id\":\"41\",\"title\":\"现金转银行\",\"money\":\"300.00\",\"create_at\":\"2024-05-01\",\"status\":1}]}");
        AccountTransferActivity a = start(AccountTransferActivity.class);

        Sent list = first("cash/subject/list");
        assertEquals("1", list.get("pageNo"));
        assertEquals(a.startTime, list.get("start_time"));
        assertEquals("300.00", a.tvTotalMoney.getText().toString());
        assertEquals("待审核2", a.tvRightTxt.getText().toString());
        assertEquals("41", a.mAdapter.getItem(0).id);
        assertEquals("查询", text(a, R.id.tv_search));
        assertEquals("刷新", text(a, R.id.iv_right));

        click(rowShowing(a.mAdapter.getRecyclerView(), "现金转银行"));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(AccountTransferDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("41", detail.getStringExtra("id"));

        click(a.findViewById(R.id.tv_right_txt));
        Intent pending = shadowOf(a).getNextStartedActivity();
        assertEquals(AccountTransferUnCheckActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals(a.startTime, pending.getStringExtra("start_time"));
        assertEquals(a.endTime, pending.getStringExtra("end_time"));
    }

    @Test
    public void outAccountIsPickedByItsRow() {
        route("cash/subject/balance", "[{\"id\":\"1\",\"name\":\"现金\"},{\"id\":\"2\",\"name\":\"银行\"}]");
        AccountTransferActivity a = start(AccountTransferActivity.class);
        click(a.findViewById(R.id.tv_out));
        View account = rowShowing(a.mAdapterType.getRecyclerView(), "银行");
        assertShows(account);
        click(account);
        assertEquals("2", a.outId);
        assertEquals("银行", a.tvOut.getText().toString());
    }

    @Test
    public void accountLoadWithLoadingClosesItOnTheReply() {
        route("cash/subject/list", "{\"list\":[]}");
        route("cash/subject/balance", "[{\"id\":\"1\",\"name\":\"现金\"}]");
        AccountTransferActivity a = start(AccountTransferActivity.class);
        a.getP().cashSubjectAccount("", true);
        idle();
        assertEquals(2, a.mList.size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newTransferRefusesNoAmountThenSendsBothSides() throws Exception {
        route("cash/subject/balance", "[{\"id\":\"1\",\"name\":\"现金\",\"end_money\":\"500\"},"
                + "{\"id\":\"2\",\"name\":\"银行\",\"end_money\":\"100\"}]");
        AccountTransferActivity a = start(AccountTransferActivity.class);
        assertEquals("添加转账", shown(a.btn));
        click(a.btn);
        AccountTransferDialog d = (AccountTransferDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("现金", d.tvOutAccount.getText().toString());
        assertEquals("2", d.mAdapter.getItem(0).id);
        ImageView add = (ImageView) d.mAdapter.getViewByPosition(0, R.id.iv_add);
        assertTrue(add.getDrawable() != null && add.getWidth() > 0);
        click(add);
        assertEquals(2, d.mAdapter.getData().size());

        click(d.getContentView().findViewById(R.id.tv_sure));
        assertEquals("请输入转账金额", toast());

        d.etMoney.setText("50");
        click(d.getContentView().findViewById(R.id.tv_sure));
        String sides = sent("cash/subject/add-proof").get("child_data");
        assertTrue(sides, sides.contains("\"1\"") && sides.contains("\"2\"") && sides.contains("50"));
    }
}
