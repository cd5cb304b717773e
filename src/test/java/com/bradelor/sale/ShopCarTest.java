package com.bradelor.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.activity.ShopCarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The cart the sale screen opens: a cart without any quantity (here an empty one) is not settled; the number
 * keypad waits for a quantity or price to take focus.
 */
public class ShopCarTest extends SaleTestBase {
    @Test
    public void cartWithoutQuantityIsNotSettled() {
        inCart("31", "Cola");
        ShopCarActivity a = openCart();
        rowShowing(a.findViewById(R.id.rcv_goods), "Cola");
        int asked = server.getRequestCount();
        click(a.findViewById(R.id.tv_go_Pay));
        assertEquals("商品数量不能全部是 0", toast());
        assertEquals(asked, server.getRequestCount());
    }

    @Test
    public void cartShowsWhenThePriceReplyIsEmpty() {
        route("sale/cart/get-goods-prices", "[]");
        inCart("31", "Cola");
        rowShowing(openCart().findViewById(R.id.rcv_goods), "Cola");
    }

    @Test
    public void theKeypadWaitsForAQuantityToTakeFocus() {
        for (String name : new String[]{"Cola", "Sprite"}) {
            inCart(name, name, bottle());
        }
        ShopCarActivity a = openCart();
        View keypad = a.findViewById(R.id.keyboard_view);
        assertEquals(View.GONE, keypad.getVisibility());
        // the goods list has the height: the second goods' quantity shows
        EditText num = rowShowing(a.findViewById(R.id.rcv_goods), "Sprite").findViewById(R.id.et_goods_num);
        assertShows(num);
        num.requestFocus();
        idle();
        assertEquals(View.VISIBLE, keypad.getVisibility());
    }

    @Test
    public void aKeyTypedOverABackwardSelectionReplacesIt() {
        inCart("31", "Cola", bottle());
        ShopCarActivity a = openCart();
        EditText num = rowShowing(a.findViewById(R.id.rcv_goods), "Cola").findViewById(R.id.et_goods_num);
        num.requestFocus();
        idle();
        num.setText("12");
        // dragged from the end back to the start
        num.setSelection(2, 0);
        a.onKey('5', null);
        assertEquals("5", num.getText().toString());
    }

    @Test
    public void aTipWithoutAnOkListenerClosesOnOk() {
        ShopCarActivity a = openCart();
        TipDialogFragment.create(a.getSupportFragmentManager()).setContent("Stock may change").show();
        idle();
        clickInDialog(a, R.id.tv_choose_sure);
        idle();
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(TipDialogFragment.class::isInstance));
    }

    /** Goods in shop 7's sale cart, as the sale screen stores them. */
    private static void inCart(String id, String name, UnitBean... units) {
        CarGoods goods = new CarGoods();
        goods.id = id;
        goods.goods_name = name;
        goods.shopId = 7;
        goods.billtype = 1;
        goods.order_type = 1;
        goods.billId = "";
        goods.unit = new ArrayList<>(Arrays.asList(units));
        DaoManager.getInstance().getDaoSession().getCarGoodsDao().insert(goods);
    }

    /** Shop 7's cart, opened as the sale screen opens it, once its goods are loaded. */
    private ShopCarActivity openCart() {
        ShopCarActivity a = start(ShopCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class)
                .putExtra("shop_name", "Corner shop").putExtra("order_type", 1).putExtra("is_edit", false)
                .putExtra("order_id", "").putExtra("from", 0).putExtra("shop_id", 7).putExtra("stock_id", 3));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return a;
    }

    /** A bottle unit at 3 with no quantity yet. */
    private static UnitBean bottle() {
        UnitBean unit = new UnitBean();
        unit.id = "2";
        unit.unit_type = 1;
        unit.unit_name = "瓶";
        unit.num = "0";
        unit.price = "3";
        return unit;
    }
}
