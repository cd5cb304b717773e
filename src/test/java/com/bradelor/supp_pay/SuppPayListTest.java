package com.bradelor.supp_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.yucunkuan.DepositTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One supplier's payable bills, opened from the payables list with the supplier's id and name. */
public class SuppPayListTest extends DepositTestBase {

    @Test
    public void listsBillsAndPrintsOrPaysOnlyPickedOnes() throws Exception {
        replyOk("[{\"id\":\"2\",\"name\":\"银行\"}]");
        replyOk("{\"total\":1,\"info\":{\"supp_contact\":\"老赵\",\"supp_phone\":\"138\"},\"heji\":{\"zong_total_amount\":"
                + "\"800.00\",\"zong_real_amount\":\"150.00\",\"zong_arrears\":\"650.00\"},\"rows\":[{\"id\":31,"
                + "\"bill_code\":\"CG001\",\"final_money\":\"800.00\",\"pay_money\":\"150.00\",\"arrears\":\"650.00\","
                + "\"order_ori_id\":77}]}");
        SuppPayListActivity a = start(SuppPayListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuppPayListActivity.class)
                        .putExtra("suppId", 4).putExtra("suppName", "甲供应商"));
        assertEquals("cash/subject/account", takeRequest().path);
        Sent list = takeRequest();
        assertEquals("base/supplier/arrears-list", list.path);
        assertEquals("4", list.get("supp_id"));
        assertEquals("供应商：甲供应商", text(a, R.id.tv_name));
        assertEquals("应付款合计：650.00", a.tvShould.getText().toString());

        assertShows(a.findViewById(R.id.iv_print));
        click(a.findViewById(R.id.iv_print));
        assertEquals("请选择打印单据", toast());
        assertShows(a.findViewById(R.id.btn));
        click(a.findViewById(R.id.btn));
        assertEquals("请选择付款单据", toast());

        click(a.cbName);
        click(a.findViewById(R.id.iv_print));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrintChoseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("id", 0));
        assertEquals(26, next.getIntExtra("from", 0));
    }

    @Test
    public void aTickedBillStaysTickedWhenTheNextPageLoads() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int id = 1; id <= 20; id++) {
            rows.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"bill_code\":\"CG").append(id).append("\",\"arrears\":\"10.00\"}");
        }
        replyOk("[]");
        replyOk("{\"total\":21,\"heji\":{\"zong_arrears\":\"210.00\"},\"rows\":[" + rows + "]}");
        SuppPayListActivity a = start(SuppPayListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuppPayListActivity.class)
                        .putExtra("suppId", 4).putExtra("suppName", "甲供应商"));
        click(a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_open));

        replyOk("{\"total\":21,\"heji\":{\"zong_arrears\":\"210.00\"},\"rows\":[{\"id\":21,\"bill_code\":\"CG21\",\"arrears\":\"10.00\"}]}");
        // laid out on a phone-sized screen the list reaches its end, where the load-more footer asks for page 2
        row(a.recyclerView, 0);
        idle();
        assertEquals(21, a.mAdapter.getData().size());
        assertTrue(a.mAdapter.getData().get(0).isCheck);
    }
}
