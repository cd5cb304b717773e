package com.bradelor.deliveryorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.deliveryorder.activity.AllocatedApplyInfoActivity;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.deliveryorder.activity.DeliveryHistoryActivity;
import com.bradelor.deliveryorder.activity.DeliveryOrderActivity;
import com.bradelor.sale.SaleTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The delivery screens the home menu opens. The dispatch list: orders to deliver are loaded (without a position when location is refused),
 * searched, and only chosen orders can be dispatched; the history is searched and opens an order.
 */
public class DeliveryOrderTest extends SaleTestBase {
    private static final String LIST = "user/driver/index";
    private static final String GOODS = "\"order_detail_info\":[{\"cate_type\":1,\"cate_type_text\":\"销售\",\"cate_num\":\"1\"}]";

    private DeliveryOrderActivity openWithoutLocation() {
        DeliveryOrderActivity a = start(DeliveryOrderActivity.class);
        RxPermissions.RequestFragment ask = (RxPermissions.RequestFragment)
                a.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        ask.onRequestPermissionsResult(42, new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        return a;
    }

    @Test
    public void ordersAreListedAndSearched() throws Exception {
        route(LIST, "[{\"order_id\":\"5\",\"bill_code\":\"XS005\",\"cust_name\":\"Corner shop\",\"depot_name\":\"Main\","
                + "\"create_at\":\"2024-05-01\",\"create_at_turn\":\"1\",\"latitude\":\"0\",\"longitude\":\"0\",\"delivery_ask\":1,"
                + "\"delivery_ask_text\":\"加急\"}]");
        DeliveryOrderActivity a = openWithoutLocation();

        assertNull(sent(LIST).get("keyword"));
        assertEquals("搜索", shown(a.etName));
        assertEquals(1, a.orderAdapter.getData().size());
        View row = rowShowing(a.rcvOrderList, "XS005");
        assertEquals("XS005", ((TextView) row.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("Corner shop", ((TextView) row.findViewById(R.id.tv_customer_name_left)).getText().toString());

        a.etName.setText("XS00");
        a.etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("XS00", sent(LIST).get("keyword"));
    }

    @Test
    public void dispatchNeedsAChosenOrderAndFailedListIsToldApart() throws Exception {
        routeFail(LIST, 500, "服务器忙");
        DeliveryOrderActivity a = openWithoutLocation();
        assertEquals("服务器忙", lastToast());

        assertEquals("接单", shown(a.findViewById(R.id.tv_delivery)));
        click(a.findViewById(R.id.tv_delivery));
        assertEquals("请选择单据", lastToast());
        assertNull(sent("user/driver/accept"));
    }

    @Test
    public void historyIsSearchedByShopAndOpensTheOrder() throws Exception {
        route("user/driver-record/index", "{\"total_amount\":\"120.00\",\"bill_amount\":\"100.00\",\"list\":[{\"order_id\":\"9\","
                + "\"cust_name\":\"Corner shop\",\"bill_code\":\"XS009\"}]}");
        DeliveryHistoryActivity a = start(DeliveryHistoryActivity.class);
        assertEquals("120.00", text(a, R.id.tv_allMoney));

        assertEquals("商品名称", shown(a.etGoodsName));
        a.etShopName.setText("Corner");
        int asked = all("user/driver-record/index").size();
        click(a.findViewById(R.id.tv_search));
        Sent sent = all("user/driver-record/index").get(asked);
        assertEquals("Corner", sent.get("cust_name"));
        assertEquals("1", sent.get("page"));

        click(rowShowing(a.rcvOrder, "XS009"));
        Intent info = started(a, BillOrderInfoActivity.class);
        assertEquals("9", info.getStringExtra("order_id"));
        assertEquals(6, info.getIntExtra("from", 0));

        route("sale/order/view", "{\"order_info\":{\"order_id\":\"9\",\"bill_code\":\"XS009\",\"bill_type\":1,"
                + "\"total_amount\":\"120.00\"},\"customer_info\":{\"cust_id\":7,\"cust_name\":\"Corner shop\"}," + GOODS + "}");
        BillOrderInfoActivity detail = start(BillOrderInfoActivity.class, info);
        assertEquals("9", sent("sale/order/view").get("id"));
        assertEquals("XS009", detail.tvBillCode.getText().toString());
        rowShowing(detail.findViewById(R.id.rcv_goods), "销售(1种)");
    }

    @Test
    public void orderToDispatchOpensTheDriverPickerWithBothWaysToDispatch() throws Exception {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putString("auth_fun", "[{\"fun_id\":45,\"status\":0}]");
        pref.putInt("pre_process_door", 0);
        pref.putInt("only_receive", 0);
        route("sale/order-pre/public-view", "{\"order_info\":{\"order_id\":\"5\",\"bill_code\":\"XS005\",\"bill_type\":1,"
                + "\"bill_status\":1,\"check_status\":0},\"customer_info\":{\"cust_id\":7,\"cust_name\":\"Corner shop\"}," + GOODS + "}");
        BillOrderInfoActivity a = start(BillOrderInfoActivity.class, intent(BillOrderInfoActivity.class)
                .putExtra("order_type", 0).putExtra("from", 2).putExtra("order_id", "5"));
        rowShowing(a.findViewById(R.id.rcv_goods), "销售(1种)");

        assertEquals("派单", shown(a.findViewById(R.id.tv_pdAction)));
        click(a.findViewById(R.id.tv_pdAction));
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("请选择送货人", shown(dialog.findViewById(R.id.tv_delivery)));
        assertEquals("只调库", shown(dialog.findViewById(R.id.tv_only)));
        assertEquals("调配送", shown(dialog.findViewById(R.id.tv_db)));
        click(dialog.findViewById(R.id.tv_db));
        assertEquals("请选择送货人", lastToast());
        assertNull(sent("user/distribute/allot"));
    }

    @Test
    public void chosenOrdersAreAppliedForATransfer() throws Exception {
        route(LIST, "[{\"order_id\":\"5\",\"bill_code\":\"XS005\",\"cust_name\":\"Corner shop\"}]");
        DeliveryOrderActivity a = openWithoutLocation();
        click(rowShowing(a.rcvOrderList, "XS005").findViewById(R.id.cb_chose));
        assertEquals("申请调拨", shown(a.findViewById(R.id.tv_delivery_right)));
        click(a.findViewById(R.id.tv_delivery_right));
        Intent apply = started(a, AllocatedApplyInfoActivity.class);
        assertEquals("5", apply.getStringExtra("order_ids"));

        route("user/driver/allot-info", "{\"count\":1,\"list\":[{\"depot_id\":3,\"depot_name\":\"Car 1\",\"order_ids\":\"5\","
                + "\"bill_codes\":\"XS005\",\"total_num\":\"2\",\"goods_list\":[{\"goods_name\":\"Beer\",\"goods_num\":\"2\"}]}]}");
        AllocatedApplyInfoActivity info = start(AllocatedApplyInfoActivity.class, apply);
        assertEquals("5", sent("user/driver/allot-info").get("order_ids"));
        assertEquals("本次申请将生成1张调拨单：", text(info, R.id.tv_allcated_num));

        click(info.findViewById(R.id.tv_sub));
        JsonObject entry = JsonParser.parseString(sent("user/driver/allot").get("data")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("3", entry.get("depot_id").getAsString());
        assertEquals("5", entry.get("order_ids").getAsString());
        assertTrue(info.isFinishing());
    }

    @Test
    public void applyWithNothingToApplyIsRefused() throws Exception {
        Intent apply = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AllocatedApplyInfoActivity.class)
                .putExtra("order_ids", "5");
        AllocatedApplyInfoActivity info = start(AllocatedApplyInfoActivity.class, apply);
        click(info.findViewById(R.id.tv_sub));
        assertEquals("没有要提交申请的单据", lastToast());
        assertNull(sent("user/driver/allot"));
    }

    @Test
    public void aScanOverAnEmptyListLeavesTheNextOrdersUnchosen() throws Exception {
        route(LIST, "[]");
        DeliveryOrderActivity a = openWithoutLocation();
        a.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("barCode", "XS005"));
        route(LIST, "[{\"order_id\":\"5\",\"bill_code\":\"XS005\",\"cust_name\":\"Corner shop\"}]");
        a.etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        rowShowing(a.rcvOrderList, "XS005");
        click(a.findViewById(R.id.tv_delivery));
        assertEquals("请选择单据", lastToast());
    }

    @Test
    public void anApplyPreviewEmptiedByARefreshSubmitsNothing() throws Exception {
        route("user/driver/allot-info", "{\"count\":1,\"list\":[{\"depot_id\":3,\"depot_name\":\"Car 1\",\"order_ids\":\"5\","
                + "\"bill_codes\":\"XS005\",\"total_num\":\"2\",\"goods_list\":[]}]}");
        AllocatedApplyInfoActivity info = start(AllocatedApplyInfoActivity.class, intent(AllocatedApplyInfoActivity.class)
                .putExtra("order_ids", "5"));
        route("user/driver/allot-info", "{\"count\":0,\"list\":[]}");
        info.refreshData();
        idle();
        click(info.findViewById(R.id.tv_sub));
        assertEquals("没有要提交申请的单据", lastToast());
        assertNull(sent("user/driver/allot"));
    }
}
