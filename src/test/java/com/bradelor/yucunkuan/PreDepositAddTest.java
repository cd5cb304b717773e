package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bradelor.R;
import com.bradelor.yucunkuan.activity.PreDepositAddActivity;
import com.bradelor.yucunkuan.fragment.PreDepositAddFragment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding a pre-deposit for a customer, opened from the customer's deposit list with its id and name. */
public class PreDepositAddTest extends DepositTestBase {

    @Test
    public void sendsTheAgreedAmountForTheCustomer() throws Exception {
        // The two pages load at once: each call is answered by its path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String data = path.endsWith("pay-type") ? "[{\"id\":\"3\",\"name\":\"现金\"}]" : "[]";
                String message = path.endsWith("info-create") ? "添加成功" : "ok";
                return new MockResponse().setBody("{\"code\":200,\"message\":\"" + message + "\",\"data\":" + data + "}");
            }
        });
        PreDepositAddActivity a = start(PreDepositAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositAddActivity.class)
                        .putExtra("id", 9).putExtra("name", "王五商店"));
        PreDepositAddFragment form = (PreDepositAddFragment) a.fragments.get(0);
        form.mEtQdje.setText("500");
        form.mEtBz.setText("年前预存");
        click(form.getView().findViewById(R.id.mBtn));

        View dialog = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PreDepositCleanReceiptDialog) dialog = f.getView();
        }
        click(dialog.findViewById(R.id.tv_pre_sure));
        Sent sent;
        do {
            sent = takeRequest();
        } while (!sent.path.equals("promote/deposit/info-create"));
        assertEquals("9", sent.get("cust_id"));
        assertEquals("500", sent.get("total_amount"));
        assertEquals("添加成功", toast());
        assertTrue(a.isFinishing());
    }
}
