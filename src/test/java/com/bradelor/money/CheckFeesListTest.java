package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.money.activity.CheckFeesActivity;
import com.bradelor.money.activity.CheckFeesListActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/** Expense audit list, opened from the menu with no extras: last month's applications, search by name, open one. */
public class CheckFeesListTest extends SaleTestBase {
    private static final String LIST = "customer/finance/cost-audit";
    private static final String ROWS = "{\"total_money\":\"300\",\"yes_money\":\"100\",\"no_money\":\"200\",\"rows\":["
            + "{\"id\":8,\"user_name\":\"张三\",\"user_role\":\"业务员\",\"money\":\"200\",\"funds_type\":\"油费\",\"create_time\":\"2024-05-02\",\"status\":\"0\"}]}";

    private View row(CheckFeesListActivity a) {
        RecyclerView rcv = a.findViewById(R.id.recyclerView);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(0);
    }

    @Test
    public void listsLastMonthSearchesByNameAndOpensAudit() throws Exception {
        routePaged(LIST, ROWS, "{\"rows\":[]}");
        CheckFeesListActivity a = start(CheckFeesListActivity.class);
        Sent first = first(LIST);
        assertEquals("1", first.get("page"));
        assertEquals(TimeUtils.getDateTime(), first.get("end_time"));
        assertNull(first.get("status"));
        assertEquals("300", text(a, R.id.tv_total_money));
        assertEquals("200", text(a, R.id.tv_un_audit_money));
        assertEquals("张三", ((TextView) row(a).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("审核", ((TextView) row(a).findViewById(R.id.tv_action)).getText().toString());

        ((EditText) a.findViewById(R.id.et_user)).setText(" 张三 ");
        int before = all(LIST).size();
        shown(a.findViewById(R.id.tv_refresh));
        click(a.findViewById(R.id.tv_refresh));
        Sent search = all(LIST).get(before);
        assertEquals("张三", search.get("keyword"));
        assertEquals("1", search.get("page"));

        shown(row(a).findViewById(R.id.fl_action));
        click(row(a).findViewById(R.id.fl_action));
        Intent audit = started(a, CheckFeesActivity.class);
        assertEquals(8, audit.getIntExtra("id", 0));
    }

    @Test
    public void statusAndDatesFromCallerAreSent() throws Exception {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CheckFeesListActivity.class)
                .putExtra("status", 1).putExtra("start_time", "2024-05-01").putExtra("end_time", "2024-05-31");
        CheckFeesListActivity a = start(CheckFeesListActivity.class, i);
        assertEquals("已审核", text(a, R.id.tv_status));
        assertEquals("1", sent(LIST).get("status"));
        assertEquals("2024-05-01", sent(LIST).get("start_time"));
        assertEquals("2024-05-01~2024-05-31", text(a, R.id.tv_time));
    }
}
