package com.bradelor.yuncunhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.yucunkuan.DepositTestBase;
import com.bradelor.yuncunhuo.activity.CustomerPGActivity;

import org.junit.Test;

/** The pre-stock list, opened from the function menu with no extras. */
public class CustomerPGTest extends DepositTestBase {
    private static final String PAGE = "{\"nocheck_num\":\"2\",\"total\":{\"total_amount\":\"900.00\",\"receive_amount\":\"500.00\"},"
            + "\"list\":[{\"order_id\":11,\"bill_code\":\"YCH001\",\"cust_name\":\"李四便利\",\"total_amount\":\"900.00\"}]}";

    /** The user list's reply asks for areas and channels before the first page is read. */
    private static final String ROUTES = "{\"area\":[],\"channel\":[{\"id\":3,\"channel_name\":\"商超\"}]}";

    @Test
    public void listsPreStockAndSearchesByShopName() throws Exception {
        replyOk("{\"rows\":[{\"id\":\"8\",\"user_name\":\"王五\"}]}");
        replyOk(ROUTES);
        replyOk(PAGE);
        CustomerPGActivity a = start(CustomerPGActivity.class);
        assertEquals("customer/common/user", takeRequest().path);
        assertEquals("customer/channel/index", takeRequest().path);
        Sent list = takeRequest();
        assertEquals("promote/goods/index", list.path);
        assertEquals("1", list.get("page"));
        assertEquals("1", list.get("check_status"));
        assertNull(list.get("cust_name"));

        assertEquals("900.00", text(a, R.id.tv_qd_total));
        assertEquals("2", text(a, R.id.tv_count));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        assertEquals(1, a.mAdapter.getData().size());
        TextView code = (TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bill_no);
        assertEquals("YCH001\n李四便利", code.getText().toString());

        assertShows(a.findViewById(R.id.tv_search));
        assertShows(a.findViewById(R.id.et_search));
        ((EditText) a.findViewById(R.id.et_search)).setText("李四");
        replyOk(PAGE);
        click(a.findViewById(R.id.tv_search));
        Sent search = takeRequestWith("cust_name");
        assertEquals("李四", search.get("cust_name"));
        assertEquals("1", search.get("page"));
    }

    @Test
    public void aFailedPageLeavesTheListEmpty() throws Exception {
        replyOk("{\"rows\":[]}");
        replyOk(ROUTES);
        reply(500, "查询失败", "null");
        CustomerPGActivity a = start(CustomerPGActivity.class);
        takeRequest();
        takeRequest();
        assertEquals("promote/goods/index", takeRequest().path);
        assertEquals(0, a.mAdapter.getData().size());
        assertEquals("", text(a, R.id.tv_qd_total));
    }
}
