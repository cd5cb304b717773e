package com.bradelor.cangku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.cangku.activity.StockChecksDetailActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A depot check's detail, opened from the check list with its order_id; an unverified one can be verified. */
public class StockCheckDetailTest extends SaleTestBase {

    private StockChecksDetailActivity open(int verifyStatus) {
        route("depot/check/detail", "{\"depot_name\":\"总仓\",\"check_name\":\"小李\",\"create_at\":\"2024-05-01\",\"verify_status\":"
                + verifyStatus + ",\"is_auth\":1,\"goods_list\":[{\"goods_id\":1,\"goods_name\":\"可乐\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockChecksDetailActivity.class).putExtra("order_id", 12);
        return start(StockChecksDetailActivity.class, intent);
    }

    @Test
    public void verifiesAnOpenCheck() throws Exception {
        StockChecksDetailActivity a = open(0);
        assertEquals("12", sent("depot/check/detail").get("check_id"));
        assertEquals("总仓", a.tvStockName.getText().toString());
        assertEquals("未审核", a.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, a.flBtn.getVisibility());
        assertShows(a.rcvList);

        route("depot/check/verify", "null");
        click(a.findViewById(R.id.btn));
        assertEquals("12", sent("depot/check/verify").get("check_id"));
        assertEquals("已审核", a.tvStatus.getText().toString());
        assertEquals(View.GONE, a.flBtn.getVisibility());
        assertFalse(a.findViewById(R.id.btn).isShown());
    }

    @Test
    public void refusedVerifyShowsTheMessage() throws Exception {
        StockChecksDetailActivity a = open(0);
        routeFail("depot/check/verify", 500, "无权审核");
        click(a.findViewById(R.id.btn));
        assertEquals("无权审核", toast());
        assertEquals("未审核", a.tvStatus.getText().toString());
    }
}
