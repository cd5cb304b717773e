package com.bradelor.saledebt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.bradelor.R;
import com.bradelor.saledebt.activity.CustomerArrearsActivity;
import com.bradelor.yucunkuan.DepositTestBase;

import org.junit.Test;

/** Debt search, opened from the function menu with no extras. */
public class CustomerArrearsTest extends DepositTestBase {

    @Test
    public void batchClearingNeedsAPickedDebtAndSkipsSettledOnes() throws Exception {
        replyOk("{\"total\":\"2\",\"rows\":[{\"id\":1,\"order_ori_code\":\"XS001\",\"qian_money\":\"12.50\"},"
                + "{\"id\":2,\"order_ori_code\":\"XS002\",\"qian_money\":\"0\"}]}");
        replyOk("[{\"user_id\":8,\"user_name\":\"王五\"}]");
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        CustomerArrearsActivity a = start(CustomerArrearsActivity.class);
        Sent list = takeRequest();
        assertEquals("cash/arrears/list", list.path);
        assertEquals("1", list.get("is_display_clear"));
        assertEquals("1", list.get("page"));
        assertEquals("cash/arrears/user-list", takeRequest().path);
        assertEquals("promote/deposit/pay-type", takeRequest().path);

        click(a.findViewById(R.id.btn));
        assertEquals("请选择清欠单据", toast());

        // a debt is picked by tapping its check area; the one open debt picked, select-all follows
        View pick = row(a.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout_check);
        assertShows(pick);
        click(pick);
        assertTrue(((CheckBox) row(a.findViewById(R.id.recyclerView), 0).findViewById(R.id.cb_check)).isChecked());
        CheckBox all = a.findViewById(R.id.checkAll);
        assertTrue(all.isChecked());

        click(all); // select-all clears the pick, then picks every open debt
        click(all);
        assertTrue(all.isChecked());
        Thread.sleep(600); // the button takes one click in 500 ms
        click(a.findViewById(R.id.btn));
        CustomerArrearsDialog dialog = (CustomerArrearsDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerArrearsDialog).findFirst().get();
        assertEquals("12.50", dialog.mQkMoney);
    }

    @Test
    public void selectAllLeavesASettledDebtUnpickedAfterARefresh() throws Exception {
        String rows = "{\"total\":\"2\",\"rows\":[{\"id\":1,\"qian_money\":\"12.50\"},"
                + "{\"id\":2,\"qian_money\":\"0\"}]}";
        replyOk(rows);
        replyOk("[{\"user_id\":8,\"user_name\":\"王五\"}]");
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        CustomerArrearsActivity a = start(CustomerArrearsActivity.class);
        click(a.findViewById(R.id.checkAll));
        replyOk(rows);
        click(a.findViewById(R.id.tv_search));
        assertFalse(((CheckBox) row(a.findViewById(R.id.recyclerView), 1).findViewById(R.id.cb_check)).isChecked());
    }
}
