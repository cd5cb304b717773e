package com.bradelor.staffmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.staffmanager.activity.VisitPathActivity;

import org.junit.Test;

/** Visit routes, opened from the menu with no extras: today for everyone, then one staff member and a shop name. */
public class VisitPathTest extends SaleTestBase {
    private static final String LIST = "user/path/path-list";

    @Test
    public void listsTodaysVisitsThenFiltersByStaffAndShop() throws Exception {
        route("user/path/path-user", "[{\"id\":\"12\",\"user_name\":\"李四\"}]");
        routePaged(LIST, "[{\"cust_name\":\"好又多\",\"user_name\":\"李四\",\"detail\":[]}]", "[]");
        VisitPathActivity a = start(VisitPathActivity.class);
        Sent first = first(LIST);
        assertEquals("1", first.get("page"));
        assertEquals(TimeUtils.getDateTime(), first.get("start_time"));
        assertEquals(TimeUtils.getDateTime(), first.get("end_time"));
        assertNull(first.get("user_id"));
        assertEquals(1, a.mAdapter.getData().size());

        shown(a.findViewById(R.id.tvName));
        click(a.findViewById(R.id.tvName));
        assertEquals("全部", a.mUserList.get(0).user_name);
        a.spinerPopWindow.mListView.performItemClick(null, 1, 0);
        idle();
        assertEquals("李四", text(a, R.id.tvName));
        ((EditText) a.findViewById(R.id.etName)).setText("好又多");
        int before = all(LIST).size();
        shown(a.findViewById(R.id.btnSearch));
        click(a.findViewById(R.id.btnSearch));
        Sent search = all(LIST).get(before);
        assertEquals("12", search.get("user_id"));
        assertEquals("好又多", search.get("cust_name"));
        assertEquals("1", search.get("page"));
    }
}
