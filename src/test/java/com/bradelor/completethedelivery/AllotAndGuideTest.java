package com.bradelor.completethedelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.bradelor.R;
import com.bradelor.completethedelivery.activity.AllocatedInfoActivity;
import com.bradelor.completethedelivery.activity.OrderGuideShopActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The transfer application preview (opened by the allocated list with the chosen order ids) and
 * the route planner (opened from the delivery tabs).
 */
public class AllotAndGuideTest extends SaleTestBase {
    private static final String ALLOT = "{\"count\":1,\"list\":[{\"depot_id\":4,\"depot_name\":\"主仓\",\"order_ids\":\"11,12\","
            + "\"bill_codes\":\"XS1,XS2\",\"total_num\":\"5箱\",\"goods_list\":[{\"goods_name\":\"可乐\",\"goods_num\":\"5箱\"}]}]}";

    @Test
    public void applicationPreviewIsSubmittedPerDepot() throws Exception {
        route("sale/order-pre/allot-info", ALLOT);
        AllocatedInfoActivity a = start(AllocatedInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AllocatedInfoActivity.class).putExtra("order_ids", "11,12"));
        assertEquals("11,12", sent("sale/order-pre/allot-info").get("order_ids"));
        assertEquals("本次申请将生成1张调拨单：", text(a, R.id.tv_allcated_num));

        route("sale/order-pre/allot", "null");
        assertEquals("提交申请", shown(a.findViewById(R.id.tv_12)));
        click(a.findViewById(R.id.tv_12));
        assertEquals("[{\"depot_id\":\"4\",\"order_ids\":\"11,12\"}]", sent("sale/order-pre/allot").get("data"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyPreviewKeepsTheScreenAndRefusesTheSubmit() {
        route("sale/order-pre/allot-info", "{\"count\":0,\"list\":[]}");
        AllocatedInfoActivity a = start(AllocatedInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AllocatedInfoActivity.class).putExtra("order_ids", "11"));
        click(a.findViewById(R.id.tv_12));
        assertEquals("没有要提交申请的单据", toast());
        assertEquals(false, a.isFinishing());
    }

    @Test
    public void applicationPreviewOutlivesAMissingFix() throws Exception {
        route("sale/order-pre/allot-info", ALLOT);
        AllocatedInfoActivity a = start(AllocatedInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AllocatedInfoActivity.class).putExtra("order_ids", "11,12"));
        deliverFix(a.locationClient, null);
        assertEquals("本次申请将生成1张调拨单：", text(a, R.id.tv_allcated_num));
    }

    @Test
    public void routePlannerNeedsAShopAndTakesAtMostFifteen() throws Exception {
        StringBuilder shops = new StringBuilder("[");
        for (int i = 0; i < 16; i++) {
            shops.append(i == 0 ? "" : ",").append("{\"cust_name\":\"店").append(i).append("\",\"latitude\":\"30.1\",\"longitude\":\"120.1\"}");
        }
        route("sale/order-pre/order-guide", shops.append("]").toString());
        OrderGuideShopActivity a = start(OrderGuideShopActivity.class);
        assertEquals("1", sent("sale/order-pre/order-guide").get("order_type"));
        assertEquals(16, a.mAdapter.getData().size());

        click(a.btn);
        assertEquals("请选择店铺", toast());
        assertEquals("全选", shown(a.cbChose));
        click(a.cbChose);
        assertEquals(15, a.subList.size());
        assertEquals(false, a.mAdapter.getData().get(15).isChosed);
    }

    @Test
    public void routePlannerOutlivesAMissingFix() throws Exception {
        route("sale/order-pre/order-guide", "[{\"cust_name\":\"店0\",\"latitude\":\"30.1\",\"longitude\":\"120.1\"}]");
        OrderGuideShopActivity a = start(OrderGuideShopActivity.class);
        deliverFix(a.locationClient, null);
        assertEquals(false, a.isFinishing());
        rowShowing(a.recyclerView, "店0");
    }

    @Test
    public void routePlannerMeasuresAgainFromTheAccurateFix() throws Exception {
        route("sale/order-pre/order-guide", "[{\"cust_name\":\"店0\",\"latitude\":\"30.1\",\"longitude\":\"120.1\"}]");
        OrderGuideShopActivity a = start(OrderGuideShopActivity.class);
        deliverFix(a.locationClient, new BDLocation());
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.1);
        fix.setLongitude(120.1);
        fix.setRadius(20);
        deliverFix(a.locationClient, fix);
        assertEquals("0米", a.mAdapter.getData().get(0).distance);
    }
}
