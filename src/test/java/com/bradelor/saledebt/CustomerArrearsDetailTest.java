package com.bradelor.saledebt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bradelor.R;
import com.bradelor.saledebt.activity.CustomerArrearsDetailActivity;
import com.bradelor.yucunkuan.DepositTestBase;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Clearing one debt, opened from the debt search with its id and the clearing right. */
public class CustomerArrearsDetailTest extends DepositTestBase {

    private static final String DEBT = "{\"id\":5,\"bill_code\":\"QK001\",\"qian_money\":\"120.00\",\"can_qing\":1,"
            + "\"create_id\":2,\"zero_money\":\"2.00\"}";

    /** Replies reach the screen through the main looper, as in the app: the detail's reply needs the list made. */
    @Before
    public void repliesOnTheMainLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @Test
    public void clearsTheWholeDebtWithTheFirstAccountAndReloads() throws Exception {
        CustomerArrearsDetailActivity a = open(1);
        assertEquals("promote/deposit/pay-type", takeRequest().path);
        assertEquals("cash/arrears/qing-user-list", takeRequest().path);
        Sent detail = takeRequest();
        assertEquals("cash/arrears/order-arrears-detail", detail.path);
        assertEquals("5", detail.get("id"));
        assertEquals("cash/arrears/clear-list", takeRequest().path);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
        assertShows(a.findViewById(R.id.ll_orange));

        assertShows(a.findViewById(R.id.btn));
        click(a.findViewById(R.id.btn));
        View dialog = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerArrearsDialog) dialog = f.getView();
        }
        reply(200, "清欠成功", "null");
        replyOk("{\"id\":5,\"qian_money\":\"0.00\",\"can_qing\":1}");
        replyOk("{\"rows\":[]}");
        assertShows(dialog.findViewById(R.id.tv_confirm));
        click(dialog.findViewById(R.id.tv_confirm));
        Sent clear = takeRequest();
        assertEquals("cash/arrears/clear", clear.path);
        assertEquals("5", clear.get("arrears_id"));
        assertTrue(clear.get("pay_data"), clear.get("pay_data").contains("\"money\":\"120.00\""));
        assertTrue(clear.get("pay_data").contains("\"pay_type\":3"));
        assertEquals("清欠成功", toast());
        assertEquals("cash/arrears/order-arrears-detail", takeRequest().path);
        takeRequest();
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void withoutTheClearingRightTheBarStaysHidden() throws Exception {
        CustomerArrearsDetailActivity a = open(0);
        for (int i = 0; i < 4; i++) takeRequest();
        idle();
        assertShows(a.findViewById(R.id.ll_orange));
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** Opens debt 5 with the pay types, the clearers, the debt and an empty clear list answered. */
    private CustomerArrearsDetailActivity open(int check) {
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        replyOk("[]");
        replyOk(DEBT);
        replyOk("{\"rows\":[]}");
        return start(CustomerArrearsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerArrearsDetailActivity.class)
                        .putExtra("check", check).putExtra("id", 5));
    }
}
