package com.bradelor.carstorage;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.activity.ApplyCarDepositEditActivity;
import com.bradelor.carstorage.activity.OneKeyGoodsActivity;
import com.bradelor.carstorage.activity.OneKeyOrdersActivity;
import com.bradelor.carstorage.bean.EditEvent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One-key restock: pick orders (opened by the apply screens with their depot list), then submit their goods. */
public class OneKeyRestockTest extends SaleTestBase {

    private static ArrayList<StockBean> depots() {
        StockBean depot = new StockBean();
        depot.depot_id = 4;
        depot.depot_name = "总仓";
        return new ArrayList<>(Arrays.asList(depot));
    }

    @Test
    public void ordersMustBePickedBeforeGoingOn() throws Exception {
        route("depot/replenish/index", "[{\"order_id\":5,\"order_type\":1,\"cust_name\":\"张三店\",\"bill_code\":\"YD005\",\"bill_status\":\"已派单\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OneKeyOrdersActivity.class)
                .putExtra("depot_position", 0).putParcelableArrayListExtra("depot_list", depots());
        OneKeyOrdersActivity a = start(OneKeyOrdersActivity.class, in);
        assertTrue(a.mRView.getHeight() > 0);
        assertEquals("0", sent("depot/replenish/index").get("bill_status"));
        assertEquals("张三店\nYD005", row(a.mRView, 0, R.id.checkbox));

        click(a.mBtn);
        assertEquals("请选择订单", toast());

        click(a.mRView.getChildAt(0).findViewById(R.id.checkbox));
        assertTrue(((CheckBox) a.mRView.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        click(a.mBtn);
        Intent goods = started(a, OneKeyGoodsActivity.class);
        assertEquals("5", goods.getStringExtra("ids1"));
        assertEquals("", goods.getStringExtra("ids2"));
    }

    @Test
    public void restockGoodsNeedAQuantityThenSubmit() throws Exception {
        route("depot/replenish/detail", "{\"depot_id\":4,\"list\":[{\"goods_id\":9,\"goods_name\":\"可乐\",\"goods_child_attr\":\"\",\"truck_count\":\"1\",\"depot_count\":\"20\","
                + "\"unit_list\":[{\"unit_id\":\"2\",\"unit_name\":\"箱\",\"unit_type\":3,\"num\":\"0\",\"sell_price\":\"40\"}]}]}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OneKeyGoodsActivity.class).putExtra("ids1", "5").putExtra("ids2", "")
                .putExtra("depot_position", 0).putParcelableArrayListExtra("depot_list", depots());
        OneKeyGoodsActivity a = start(OneKeyGoodsActivity.class, in);
        assertEquals("5", sent("depot/replenish/detail").get("order_ids"));
        assertEquals("总仓", a.tvGoodsClass.getText().toString());

        click(a.tvSubmit);
        assertEquals("请添加商品并填写数量", toast());
        assertNull(sent("depot/replenish/submit"));

        row(a.mRView, 0, R.id.tv_car_num);
        assertEquals("+", row(a.mRView, 0, R.id.tv_01_jia));
        click(a.mRView.getChildAt(0).findViewById(R.id.tv_01_jia));
        click(a.mRView.getChildAt(0).findViewById(R.id.tv_01_jia));
        assertEquals("2", row(a.mRView, 0, R.id.et_box));
        route("depot/replenish/submit", "{\"id\":\"51\",\"bill_no\":\"SQ051\",\"bill_time\":\"2024-05-01\"}");
        click(a.tvSubmit);
        Sent submit = sent("depot/replenish/submit");
        assertEquals("4", submit.get("depot_id"));
        assertEquals("5", submit.get("order_ids"));
        assertTrue(submit.get("goods"), submit.get("goods").contains("\"quantity\":\"2\""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void applyEditShowsItsDepotAndHandsItToOneKey() throws Exception {
        route("depot/index/staff-depot", "[{\"depot_id\":2,\"depot_name\":\"南仓\"},{\"depot_id\":4,\"depot_name\":\"总仓\"}]");
        EventBus.getDefault().postSticky(new EditEvent(new ArrayList<>()));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ApplyCarDepositEditActivity.class).putExtra("type", 3).putExtra("id", 31)
                .putExtra("stock_id", 4).putExtra("car_id", 7).putExtra("remark", "").putExtra("stock_name", "总仓");
        ApplyCarDepositEditActivity a = start(ApplyCarDepositEditActivity.class, in);
        assertEquals("1", sent("depot/index/staff-depot").get("type"));
        assertEquals("总仓", a.tvGoodsClass.getText().toString());
        assertEquals("快捷下单", a.btnQuickAdd.getText().toString());
        click(a.btnQuickAdd);
        Intent oneKey = started(a, OneKeyOrdersActivity.class);
        assertEquals(1, oneKey.getIntExtra("depot_position", -1));
        assertEquals(2, oneKey.getParcelableArrayListExtra("depot_list").size());
    }

    @Test
    public void applyEditOpensAnOrderWithAUnitTheGoodsNoLongerHas() throws Exception {
        Goods cola = new Goods();
        cola.gId = 9;
        cola.id = "9";
        cola.goods_name = "可乐";
        UnitBean bottle = new UnitBean();
        bottle.id = "3";
        bottle.unit_type = 1;
        bottle.unit_name = "瓶";
        cola.unit = new ArrayList<>(Arrays.asList(bottle));
        DaoManager.getInstance().getDaoSession().getGoodsDao().insertOrReplace(cola);
        List<BillAllotDetailBean.GoodsBean> order = new Gson().fromJson("[{\"goods_name\":\"可乐\",\"sub\":["
                + "{\"goods_id\":9,\"unit_id\":5,\"unit_type\":2,\"goods_unit\":\"箱\",\"apply_goods_num\":\"1\"},"
                + "{\"goods_id\":9,\"unit_id\":3,\"unit_type\":1,\"goods_unit\":\"瓶\",\"apply_goods_num\":\"2\"}]}]",
                new TypeToken<List<BillAllotDetailBean.GoodsBean>>() {
                }.getType());
        EventBus.getDefault().postSticky(new EditEvent(order));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ApplyCarDepositEditActivity.class).putExtra("type", 3).putExtra("id", 31)
                .putExtra("stock_id", 4).putExtra("car_id", 7).putExtra("remark", "").putExtra("stock_name", "总仓");
        ApplyCarDepositEditActivity a = start(ApplyCarDepositEditActivity.class, in);
        assertEquals(1, a.mAdapter.getData().size());
        assertEquals("2", a.mAdapter.getData().get(0).goods_unit.get(0).count);
    }
}
