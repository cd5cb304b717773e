package com.bradelor.staffmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.staffmanager.activity.SignAuditActivity;
import com.bradelor.staffmanager.fragment.SignCheckWaitFragment;

import org.junit.Test;

/** Sign-in audit, opened from the menu with no extras: pending requests listed, one approved from its detail. */
public class SignAuditTest extends SaleTestBase {
    private static final String LIST = "base/attendance/check-list";
    private static final String CHECK = "base/attendance/check";

    @Test
    public void approvesAPendingRequest() throws Exception {
        route(LIST, "{\"total\":\"1\",\"rows\":[{\"id\":41,\"user_name\":\"李四\",\"depart_name\":\"销售部\",\"type\":\"补卡\",\"create_at\":\"2024-05-02\"}]}");
        route("base/attendance/check-detail", "{\"id\":41,\"name\":\"李四\",\"create_at\":\"2024-05-02\"}");
        SignAuditActivity a = start(SignAuditActivity.class);
        assertEquals("0", first(LIST).get("status"));
        assertEquals("1", first(LIST).get("page"));

        SignCheckWaitFragment wait = waitTab(a);
        RecyclerView rcv = laidOut(wait);
        shown(a.findViewById(R.id.tv_check_ed));
        shown(rcv.getChildAt(0).findViewById(R.id.tvLook));
        click(rcv.getChildAt(0).findViewById(R.id.tvLook));
        assertEquals("41", sent("base/attendance/check-detail").get("id"));

        route(CHECK, "null");
        int before = all(LIST).size();
        for (Fragment f : wait.getChildFragmentManager().getFragments()) {
            View agree = f.getView() == null ? null : f.getView().findViewById(R.id.tvRight);
            if (agree != null) {
                assertEquals("同意", ((TextView) agree).getText().toString());
                click(agree);
            }
        }
        Sent check = sent(CHECK);
        assertEquals("1", check.get("status"));
        assertEquals("41", check.get("id"));
        assertEquals(before + 1, all(LIST).size());
    }

    @Test
    public void theOpenApprovalSurvivesTurningThePhone() throws Exception {
        route(LIST, "{\"total\":\"1\",\"rows\":[{\"id\":41,\"user_name\":\"李四\",\"type\":\"补卡\"}]}");
        route("base/attendance/check-detail", "{\"id\":41,\"name\":\"李四\",\"create_at\":\"2024-05-02\"}");
        SignAuditActivity a = start(SignAuditActivity.class);
        RecyclerView rcv = laidOut(waitTab(a));
        click(rcv.getChildAt(0).findViewById(R.id.tvLook));
        a.recreate();
        idle();
    }

    private static SignCheckWaitFragment waitTab(SignAuditActivity a) {
        SignCheckWaitFragment wait = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignCheckWaitFragment) wait = (SignCheckWaitFragment) f;
        }
        return wait;
    }

    /** The tab's list, laid out so that its rows exist. */
    private static RecyclerView laidOut(SignCheckWaitFragment wait) {
        RecyclerView rcv = wait.mRView;
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv;
    }
}
