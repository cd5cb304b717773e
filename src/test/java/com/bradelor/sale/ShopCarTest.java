package com.bradelor.sale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.activity.ShopCarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The cart the sale screen opens: a cart without any quantity (here an empty one) is not settled.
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class)
                .putExtra("shop_name", "Corner shop").putExtra("order_type", 1).putExtra("is_edit", false)
                .putExtra("order_id", "").putExtra("from", 0).putExtra("shop_id", 7).putExtra("stock_id", 3);
        ShopCarActivity a = start(ShopCarActivity.class, intent);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        rowShowing(a.findViewById(R.id.rcv_goods), "Cola");
        int asked = server.getRequestCount();
        click(a.findViewById(R.id.tv_go_Pay));
        assertEquals("商品数量不能全部是 0", toast());
        assertEquals(asked, server.getRequestCount());
    }
}
