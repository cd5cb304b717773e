package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.content.Intent;

import com.bradelor.R;
import com.bradelor.yucunkuan.activity.PreDepositReMoneyActivity;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Refunding a pre-deposit, opened from the deposit's detail with its bean. */
public class PreDepositReMoneyTest extends DepositTestBase {

    @Test
    public void refundsTheOrderAndAFailedReplyKeepsTheScreen() throws Exception {
        PreDepositOrderDetailBean bean = new PreDepositOrderDetailBean();
        bean.order_id = 7;
        bean.name = "春节预存";
        bean.total_amount = "1000.00";
        bean.left_amount = "400.00";
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        PreDepositReMoneyActivity a = start(PreDepositReMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositReMoneyActivity.class).putExtra("bean", bean));
        assertEquals("promote/deposit/pay-type", takeRequest().path);
        assertEquals("春节预存", text(a, R.id.tv_action));
        assertEquals("1000.00", text(a, R.id.tv_qdje));
        assertEquals("400.00", text(a, R.id.tv_kyje));

        reply(500, "单据已停止", "null");
        click(a.findViewById(R.id.sub_btn));
        assertEquals("单据已停止", toast());
        assertFalse(a.isFinishing());
        takeRequest();

        // the refund goes with the amount typed and the method chosen, as a payment is collected
        assertShows(a.findViewById(R.id.tv_tk_fs));
        assertShows(a.findViewById(R.id.et_tkje));
        ((EditText) a.findViewById(R.id.et_tkje)).setText("150");
        reply(200, "退款成功", "null");
        assertShows(a.findViewById(R.id.sub_btn));
        click(a.findViewById(R.id.sub_btn));
        Sent sent = takeRequest();
        assertEquals("promote/deposit/ruin-money", sent.path);
        assertEquals("7", sent.get("order_id"));
        assertEquals("[{\"pay_type\":3,\"pay_name\":\"现金\",\"money\":\"150\"}]", sent.get("pay_data"));
        assertEquals("退款成功", toast());
        assertTrue(a.isFinishing());
    }
}
