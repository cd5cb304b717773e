package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.yucunkuan.activity.PreDepositAddActivity;
import com.bradelor.yucunkuan.fragment.PreDepositAddFragment;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding a pre-deposit for a customer, opened from the customer's deposit list with its id and name. */
public class PreDepositAddTest extends DepositTestBase {

    @Test
    public void sendsTheAgreedAmountForTheCustomer() throws Exception {
        // The two pages load at once: each call is answered by its path.
        answerByPath(Map.of("pay-type", "[{\"id\":\"3\",\"name\":\"现金\"}]"), "[]", "info-create", "添加成功");
        PreDepositAddActivity a = start(PreDepositAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositAddActivity.class)
                        .putExtra("id", 9).putExtra("name", "王五商店"));
        PreDepositAddFragment form = (PreDepositAddFragment) a.fragments.get(0);
        assertShows(form.mEtQdje);
        form.mEtQdje.setText("500");
        assertShows(form.mEtBz);
        form.mEtBz.setText("年前预存");
        click(form.getView().findViewById(R.id.mBtn));

        assertShows(find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.tv_pre_sure));
        click(find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.tv_pre_sure));
        Sent sent = request("promote/deposit/info-create");
        assertEquals("9", sent.get("cust_id"));
        assertEquals("500", sent.get("total_amount"));
        assertEquals("添加成功", toast());
        assertTrue(a.isFinishing());
    }
}
