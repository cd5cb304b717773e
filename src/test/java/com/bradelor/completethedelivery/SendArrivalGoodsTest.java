package com.bradelor.completethedelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.completethedelivery.activity.OrdersArrivalActivity;
import com.bradelor.completethedelivery.activity.SendArrivalGoodsActivity;
import com.bradelor.completethedelivery.fragment.HasBeenAllocatedFragment;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The delivery host the home menu opens: its first tab lists the allocated orders, and an order opens its arrival.
 */
public class SendArrivalGoodsTest extends SaleTestBase {
    @Test
    public void allocatedOrdersAreListedAndOpenTheirArrival() throws Exception {
        route("sale/order-pre/index", "{\"total\":\"1\",\"rows\":[{\"id\":\"15\",\"bill_code\":\"XS015\",\"cust_name\":\"Corner shop\","
                + "\"create_at\":\"2024-05-01\",\"create_at_turn\":\"1\",\"latitude\":\"0\",\"longitude\":\"0\"}]}");
        SendArrivalGoodsActivity a = start(SendArrivalGoodsActivity.class);
        HasBeenAllocatedFragment tab = (HasBeenAllocatedFragment) a.fragments.get(0);
        assertEquals("1", sent("sale/order-pre/index").get("order_type"));

        assertEquals("配送员", shown(tab.getView().findViewById(R.id.tv_person)));
        View row = rowShowing(tab.recyclerView, "XS015");
        assertEquals("XS015", ((TextView) row.findViewById(R.id.tv_freight)).getText().toString());
        assertEquals("Corner shop", ((TextView) row.findViewById(R.id.tv_customer_name)).getText().toString());

        click(row);
        assertEquals("15", started(a, OrdersArrivalActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void anArrivalShowsTheRowsOfItsUnitsAndItsPayDeductionAsksForAnAmount() throws Exception {
        route("sale/order-pre/view", "{\"order_info\":{\"cust_id\":7,\"bill_code\":\"XS015\"},\"customer_info\":{\"cust_name\":"
                + "\"Corner shop\"},\"order_detail_info\":[{\"cate_type\":1,\"front_type\":\"_sale\",\"goods_info\":[{\"goods_id\":\"31\",\"goods_name\":\"Cola\","
                + "\"goods_type\":1,\"unit_info\":[{\"unit_id\":\"1\",\"goods_type\":1,\"goods_child_id\":\"0\",\"unit_type\":3,\"unit_name\":\"箱\",\"quantity\":\"1\",\"goods_price\":\"60\"},"
                + "{\"unit_id\":\"2\",\"goods_type\":1,\"goods_child_id\":\"0\",\"unit_type\":1,\"unit_name\":\"瓶\",\"quantity\":\"0\",\"goods_price\":\"3\"}]}]}]}");
        route("sale/order-pre/calculate", "{\"sale_amount\":\"60\",\"discounted_amount\":\"60\",\"left_amount\":\"60\","
                + "\"refund_type\":\"1\"}");
        route("customer/detail/cust-funds-and-arrears", "{\"qiankuan\":\"0\",\"is_fun\":1,\"fun_total\":\"10\"}");
        OrdersArrivalActivity a = start(OrdersArrivalActivity.class, intent(OrdersArrivalActivity.class).putExtra("order_id", "15"));

        // a goods in 箱 and 瓶: each unit's word beside its fields, no third unit row
        View row = rowShowing(a.rcvGoodsList, "Cola");
        assertEquals("箱", shown(row.findViewById(R.id.unit_1_tv)));
        assertFalse(row.findViewById(R.id.unit_3_add_tv).isShown());

        click(a.findViewById(R.id.tvSubmit));
        PayMoneyDialog pay = (PayMoneyDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(PayMoneyDialog.class::isInstance).findFirst().get();
        assertEquals("抵扣金额", shown(pay.etDiMoney));
    }

    @Test
    public void aSearchDropsTheOrdersChosenBeforeIt() throws Exception {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putInt("pre_process_door", 0);
        route("sale/order-pre/index", "{\"total\":\"1\",\"rows\":[{\"id\":\"15\",\"bill_code\":\"XS015\",\"cust_name\":\"Corner shop\","
                + "\"create_at\":\"2024-05-01\",\"create_at_turn\":\"1\",\"latitude\":\"0\",\"longitude\":\"0\"}]}");
        SendArrivalGoodsActivity a = start(SendArrivalGoodsActivity.class);
        // the setting outlives the test: later screens must see the default again
        pref.remove("pre_process_door");
        click(a.mTvChecked);
        HasBeenAllocatedFragment tab = (HasBeenAllocatedFragment) a.fragments.get(1);
        click(rowShowing(tab.recyclerView, "XS015").findViewById(R.id.check_box));
        click(tab.getView().findViewById(R.id.tv_search));
        click(tab.getView().findViewById(R.id.btn_apply));
        assertEquals("请选择单据", toast());
    }
}
