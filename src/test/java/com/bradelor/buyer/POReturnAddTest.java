package com.bradelor.buyer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.buyer.activity.POReturnActivity;
import com.bradelor.buyer.activity.POReturnAddActivity;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * A new purchase return from the return list's add button: it takes the first supplier and the default depot, refuses
 * to submit without goods, and picks goods of that supplier in that depot; without a supplier goods cannot be picked.
 */
public class POReturnAddTest extends SaleTestBase {
    private POReturnAddActivity openNew() {
        routePaged("purchase/purchase/return-list", "{\"order\":[]}", "{\"order\":[]}");
        route("depot/index/staff-depot", "[{\"depot_id\":2,\"depot_name\":\"Back\"},{\"depot_id\":3,\"depot_name\":\"Main\",\"is_default\":1}]");
        POReturnActivity list = start(POReturnActivity.class);
        click(list.findViewById(R.id.btn));
        return start(POReturnAddActivity.class, started(list, POReturnAddActivity.class));
    }

    @Test
    public void newReturnTakesDefaultsAndPicksGoodsThere() {
        route("base/supplier/index", "[{\"supp_id\":7,\"supp_name\":\"Brewery\",\"brand_list\":\"11,12\"},{\"supp_id\":8,\"supp_name\":\"Dairy\"}]");
        POReturnAddActivity a = openNew();
        assertEquals("Brewery", text(a, R.id.tv_gys));
        assertEquals("Main", text(a, R.id.tv_stock));

        click(a.findViewById(R.id.btn_right));
        assertEquals("请添加商品", toast());

        click(a.findViewById(R.id.btn_left));
        Intent pick = started(a, AddGoodsActivity.class);
        assertEquals(3, pick.getIntExtra("depotId", 0));
        assertEquals("11,12", pick.getStringExtra("supp_id"));
        assertEquals(12, pick.getIntExtra("type", 0));
    }

    @Test
    public void goodsNeedASupplier() {
        route("base/supplier/index", "[]");
        POReturnAddActivity a = openNew();
        click(a.findViewById(R.id.btn_left));
        assertEquals("请选择供应商", toast());
    }

    @Test
    public void goodsLeftOnTheScreenComeBackAfterPickingAnOperator() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString(ShareKey.USER_ID, "3");
        route("base/supplier/index", "[{\"supp_id\":7,\"supp_name\":\"Brewery\"}]");
        route("base/user/user-rel", "[{\"user_id\":9,\"user_name\":\"Li\"}]");
        ActivityController<POReturnAddActivity> screen = Robolectric.buildActivity(POReturnAddActivity.class,
                intent(POReturnAddActivity.class)).setup();
        idle();
        Goods cola = new Goods();
        cola.id = "8";
        cola.goods_name = "Cola";
        cola.sum = "0";
        UnitBean box = new UnitBean();
        box.id = "81";
        box.unit_type = 1;
        box.num = "2";
        cola.unit = new ArrayList<>();
        cola.unit.add(box);
        ArrayList<Goods> goods = new ArrayList<>();
        goods.add(cola);
        screen.get().mAdapter.setList(goods);
        click(screen.get().findViewById(R.id.tv_czr));
        screen.get().mPopWindow.mListView.performItemClick(null, 0, 0);
        screen.pause().stop();

        POReturnAddActivity again = start(POReturnAddActivity.class);
        SharedPref.getInstance(again).remove(ShareKey.BO_R_ADD + "3");
        SharedPref.getInstance(again).remove(ShareKey.USER_ID);
        assertEquals(1, again.mAdapter.getData().size());
        assertEquals("Cola", again.mAdapter.getData().get(0).goods_name);
    }
}
