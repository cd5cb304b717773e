package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.yucunkuan.activity.PreDepositReGoodsActivity;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Returning goods against a pre-deposit, opened from the deposit's detail with its bean and the customer id. */
public class PreDepositReGoodsTest extends DepositTestBase {

    @Test
    public void returnsTheTypedGoodsFromThePickedDepotAndDriver() throws Exception {
        PreDepositOrderDetailBean bean = new PreDepositOrderDetailBean();
        bean.order_id = 7;
        replyOk("[{\"goods_id\":\"11\",\"goods_name\":\"可乐\",\"goods_specs\":\"500ml\",\"type\":\"1\",\"unit_list\":"
                + "[{\"unit_id\":404,\"unit_name\":\"瓶\",\"unit_type\":1,\"goods_price\":\"2.50\",\"num\":\"0\"}]}]");
        replyOk("[{\"depot_id\":5,\"depot_name\":\"一号仓\",\"depot_type\":0}]");
        PreDepositReGoodsActivity a = start(PreDepositReGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositReGoodsActivity.class)
                        .putExtra("bean", bean).putExtra("id", 9));
        Sent lines = takeRequest();
        assertEquals("promote/deposit/back-goods", lines.path);
        assertEquals("7", lines.get("order_id"));
        assertEquals("depot/index/staff-depot", takeRequest().path);
        assertTrue(a.checkVisit.isChecked());

        // Nothing typed yet: refused before any request.
        assertShows(a.findViewById(R.id.ll_check));
        click(a.findViewById(R.id.ll_check));
        assertEquals("请添加退货商品", toast());
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));

        assertShows(row(a.mRView, 0).findViewById(R.id.et_num_one_unit));
        ((EditText) row(a.mRView, 0).findViewById(R.id.et_num_one_unit)).setText("4");
        assertEquals("退货金额合计：10.00", a.mTvSum.getText().toString());
        replyOk("[{\"id\":\"12\",\"user_name\":\"李四\"}]");
        assertShows(a.tvSelStock);
        click(a.tvSelStock);
        a.mPopWindow.mListView.performItemClick(null, 0, 0);
        Sent drivers = takeRequest();
        assertEquals("customer/common/deliver-option", drivers.path);
        assertEquals("5", drivers.get("depot_id"));
        assertShows(a.tvSelCar);
        click(a.tvSelCar);
        a.mPopWindow.mListView.performItemClick(null, 1, 1);
        assertEquals("李四", a.tvSelCar.getText().toString());

        reply(200, "退货成功", "{\"id\":88}");
        click(a.findViewById(R.id.ll_check));
        Sent sent = takeRequest();
        assertEquals("sale/cart/do-bill-order", sent.path);
        assertEquals("9", sent.get("cust_id"));
        assertTrue(sent.get("order_info"), sent.get("order_info").contains("\"depot_id\":\"5\""));
        assertTrue(sent.get("order_info").contains("\"deliver_id\":\"12\""));
        String goods = sent.get("goods_info");
        assertTrue(goods, goods.contains("\"activity_id\":\"7\"") && goods.contains("\"goods_id\":\"11\""));
        assertTrue(goods, goods.contains("\"quantity\":\"4\"") && goods.contains("\"unit_id\":\"404\""));
        assertEquals("退货成功", toast());
        assertTrue(a.isFinishing());
    }

    /** The car stock name turns on car mode; it stays in the app's preferences from one test to the next. */
    @After
    public void clearCar() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("car_stock_name");
    }

    @Test
    public void aDepotsDefaultDriverShowsInTheDriverField() throws Exception {
        clearCar();
        PreDepositOrderDetailBean bean = new PreDepositOrderDetailBean();
        bean.order_id = 7;
        replyOk("[]");
        replyOk("[{\"depot_id\":5,\"depot_name\":\"一号仓\",\"depot_type\":0}]");
        PreDepositReGoodsActivity a = start(PreDepositReGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositReGoodsActivity.class)
                        .putExtra("bean", bean).putExtra("id", 9));
        replyOk("[{\"id\":\"12\",\"user_name\":\"李四\",\"is_default\":1}]");
        click(a.tvSelStock);
        a.mPopWindow.mListView.performItemClick(null, 0, 0);
        assertEquals("李四", shown(a.tvSelCar));
    }

    @Test
    public void aFailedSubmitClosesItsProgressDialog() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("car_stock_name", "一号车");
        PreDepositOrderDetailBean bean = new PreDepositOrderDetailBean();
        bean.order_id = 7;
        replyOk("[{\"goods_id\":\"11\",\"goods_name\":\"可乐\",\"type\":\"1\",\"unit_list\":"
                + "[{\"unit_id\":404,\"unit_name\":\"瓶\",\"unit_type\":1,\"goods_price\":\"2.50\",\"num\":\"0\"}]}]");
        replyOk("[]");
        PreDepositReGoodsActivity a = start(PreDepositReGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositReGoodsActivity.class)
                        .putExtra("bean", bean).putExtra("id", 9));
        ((EditText) row(a.mRView, 0).findViewById(R.id.et_num_one_unit)).setText("4");
        click(a.findViewById(R.id.ll_check)); // no reply queued: the request fails
        assertEquals("sale/cart/do-bill-base", request("sale/cart/do-bill-base").path);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachUnitRowShowsItsOwnUnitName() throws Exception {
        clearCar();
        PreDepositOrderDetailBean bean = new PreDepositOrderDetailBean();
        bean.order_id = 7;
        replyOk("[{\"goods_id\":\"11\",\"goods_name\":\"可乐\",\"goods_specs\":\"500ml\",\"type\":\"1\",\"unit_list\":"
                + "[{\"unit_id\":406,\"unit_name\":\"箱\",\"unit_type\":3,\"goods_price\":\"60.00\",\"num\":\"0\"},"
                + "{\"unit_id\":405,\"unit_name\":\"提\",\"unit_type\":2,\"goods_price\":\"15.00\",\"num\":\"0\"}]}]");
        replyOk("[]");
        PreDepositReGoodsActivity a = start(PreDepositReGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositReGoodsActivity.class)
                        .putExtra("bean", bean).putExtra("id", 9));
        assertEquals("箱", ((TextView) row(a.mRView, 0).findViewById(R.id.tv_three_unit_name)).getText().toString());
        assertEquals("提", ((TextView) row(a.mRView, 0).findViewById(R.id.tv_two_unit_name)).getText().toString());
    }
}
