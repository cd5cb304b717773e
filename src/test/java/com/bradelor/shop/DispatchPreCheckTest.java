package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bradelor.R;
import com.bradelor.shop.activity.DispatchPreCheckActivity;

import org.junit.Test;

public class DispatchPreCheckTest extends ShopTestBase {

    @Test
    public void tickedPreOrdersAreApprovedAndTheCallerReloads() {
        answer("user/distribute/pre-check-index", "[{\"order_id\":5,\"bill_code\":\"YD5\",\"cust_name\":\"好又多\",\"is_abnormal_type\":[],\"is_abnormal_type_text\":[]},"
                + "{\"order_id\":6,\"bill_code\":\"YD6\",\"cust_name\":\"便利店\",\"is_abnormal_type\":[],\"is_abnormal_type_text\":[]}]");
        DispatchPreCheckActivity a = start(DispatchPreCheckActivity.class);
        assertEquals(2, a.mAdapter.getData().size());
        assertTrue(a.mAdapter.getRecyclerView().getChildCount() > 0);
        assertEquals("业务员", shown(a.findViewById(R.id.tv_staff)));
        click(a.btn);
        assertEquals("请选择预订单", toast());
        assertEquals(0, count("user/distribute/pre-check"));

        assertEquals("全选", a.cbChoose.getText().toString());
        click(a.cbChoose);
        answer("user/distribute/pre-check", 200, "审核成功", "null");
        click(a.btn);
        assertEquals("5,6", last("user/distribute/pre-check").get("id"));
        assertEquals("审核成功", toast());
        assertEquals(4, shadowOf(a).getResultCode());
    }

    @Test
    public void theToolbarsRefreshAndBackIconsAct() {
        answer("user/distribute/pre-check-index", "[]");
        DispatchPreCheckActivity a = start(DispatchPreCheckActivity.class);
        int asked = count("user/distribute/pre-check-index");
        assertShows(a.findViewById(R.id.refresh));
        touch(a, a.findViewById(R.id.refresh));
        assertEquals(asked + 1, count("user/distribute/pre-check-index"));
        touch(a, a.toolbar_left);
        assertTrue(a.isFinishing());
    }
}
