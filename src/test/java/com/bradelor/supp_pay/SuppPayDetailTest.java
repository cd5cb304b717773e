package com.bradelor.supp_pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.buyer.PayBOAddDialog;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.yucunkuan.DepositTestBase;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One payable bill, opened from a supplier's bill list with the accounts, the bill's total and id. */
public class SuppPayDetailTest extends DepositTestBase {

    @Test
    public void showsPaymentsAndPrintsTheBill() throws Exception {
        replyOk("[{\"id\":\"2\",\"name\":\"银行\"}]");
        replyOk("{\"info\":{\"supp_name\":\"甲供应商\",\"supp_id\":4,\"arrears\":\"650.00\",\"arrears_id\":31},"
                + "\"list\":[{\"money\":\"150.00\",\"create_at\":\"2024-01-02\",\"add_name\":\"张三\"}]}");
        SuppPayDetailActivity a = start(SuppPayDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuppPayDetailActivity.class)
                        .putParcelableArrayListExtra("pay", new ArrayList<>())
                        .putExtra("total", "800.00").putExtra("id", 77));
        assertEquals("cash/subject/account", takeRequest().path);
        Sent detail = takeRequest();
        assertEquals("base/supplier/arrears-detail", detail.path);
        assertEquals("77", detail.get("id"));
        assertEquals(2, a.mAdapter.getData().size());
        assertEquals(1, a.mPayAccountList.size());
        assertEquals(View.VISIBLE, a.bottom.getVisibility());

        click(a.findViewById(R.id.toolbar_right));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrintChoseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("id", 0));
        assertEquals(26, next.getIntExtra("from", 0));
    }

    @Test
    public void payingTheWholeBalanceHidesThePaymentBar() throws Exception {
        replyOk("[{\"id\":\"2\",\"name\":\"银行\"}]");
        replyOk("{\"info\":{\"supp_id\":4,\"arrears\":\"650.00\",\"arrears_id\":31},\"list\":[]}");
        SuppPayDetailActivity a = start(SuppPayDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuppPayDetailActivity.class)
                        .putExtra("total", "800.00").putExtra("id", 77));
        takeRequest();
        takeRequest();
        assertEquals(View.VISIBLE, a.bottom.getVisibility());

        replyOk("null");
        replyOk("{\"info\":{\"supp_id\":4,\"arrears\":\"0.00\",\"arrears_id\":31},\"list\":[]}");
        click(a.btn);
        click(find(a, PayBOAddDialog.class).getView().findViewById(R.id.tv_submit));
        assertEquals("650.00", takeRequest().get("pay_amount"));
        assertEquals("base/supplier/arrears-detail", takeRequest().path);
        assertEquals(View.GONE, a.bottom.getVisibility());
    }
}
