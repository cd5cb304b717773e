package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bradelor.yucunkuan.activity.PreDepositReGoodsActivity;
import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yucunkuan.activity.PreDepositSkActivity;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One pre-deposit, opened from the waiting list (tag 4, may review) or the full list (tag 5). */
public class PreDepositDetailTest extends DepositTestBase {
    private static final String ORDER = "{\"order_id\":9,\"bill_code\":\"YCK009\",\"cust_name\":\"张三超市\","
            + "\"cust_id\":21,\"total_amount\":\"500.00\",\"status\":0,\"gift_status\":\"0\",\"exceed_status\":\"1\",\"price_status\":\"0\"}";

    private PreDepositDetailActivity open(int tag, int check, int custId) throws Exception {
        replyOk(ORDER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreDepositDetailActivity.class)
                .putExtra("tag", tag).putExtra("id", 9).putExtra("check", check).putExtra("cust_id", custId);
        PreDepositDetailActivity a = start(PreDepositDetailActivity.class, intent);
        Sent detail = takeRequest();
        assertEquals("promote/deposit/order-detail", detail.path);
        assertEquals("9", detail.get("order_id"));
        return a;
    }

    @Test
    public void reviewingAWaitingOrderSendsItsLimitsAndCloses() throws Exception {
        PreDepositDetailActivity a = open(4, 1, -1);
        assertEquals(View.VISIBLE, a.btnCheck.getVisibility());
        assertEquals(View.GONE, a.bottomView.getVisibility());
        replyOk("null");
        click(a.btnCheck);
        Sent check = takeRequest();
        assertEquals("promote/deposit/check", check.path);
        assertEquals("9", check.get("order_id"));
        assertEquals("0", check.get("price_status"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void anOrderInForceTakesPaymentsWithItsBean() throws Exception {
        PreDepositDetailActivity a = open(5, 0, -1);
        assertEquals(View.GONE, a.btnView.getVisibility());
        assertEquals(View.VISIBLE, a.bottomView.getVisibility());
        click(a.findViewById(R.id.tvSk));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreDepositSkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YCK009", ((PreDepositOrderDetailBean) next.getParcelableExtra("bean")).bill_code);
        assertFalse(a.isFinishing());

        // opened from a list that knows no customer (cust_id -1): the return goes for the deposit's own
        click(a.findViewById(R.id.tvReturnGoods));
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreDepositReGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("id", 0));
    }

    @Test
    public void returnedGoodsGoForTheOpenersCustomer() throws Exception {
        PreDepositDetailActivity a = open(5, 0, 33);
        assertShows(a.findViewById(R.id.tvReturnGoods));
        click(a.findViewById(R.id.tvReturnGoods));
        assertEquals(33, shadowOf(a).getNextStartedActivity().getIntExtra("id", 0));
    }
}
