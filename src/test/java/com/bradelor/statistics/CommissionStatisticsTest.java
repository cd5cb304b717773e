package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.GiveCommissionDialog;
import com.bradelor.statistics.activity.CommissionInfoActivity;
import com.bradelor.statistics.activity.CommissionStatisticsActivity;
import com.bradelor.statistics.activity.CommissionStatisticsInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CommissionStatisticsTest extends SaleTestBase {

    @Test
    public void totalsPerStaffShownAndRowOpensTheirCommission() throws Exception {
        route("sale/statistics/commission-phase-total", "{\"total\":{\"total\":\"90\",\"give_total\":\"40\",\"no_total\":\"50\"},"
                + "\"rows\":[{\"user_id\":\"4\",\"user_name\":\"张三\",\"total\":\"90\",\"give_total\":\"40\",\"no_total\":\"50\"}]}");
        CommissionStatisticsActivity a = start(CommissionStatisticsActivity.class);

        assertEquals("1", first("sale/statistics/commission-phase-total").get("page"));
        assertEquals("90", a.tvTcje.getText().toString());
        assertEquals("50", a.tvWait.getText().toString());
        assertEquals("张三", a.mAdapter.getItem(0).user_name);
        assertTrue(a.toolbar_right.getDrawable() != null);
        int asked = all("sale/statistics/commission-phase-total").size();
        click(a.toolbar_right);
        assertTrue(all("sale/statistics/commission-phase-total").size() > asked);

        View row = ((RecyclerView) a.findViewById(R.id.rcv_list)).findViewHolderForAdapterPosition(0).itemView;
        assertShows(row);
        click(row);
        assertEquals("4", started(a, CommissionStatisticsInfoActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void staffCommissionShownAndSchemeOpens() throws Exception {
        route("sale/statistics/commission-phase-user", "{\"info\":{\"user_id\":\"4\",\"user_name\":\"张三\",\"title\":\"夏季方案\","
                + "\"total\":\"90\",\"yes_total\":\"40\",\"no_total\":\"50\",\"comm_id\":3},"
                + "\"bill_list\":{\"total_money\":\"9\",\"lists\":[{\"code\":\"XS05\",\"money\":\"9\",\"sale_id\":\"5\"}]}}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommissionStatisticsInfoActivity.class).putExtra("user_id", "4");
        CommissionStatisticsInfoActivity a = start(CommissionStatisticsInfoActivity.class, i);

        assertEquals("4", sent("sale/statistics/commission-phase-user").get("user_id"));
        assertEquals("张三", a.tvUserName.getText().toString());
        assertEquals("90", a.tvSumMoney.getText().toString());
        rowShowing(a.rcvList, "XS05");
        assertEquals("发放提成", shown(a.btn));

        click(a.findViewById(R.id.tv_commission_name));
        assertEquals(3, started(a, CommissionInfoActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void commissionPaidOutFromTheUnpaidTotal() throws Exception {
        route("sale/statistics/commission-phase-user", "{\"info\":{\"user_id\":\"4\",\"user_name\":\"张三\",\"no_total\":\"50\"},"
                + "\"payment_account\":[{\"id\":2,\"name\":\"现金\"}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommissionStatisticsInfoActivity.class).putExtra("user_id", "4");
        CommissionStatisticsInfoActivity a = start(CommissionStatisticsInfoActivity.class, i);

        click(a.findViewById(R.id.btn));
        GiveCommissionDialog d = (GiveCommissionDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("50", d.etMoney.getText().toString());
        assertEquals("确定", ((TextView) d.getContentView().findViewById(R.id.tv_confirm)).getText().toString());
        click(d.getContentView().findViewById(R.id.tv_confirm));

        Sent s = sent("sale/statistics/commission-phase-grant");
        assertEquals("4", s.get("user_id"));
        assertEquals("50", s.get("amount"));
        assertEquals("发放成功", toast());
    }

    @Test
    public void aPickedSchemeReloadsTheTotals() throws Exception {
        route("base/commission/index", "[{\"comm_id\":3,\"title\":\"夏季方案\"}]");
        CommissionStatisticsActivity a = start(CommissionStatisticsActivity.class);
        click(a.findViewById(R.id.tv_num));
        a.spinerPopWindow.mListView.performItemClick(null, 1, 1);
        assertEquals("3", sent("sale/statistics/commission-phase-total").get("comm_id"));
    }
}
