package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.yucunkuan.activity.PreDepositSkActivity;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Collecting a payment on a pre-deposit, opened from the deposit's detail with its bean. */
public class PreDepositSkTest extends DepositTestBase {

    private PreDepositSkActivity open() throws Exception {
        PreDepositOrderDetailBean bean = new PreDepositOrderDetailBean();
        bean.order_id = 7;
        bean.bill_code = "YCK001";
        bean.cust_name = "张三超市";
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        PreDepositSkActivity a = start(PreDepositSkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositSkActivity.class).putExtra("bean", bean));
        assertEquals("promote/deposit/pay-type", takeRequest().path);
        return a;
    }

    @Test
    public void collectsTheTypedAmountWithTheFirstPayType() throws Exception {
        PreDepositSkActivity a = open();
        assertEquals("YCK001", text(a, R.id.tv_dh));
        assertEquals("张三超市", text(a, R.id.tv_kh));
        assertEquals("现金", text(a, R.id.tv_skfs));

        assertShows(a.findViewById(R.id.et_sk));
        ((EditText) a.findViewById(R.id.et_sk)).setText("100");
        assertShows(a.findViewById(R.id.et_bz));
        ((EditText) a.findViewById(R.id.et_bz)).setText("首付");
        replyOk("null");
        assertShows(a.findViewById(R.id.sub_btn));
        click(a.findViewById(R.id.sub_btn));

        Sent sent = takeRequest();
        assertEquals("promote/deposit/make-money", sent.path);
        assertEquals("7", sent.get("order_id"));
        assertEquals("首付", sent.get("note"));
        assertTrue(sent.get("pay_data"), sent.get("pay_data").contains("\"money\":\"100\""));
        assertTrue(sent.get("pay_data").contains("\"pay_type\":3"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void noAmountIsRefusedAndAFailedReplyKeepsTheScreen() throws Exception {
        PreDepositSkActivity a = open();
        click(a.findViewById(R.id.sub_btn));
        assertEquals("请填写收款金额", toast());
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));

        assertShows(a.findViewById(R.id.et_sk));
        ((EditText) a.findViewById(R.id.et_sk)).setText("50");
        reply(500, "单据已停止", "null");
        click(a.findViewById(R.id.sub_btn));
        assertEquals("promote/deposit/make-money", takeRequest().path);
        assertEquals("单据已停止", toast());
        assertFalse(a.isFinishing());
    }
}
