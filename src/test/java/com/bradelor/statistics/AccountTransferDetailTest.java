package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.AccountTransferDetailActivity;
import com.bradelor.statistics.activity.AccountTransferUnCheckActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTransferDetailTest extends SaleTestBase {

    private static final String PENDING = "{\"id\":\"41\",\"code_name\":\"转账单\",\"code_no\":\"ZZ01\",\"money\":\"300.00\","
            + "\"add_name\":\"张三\",\"create_at\":\"2024-05-01\",\"status\":1,"
            + "\"child_data\":[{\"id\":\"1\",\"subject_id\":\"7\",\"subject_money\":\"300.00\",\"note\":\"\"}]}";

    private AccountTransferDetailActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountTransferDetailActivity.class).putExtra("id", "41");
        return start(AccountTransferDetailActivity.class, i);
    }

    @Test
    public void pendingTransferShownAndReviewed() throws Exception {
        route("cash/subject/info", PENDING);
        AccountTransferDetailActivity a = open();

        assertEquals("41", sent("cash/subject/info").get("id"));
        assertEquals("300.00", a.tvMoney.getText().toString());
        assertEquals("待审核", a.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, a.llBottom.getVisibility());
        assertEquals(1, a.mAdapter.getData().size());

        click(a.findViewById(R.id.tv_check));
        Sent check = sent("cash/subject/check");
        assertEquals("41", check.get("id"));
        assertTrue(check.get("child_data").contains("\"subject_id\":\"7\""));
        assertEquals("审核成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void voidAsksFirstThenScraps() throws Exception {
        route("cash/subject/info", PENDING);
        AccountTransferDetailActivity a = open();

        click(a.findViewById(R.id.tv_delete));
        clickInDialog(a, R.id.tv_ok);
        assertEquals("41", sent("cash/subject/scrap").get("id"));
        assertEquals("作废成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pendingListAsksOnlyForUnreviewed() throws Exception {
        route("cash/subject/list", "{\"total_amount\":\"0\",\"total_uncheck\":\"0\",\"list\":[]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountTransferUnCheckActivity.class)
                .putExtra("start_time", "2024-05-01").putExtra("end_time", "2024-05-31")
                .putExtra("user_id", "").putExtra("out_id", "7").putExtra("in_id", "");
        start(AccountTransferUnCheckActivity.class, i);

        Sent s = sent("cash/subject/list");
        assertEquals("1", s.get("status"));
        assertEquals("7", s.get("subject_id1"));
        assertEquals("2024-05-01", s.get("start_time"));
    }
}
