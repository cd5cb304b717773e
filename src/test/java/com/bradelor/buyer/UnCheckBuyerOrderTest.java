package com.bradelor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.buyer.activity.BuyerOrderCheckActivity;
import com.bradelor.buyer.activity.BuyerPreOrderActivity;
import com.bradelor.buyer.activity.UnCheckBuyerOrderActivity;
import com.bradelor.sale.SaleTestBase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

/**
 * The pre-order list tells how many purchase orders await a check; its tip opens them (status 0), a row opens its check.
 * The check screen shows the order, refuses a check without goods and voids the order once confirmed.
 */
public class UnCheckBuyerOrderTest extends SaleTestBase {
    private static final String LIST = "purchase/purchase/order-list";

    @Test
    public void tipOpensTheUncheckedOrdersAndARowItsCheck() throws Exception {
        routePaged(LIST, "{\"order\":[{\"id\":41,\"supp_name\":\"Dairy\",\"create_at\":\"2024-05-02\",\"total_amount\":\"90.00\","
                + "\"arrears\":\"90.00\"}],\"total\":{\"un_check\":1}}", "{\"order\":[]}");
        BuyerPreOrderActivity host = start(BuyerPreOrderActivity.class);
        assertEquals(View.VISIBLE, host.tvTip.getVisibility());
        assertEquals("有1张采购订单待审核", host.tvTip.getText().toString());

        click(host.tvTip);
        UnCheckBuyerOrderActivity a = start(UnCheckBuyerOrderActivity.class, started(host, UnCheckBuyerOrderActivity.class));
        Sent sent = all(LIST).get(all(LIST).size() - 1);
        assertEquals("0", sent.get("status"));
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1000, 2000);
        View row = a.recyclerView.getChildAt(0);
        assertEquals("1、Dairy", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        click(row.findViewById(R.id.groupView));
        assertEquals(41, started(a, BuyerOrderCheckActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void checkScreenRefusesNoGoodsAndVoidsTheOrder() throws Exception {
        route("purchase/purchase/order-detail", "{\"id\":41,\"supp_id\":7,\"supp_name\":\"Dairy\",\"depot_id\":\"3\",\"depot\":\"Main\","
                + "\"can_scrap\":1,\"can_check\":1,\"pay_money\":\"0\",\"goods_list\":[]}");
        BuyerOrderCheckActivity a = start(BuyerOrderCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyerOrderCheckActivity.class).putExtra("id", 41));
        assertEquals("41", sent("purchase/purchase/order-detail").get("id"));
        assertEquals("Dairy", text(a, R.id.tv_sel_gys));
        assertEquals("Main", text(a, R.id.tv_depot));

        click(a.findViewById(R.id.btn_right));
        assertEquals("请添加商品", toast());

        click(a.findViewById(R.id.tv_clear));
        clickInDialog(a, R.id.tv_ok);
        assertEquals("41", sent("purchase/purchase/order-out").get("id"));
        assertEquals("采购单已作废", toast());
        assertTrue(a.isFinishing());
    }
}
