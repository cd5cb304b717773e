package com.bradelor.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;
import com.bradelor.warning.activity.LeakageShopWarningActivity;

import org.junit.Test;

/** Shops missed in their visit cycle, opened from the warning hub with no extras: search, filter by level, open one. */
public class LeakageShopWarningTest extends SaleTestBase {
    private static final String LIST = "customer/warning/cycle-list";

    private View row(LeakageShopWarningActivity a) {
        RecyclerView rcv = a.recyclerView;
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(0);
    }

    @Test
    public void listsMissedShopsFiltersAndOpensOne() throws Exception {
        route("base/user/user-rel", "[{\"user_id\":5,\"user_name\":\"王五\"}]");
        route("customer/channel/index", "{\"level\":[{\"class_id\":2,\"class_name\":\"A类\"}]}");
        route(LIST, "{\"total\":\"1\",\"data\":[{\"cust_id\":\"31\",\"cust_name\":\"好又多\",\"boss\":\"王\",\"visit_day\":\"9\"}]}");
        LeakageShopWarningActivity a = start(LeakageShopWarningActivity.class);
        assertEquals("1", first(LIST).get("page"));
        assertNull(first(LIST).get("line_id"));
        assertEquals("9天未拜访", ((TextView) row(a).findViewById(R.id.tv_visit_un)).getText().toString());

        ((EditText) a.findViewById(R.id.et_shop_name)).setText("好又多");
        shown(a.findViewById(R.id.iv_search));
        click(a.findViewById(R.id.iv_search));
        assertEquals("好又多", sent(LIST).get("keyword"));

        click(a.findViewById(R.id.toolbar_right));
        LShopScreenDialogFragment filter = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LShopScreenDialogFragment) filter = (LShopScreenDialogFragment) f;
        }
        assertEquals("全部", filter.tvLevel.getText().toString());
        click(filter.tvLevel);
        assertEquals(2, filter.mPopWindow.getList().size());
        filter.mPopWindow.mListView.performItemClick(null, 1, 0);
        idle();
        assertEquals("A类", filter.tvLevel.getText().toString());
        clickInDialog(a, R.id.tv_confirm);
        assertEquals("2", sent(LIST).get("class_id"));
        assertEquals("1", sent(LIST).get("page"));

        shown(row(a).findViewById(R.id.ll_item));
        click(row(a).findViewById(R.id.ll_item));
        Intent shop = started(a, ShopManagerInfoActivity.class);
        assertEquals(31, shop.getIntExtra("shop_id", 0));
    }

    @Test
    public void nextPageKeepsTheChosenLevel() throws Exception {
        route("base/user/user-rel", "[]");
        route("customer/channel/index", "{\"level\":[{\"class_id\":2,\"class_name\":\"A类\"}]}");
        routePaged(LIST, "{\"total\":\"2\",\"data\":[{\"cust_id\":\"31\",\"cust_name\":\"好又多\"}]}",
                "{\"total\":\"2\",\"data\":[{\"cust_id\":\"32\",\"cust_name\":\"便利店\"}]}");
        LeakageShopWarningActivity a = start(LeakageShopWarningActivity.class);
        click(a.findViewById(R.id.toolbar_right));
        LShopScreenDialogFragment filter = (LShopScreenDialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        click(filter.tvLevel);
        filter.mPopWindow.mListView.performItemClick(null, 1, 0);
        idle();
        clickInDialog(a, R.id.tv_confirm);
        row(a);
        idle();
        assertEquals("2", sent(LIST).get("page"));
        assertEquals("2", sent(LIST).get("class_id"));
    }
}
