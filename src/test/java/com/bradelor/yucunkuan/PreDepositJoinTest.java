package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.yucunkuan.activity.PreDepositJoinActivity;
import com.bradelor.yucunkuan.fragment.PreDepositJoinFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Joining a pre-deposit campaign, opened from a customer's campaign list (id, auth, custId). */
public class PreDepositJoinTest extends DepositTestBase {

    @Test
    public void joinsWithThePlanAmountPaidByTheFirstPayType() throws Exception {
        replyOk("{\"id\":\"6\",\"name\":\"春季预存\",\"gift_condition\":\"1\",\"gift_status\":\"0\",\"exceed_status\":\"0\",\"price_status\":\"1\","
                + "\"detail_list\":[{\"id\":\"2\",\"name\":\"存一千\",\"total_amount\":\"1000\",\"gift_amount\":\"50\","
                + "\"give_list\":[]}]}");
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        PreDepositJoinActivity a = start(PreDepositJoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositJoinActivity.class)
                        .putExtra("id", 6).putExtra("auth", 0).putExtra("custId", 21));
        Sent detail = takeRequest();
        assertEquals("promote/deposit/info-detail", detail.path);
        assertEquals("6", detail.get("id"));
        assertEquals("promote/deposit/pay-type", takeRequest().path);

        assertShows(find(a, PreDepositJoinFragment.class).getView().findViewById(R.id.btn));
        click(find(a, PreDepositJoinFragment.class).getView().findViewById(R.id.btn));
        PreDepositCleanReceiptDialog dialog = find(a, PreDepositCleanReceiptDialog.class);
        replyOk("null");
        assertShows(dialog.getDialog().findViewById(R.id.tv_pre_sure));
        click(dialog.getDialog().findViewById(R.id.tv_pre_sure));
        Sent join = takeRequest();
        assertEquals("promote/deposit/info-join", join.path);
        assertEquals("6", join.get("info_id"));
        assertEquals("2", join.get("detail_id"));
        assertEquals("21", join.get("cust_id"));
        assertEquals("1000", join.get("total_amount"));
        assertTrue(join.get("pay_data"), join.get("pay_data").contains("\"money\":\"1000\""));
        assertTrue(a.isFinishing());
    }
}
