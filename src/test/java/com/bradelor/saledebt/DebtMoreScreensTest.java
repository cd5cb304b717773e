package com.bradelor.saledebt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.saledebt.activity.CustomerArrearsDetailActivity;
import com.bradelor.saledebt.activity.CustomerQKActivity;
import com.bradelor.yucunkuan.DepositTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A shop's debts, opened from the shop manager's page with its id, name and from 100 (look only). */
public class DebtMoreScreensTest extends DepositTestBase {

    @Test
    public void listsTheShopsDebtsAndOpensOneToLookAt() throws Exception {
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        replyOk("{\"total\":1,\"sum\":{\"qian_money\":\"12.50\",\"qing_money\":\"7.50\",\"ori_qian_money\":\"20.00\"},"
                + "\"rows\":[{\"id\":5,\"order_ori_code\":\"XS001\",\"qian_money\":\"12.50\"}]}");
        replyOk("{\"rows\":[]}");
        CustomerQKActivity a = start(CustomerQKActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerQKActivity.class)
                        .putExtra("shop_id", 9).putExtra("shop_name", "王五商店").putExtra("from", 100));
        assertEquals("promote/deposit/pay-type", takeRequest().path);
        Sent list = takeRequest();
        assertEquals("cash/arrears/list", list.path);
        assertEquals("9", list.get("cust_id"));
        assertEquals("1", list.get("page"));
        assertEquals("王五商店", text(a, R.id.tv_shopName));
        assertEquals("12.50", text(a, R.id.tv_endMoney));
        assertEquals(View.GONE, a.btnView.getVisibility());
        assertFalse(a.findViewById(R.id.btn).isShown());

        click(row(a.findViewById(R.id.rcv_order), 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerArrearsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("id", 0));
        assertEquals(0, next.getIntExtra("check", 1));
        assertEquals(100, next.getIntExtra("from", 0));
    }
}
