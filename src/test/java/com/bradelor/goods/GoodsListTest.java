package com.bradelor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.goods.activity.GoodsInfoActivity;
import com.bradelor.goods.activity.GoodsListActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/** Goods management list, opened from the function menu with no extras. */
public class GoodsListTest extends SaleTestBase {
    private static final String LIST = "customer/goods/goods-list";

    private GoodsListActivity open() {
        route("base/brand/index", "{\"rows\":[{\"id\":\"7\",\"brand_name\":\"可乐\"}]}");
        route("base/goods-class/index", "{\"rows\":[{\"id\":\"3\",\"class_name\":\"饮料\"}]}");
        route(LIST, "[{\"id\":\"11\",\"goods_name\":\"可乐 330ml\",\"sort\":\"2\",\"unit\":[{\"unit_code\":\"瓶\",\"is_default\":2}]},"
                + "{\"id\":\"12\",\"goods_name\":\"雪碧\",\"unit\":[]}]");
        return start(GoodsListActivity.class);
    }

    private String firstName(GoodsListActivity a) {
        RecyclerView rcv = a.findViewById(R.id.rcv_goods);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return ((TextView) rcv.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    @Test
    public void searchesByKeywordAndAddsGoods() throws Exception {
        GoodsListActivity a = open();
        assertEquals("可乐 330ml", firstName(a));
        assertEquals("1", sent(LIST).get("page"));

        ((EditText) a.findViewById(R.id.et_search)).setText("雪碧");
        route(LIST, "[{\"id\":\"12\",\"goods_name\":\"雪碧\",\"unit\":[]}]");
        shown(a.findViewById(R.id.iv_search));
        click(a.findViewById(R.id.iv_search));
        assertTrue(sent(LIST).get("search").contains("\"keyword\":\"雪碧\""));
        assertEquals("雪碧", firstName(a));

        shown(a.findViewById(R.id.tv_add_goods));
        click(a.findViewById(R.id.tv_add_goods));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("class").contains("饮料"));
        assertFalse(next.hasExtra("goods"));
    }

    @Test
    public void rowOpensItsGoodsForEditing() {
        GoodsListActivity a = open();
        assertNotNull(((RecyclerView) a.findViewById(R.id.rcv_goods)).findViewHolderForAdapterPosition(1));
        firstName(a);
        RecyclerView rcv = a.findViewById(R.id.rcv_goods);
        click(rcv.getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(next.getStringExtra("goods").contains("\"id\":\"11\""));
    }

    @Test
    public void addGoodsScreenOpensFromTheList() {
        GoodsListActivity a = open();
        click(a.findViewById(R.id.tv_add_goods));
        GoodsInfoActivity info = start(GoodsInfoActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("添加", text(info, R.id.tv_save));
        shown(info.findViewById(R.id.tv_goods_brand));
        click(info.findViewById(R.id.tv_goods_brand));
        RecyclerView brands = info.goodsBaseInfoFragment.choseBrandDialog.getView().findViewById(R.id.rcv_data);
        assertEquals("可乐", ((TextView) brands.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void failedListShowsServerMessage() {
        routeFail(LIST, 500, "商品查询失败");
        start(GoodsListActivity.class);
        assertEquals("商品查询失败", toast());
    }
}
