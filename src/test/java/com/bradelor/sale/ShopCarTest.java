package com.bradelor.sale;

import static org.junit.Assert.assertEquals;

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
        CarGoods goods = new CarGoods();
        goods.id = "31";
        goods.goods_name = "Cola";
        goods.shopId = 7;
        goods.billtype = 1;
        goods.order_type = 1;
        goods.billId = "";
        goods.unit = new ArrayList<>();
        DaoManager.getInstance().getDaoSession().getCarGoodsDao().insert(goods);
        ShopCarActivity a = start(ShopCarActivity.class, cart());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        rowShowing(a.findViewById(R.id.rcv_goods), "Cola");
        int asked = server.getRequestCount();
        click(a.findViewById(R.id.tv_go_Pay));
        assertEquals("商品数量不能全部是 0", toast());
        assertEquals(asked, server.getRequestCount());
    }

    @Test
    public void theKeypadWaitsForAQuantityToTakeFocus() {
        for (String name : new String[]{"Cola", "Sprite"}) {
            UnitBean unit = new UnitBean();
            unit.id = "2";
            unit.unit_type = 1;
            unit.unit_name = "瓶";
            unit.num = "0";
            unit.price = "3";
            CarGoods goods = new CarGoods();
            goods.id = name;
            goods.goods_name = name;
            goods.shopId = 7;
            goods.billtype = 1;
            goods.order_type = 1;
            goods.billId = "";
            goods.unit = new ArrayList<>(Arrays.asList(unit));
            DaoManager.getInstance().getDaoSession().getCarGoodsDao().insert(goods);
        }
        ShopCarActivity a = start(ShopCarActivity.class, cart());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        View keypad = a.findViewById(R.id.keyboard_view);
        assertEquals(View.GONE, keypad.getVisibility());
        // the goods list has the height: the second goods' quantity shows
        EditText num = rowShowing(a.findViewById(R.id.rcv_goods), "Sprite").findViewById(R.id.et_goods_num);
        assertShows(num);
        num.requestFocus();
        idle();
        assertEquals(View.VISIBLE, keypad.getVisibility());
    }

    private static Intent cart() {
        return new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class)
                .putExtra("shop_name", "Corner shop").putExtra("order_type", 1).putExtra("is_edit", false)
                .putExtra("order_id", "").putExtra("from", 0).putExtra("shop_id", 7).putExtra("stock_id", 3);
    }
}
