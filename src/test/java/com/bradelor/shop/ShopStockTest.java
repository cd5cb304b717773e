package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.dialog.ShopStockDialog;
import com.bradelor.shop.activity.ShopStockActivity;
import com.bradelor.shop.activity.ShopStockClientActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ShopStockTest extends ShopTestBase {
    private static final String GOODS = "[{\"goods_id\":31,\"goods_name\":\"可乐\",\"goods_spec\":\"500ml\",\"update_at\":\"06-01\","
            + "\"unit_list\":[{\"id\":1,\"num\":\"3\",\"unit_name\":\"箱\"}]}]";

    @Test
    public void aShopsStockIsOpenedFromTheListAndSaved() {
        answer("customer/goods/customer-stock", "[{\"cust_id\":\"7\",\"cust_name\":\"好又多\",\"boss\":\"王\",\"mobile\":\"139\",\"goods_count\":\"4\",\"update_at\":\"06-01\"}]");
        ShopStockActivity list = start(ShopStockActivity.class);
        assertEquals("1", first("customer/goods/customer-stock").get("page"));
        RecyclerView rv = list(list, R.id.recyclerView);
        assertEquals("好又多", rowText(rv, 0, R.id.tv_goods_name));
        assertTrue(row(rv, 0).findViewById(R.id.ll_item).getHeight() > 0);
        click(row(rv, 0).findViewById(R.id.ll_item));
        Intent sent = shadowOf(list).getNextStartedActivity();
        assertEquals("王139", sent.getStringExtra("boss"));

        answerPaged("customer/goods/index", GOODS, "[]");
        ShopStockClientActivity a = start(ShopStockClientActivity.class, sent);
        assertEquals("7", last("customer/goods/index").get("cust_id"));
        assertEquals("好又多", a.tvHh.getText().toString());
        assertEquals("可乐\n500ml", rowText(list(a, R.id.recyclerView), 0, R.id.tv_goods_name));
        answer("customer/goods/update", 200, "保存成功", "null");
        click(a.btn);
        assertEquals("[{\"goods_id\":31,\"unit_data\":[{\"id\":1,\"num\":\"3\"}]}]", last("customer/goods/update").get("goods_data"));
        assertEquals("保存成功", toast());

        // A row's count is edited in the dialog, which shows the shop's history of the goods: one line an entry,
        // so its 取消/确定 bar keeps its height.
        View item = row(list(a, R.id.recyclerView), 0).findViewById(R.id.ll_item);
        assertTrue(item.getHeight() > 0);
        answer("customer/goods/index", GOODS.replace("\"unit_list\"", "\"history\":[{\"num\":\"3\",\"create_at\":\"10:00 06-01\",\"add_user\":\"王\","
                + "\"remark\":\"盘点\"},{\"num\":\"5\",\"create_at\":\"09:00 05-01\",\"add_user\":\"李\",\"remark\":\"补货\"}],\"unit_list\""));
        click(item);
        assertEquals(View.VISIBLE, a.mDialog.getView().findViewById(R.id.llyt_title).getVisibility());
        assertEquals(2, a.mDialog.mAdapter.getItemCount());
        a.mDialog.etLeft.setText("5");
        assertEquals("确定", shown(a.mDialog.getView().findViewById(R.id.tv_ok)));
        click(a.mDialog.getView().findViewById(R.id.tv_ok));
        assertEquals("[{\"goods_id\":31,\"unit_data\":[{\"id\":1,\"num\":\"5\"}]}]", last("customer/goods/update").get("goods_data"));
    }

    @Test
    public void nothingIsSavedWithoutGoodsAndADeleteReloads() {
        answer("customer/goods/index", "[]");
        ShopStockClientActivity a = start(ShopStockClientActivity.class, intent(ShopStockClientActivity.class)
                .putExtra("name", "好又多").putExtra("boss", "王139").putExtra("shop_id", 7));
        click(a.btn);
        assertEquals("请添加商品", toast());
        assertEquals(0, count("customer/goods/update"));

        answer("customer/goods/index", GOODS);
        a.refresh();
        int loads = count("customer/goods/index");
        answer("customer/goods/delete", 200, "删除成功", "null");
        assertEquals("删除", rowText(list(a, R.id.recyclerView), 0, R.id.tv_stock_information));
        click(row(list(a, R.id.recyclerView), 0).findViewById(R.id.tv_stock_information));
        assertEquals("31", last("customer/goods/delete").get("goods_id"));
        assertEquals("删除成功", toast());
        assertTrue(count("customer/goods/index") > loads);

        // A scanned barcode opens the goods' count dialog; its count is sent for the shop.
        UnitBean unit = new UnitBean();
        unit.id = "2";
        unit.unit_type = 1;
        unit.unit_name = "瓶";
        Goods cola = new Goods();
        cola.gId = 31;
        cola.id = "31";
        cola.goods_name = "可乐";
        cola.unit = new ArrayList<>(Arrays.asList(unit));
        DaoManager.getInstance().getDaoSession().getGoodsDao().insert(cola);
        answer("customer/goods/get-goodsid", "{\"goods_id\":31}");
        a.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("barCode", "6901"));
        idle();
        ShopStockDialog dialog = (ShopStockDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopStockDialog).findFirst().get();
        dialog.etRight.setText("2");
        click(dialog.getView().findViewById(R.id.tv_ok));
        assertTrue(last("customer/goods/update").get("goods_data").contains("{\"id\":2,\"num\":\"2\"}"));
    }
}
