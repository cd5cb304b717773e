package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.money.activity.SaleFeesInfoActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One sales fee, opened from the fee list with extra id: shown, and voided after confirming. */
public class SaleFeesInfoTest extends SaleTestBase {
    private static final String SCRAP = "customer/finance/sale-funds-scrap";

    private SaleFeesInfoActivity open() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun", "[{\"fun_id\":43,\"status\":0}]");
        route("customer/finance/sale-funds-detail", "{\"cust_name\":\"好又多\",\"money\":\"60\",\"funds_type_text\":\"陈列费\",\"settle_type\":1,"
                + "\"check_log\":[{\"type_text\":\"创建\",\"user_name\":\"张三\"},{\"type_text\":\"审核\",\"user_name\":\"李四\"}]}");
        return start(SaleFeesInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaleFeesInfoActivity.class).putExtra("id", 5));
    }

    @Test
    public void showsTheFeeAndVoidsItOnlyAfterConfirming() throws Exception {
        SaleFeesInfoActivity a = open();
        assertEquals("5", sent("customer/finance/sale-funds-detail").get("id"));
        assertEquals("好又多", text(a, R.id.tv_shop));
        assertEquals("60", text(a, R.id.tv_money));
        assertShows(rowShowing(a.rcv, "审核"));

        route(SCRAP, "null");
        shown(a.findViewById(R.id.tv_delete));
        click(a.findViewById(R.id.tv_delete));
        assertNull(sent(SCRAP));
        clickInDialog(a, R.id.tv_ok);
        assertEquals("5", sent(SCRAP).get("id"));
        assertEquals("作废成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelledConfirmSendsNothing() throws Exception {
        SaleFeesInfoActivity a = open();
        click(a.findViewById(R.id.tv_delete));
        clickInDialog(a, R.id.tv_cancel);
        assertNull(sent(SCRAP));
        assertFalse(a.isFinishing());
    }
}
