package com.bradelor.yuncunhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.yucunkuan.DepositTestBase;
import com.bradelor.yuncunhuo.activity.PreGoodsBackActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Returning pre-stocked goods, opened from an order's detail page with the shop and the order. */
public class PreGoodsBackTest extends DepositTestBase {

    @Test
    public void returnsTheTypedGoodsFromThePickedDepot() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        replyOk("[{\"depot_id\":5,\"depot_name\":\"总仓\",\"depot_type\":1,\"is_default\":1}]");
        replyOk("{\"goods_list\":[{\"goods_id\":\"12\",\"goods_name\":\"矿泉水\",\"goods_specs\":\"500ml\","
                + "\"already_return\":\"5箱\",\"type\":\"1\",\"unit\":[{\"unit_type\":\"3\",\"unit_name\":\"箱\","
                + "\"unit_num\":\"0\",\"sell_price\":\"30\",\"id\":\"1\"}]}]}");
        PreGoodsBackActivity a = start(PreGoodsBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsBackActivity.class)
                        .putExtra("cust_id", 9).putExtra("id", 21));
        assertEquals("depot/index/staff-depot", takeRequest().path);
        assertEquals("21", takeRequest().get("order_id"));

        BDLocation fix = new BDLocation();
        fix.setLatitude(30.5);
        fix.setLongitude(120.5);
        fix.setAddrStr("人民路1号");
        deliverFix(a.mLocationClient, fix);

        assertShows(a.mTvDepot);
        click(a.mTvDepot);
        replyOk("[{\"id\":\"7\",\"user_name\":\"张司机\",\"is_default\":1}]");
        a.mPopWindow.mListView.performItemClick(null, 0, 0);
        assertEquals("5", takeRequest().get("depot_id"));
        assertEquals("张司机", a.mTvDriver.getText().toString());

        EditText amount = row(a.mRView, 0).findViewById(R.id.etTop);
        shown(amount);
        amount.setText("8");
        assertEquals("退货数量不能大于已还货数量", toast());
        assertEquals("5", amount.getText().toString());
        amount.setText("2");

        reply(200, "退货成功", "null");
        assertShows(a.findViewById(R.id.submit));
        click(a.findViewById(R.id.submit));
        Sent sent = takeRequest();
        assertEquals("sale/cart/do-bill-order", sent.path);
        assertEquals("9", sent.get("cust_id"));
        assertEquals("30.5", sent.get("latitude"));
        assertTrue(sent.get("order_info"), sent.get("order_info").contains("\"depot_id\":\"5\""));
        assertTrue(sent.get("order_info"), sent.get("order_info").contains("\"deliver_id\":\"7\""));
        String goods = sent.get("goods_info");
        assertTrue(goods, goods.contains("\"goods_id\":\"12\"") && goods.contains("\"quantity\":\"2\"")
                && goods.contains("\"goods_money\":\"60.00\"") && goods.contains("\"activity_id\":\"21\""));
        assertEquals("退货成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void submitOnTheVisitPathAsksForADepotFirst() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("car_stock_name");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        replyOk("[{\"depot_id\":5,\"depot_name\":\"总仓\",\"depot_type\":1,\"is_default\":1}]");
        replyOk("{\"goods_list\":[]}");
        PreGoodsBackActivity a = start(PreGoodsBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsBackActivity.class)
                        .putExtra("cust_id", 9).putExtra("id", 21));
        takeRequest();
        takeRequest();

        assertTrue(a.mCheckVisit.isChecked());
        click(a.findViewById(R.id.submit));
        assertEquals("请选择仓库", toast());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void aFailedSubmitClosesItsProgressDialog() throws Exception {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putString("car_stock_name", "一号车");
        pref.putString("car_stock_id", "6");
        pref.putString("car_driver_id", "7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        replyOk("[]");
        replyOk("{\"goods_list\":[{\"goods_id\":\"12\",\"goods_name\":\"矿泉水\",\"already_return\":\"5箱\",\"type\":\"1\","
                + "\"unit\":[{\"unit_type\":\"3\",\"unit_name\":\"箱\",\"unit_num\":\"2\",\"sell_price\":\"30\",\"id\":\"1\"}]}]}");
        PreGoodsBackActivity a = start(PreGoodsBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsBackActivity.class)
                        .putExtra("cust_id", 9).putExtra("id", 21));
        takeRequest();
        takeRequest();

        click(a.findViewById(R.id.submit));
        assertEquals("sale/cart/do-bill-base", takeRequest().path);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pref.remove("car_stock_name");
        pref.remove("car_stock_id");
        pref.remove("car_driver_id");
    }

    @Test
    public void typedQuantityStaysWithItsRowWhenTheListScrolls() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("car_stock_name");
        replyOk("[{\"depot_id\":5,\"depot_name\":\"总仓\",\"depot_type\":1,\"is_default\":1}]");
        StringBuilder goods = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            goods.append(i > 1 ? "," : "").append("{\"goods_id\":\"").append(i).append("\",\"goods_name\":\"矿泉水\",")
                    .append("\"already_return\":\"5箱\",\"type\":\"1\",\"unit\":[{\"unit_type\":\"3\",\"unit_name\":\"箱\",")
                    .append("\"unit_num\":\"0\",\"already_num\":\"5\",\"sell_price\":\"30\",\"id\":\"1\"}]}");
        }
        replyOk("{\"goods_list\":[" + goods + "]}");
        PreGoodsBackActivity a = start(PreGoodsBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsBackActivity.class)
                        .putExtra("cust_id", 9).putExtra("id", 21));
        takeRequest();
        takeRequest();

        EditText amount = row(a.mRView, 0).findViewById(R.id.etTop);
        shown(amount);
        amount.setText("2");
        a.mRView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        a.mRView.layout(0, 0, 480, 470);
        a.mRView.scrollBy(0, 20000);
        assertEquals("2", a.mAdapter.getData().get(0).unit.get(0).unit_num);
    }
}
