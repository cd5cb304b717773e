package com.bradelor.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.goods.bean.Goods;
import com.bradelor.sale.activity.PreGiftSaleActivity;
import com.bradelor.sale.adapter.GoodsListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Gifts for an order, opened from the sale screen's gift brand: the customer's gift brands are loaded and the first
 * one's gifts shown; typing searches that brand's gifts.
 */
public class PreGiftSaleTest extends SaleTestBase {
    @Test
    public void firstGiftBrandIsShownAndTypingSearchesIt() throws Exception {
        route("customer/sale/action-brand", "[{\"id\":\"21\",\"brand_name\":\"Beer\"}]");
        routePaged("customer/sale/action-info", "[{\"id\":\"101\",\"goods_name\":\"Cola\",\"is_child_Indep\":\"0\"}]", "[]");
        PreGiftSaleActivity a = start(PreGiftSaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGiftSaleActivity.class)
                        .putExtra("order_id", "9").putExtra("bill_id", "").putExtra("shop_id", 4).putExtra("type", 1));
        assertEquals("4", sent("customer/sale/action-brand").get("cust_id"));
        assertTrue(sent("customer/sale/action-info").get("search").contains("\"brand_id\":\"21\""));
        assertEquals("Cola", ((GoodsListAdapter) ((RecyclerView) a.findViewById(R.id.rcvGoods)).getAdapter()).getData().get(0).goods_name);

        assertShows(a.findViewById(R.id.etSearch));
        ((EditText) a.findViewById(R.id.etSearch)).setText("cola");
        idle();
        Sent search = sent("customer/sale/action-info");
        assertEquals("4", search.get("cust_id"));
        assertTrue(search.get("search").contains("\"keyword\":\"cola\""));
    }

    @Test
    public void aGiftShowsTheRowsOfItsUnitsAndIsAddedWith确定() {
        route("customer/sale/action-brand", "[{\"id\":\"21\",\"brand_name\":\"Beer\"}]");
        routePaged("customer/sale/action-info", "[{\"id\":\"101\",\"goods_name\":\"Cola\",\"is_child_Indep\":\"0\","
                + "\"unit\":[{\"id\":\"1\",\"unit_type\":3,\"unit_name\":\"箱\",\"num\":\"0\",\"price\":\"60\"},{\"id\":\"2\",\"unit_type\":1,\"unit_name\":\"瓶\",\"num\":\"0\",\"price\":\"3\"}]}]", "[]");
        PreGiftSaleActivity a = start(PreGiftSaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGiftSaleActivity.class)
                        .putExtra("order_id", "9").putExtra("bill_id", "").putExtra("shop_id", 4).putExtra("type", 1));
        click(rowShowing(a.findViewById(R.id.rcvGoods), "Cola"));
        GoodsInfoDialog d = (GoodsInfoDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(GoodsInfoDialog.class::isInstance).findFirst().get();
        // a goods in 箱 and 瓶: each unit's word and fields in its row, no middle row
        assertEquals("箱", shown(d.tvFristUnit));
        assertFalse(d.cutSnd.isShown());
        assertEquals("确定", shown(d.tvSearch));
    }

    @Test
    public void savingGiftsAgainReplacesTheirRows() {
        PreGiftSaleActivity a = start(PreGiftSaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGiftSaleActivity.class)
                        .putExtra("order_id", "9").putExtra("bill_id", "").putExtra("shop_id", 4).putExtra("type", 1));
        Goods cola = new Goods();
        cola.id = "101";
        a.goodsBeans.add(cola);
        a.saveToSql();
        a.saveToSql();
        assertEquals(1, DaoManager.getInstance().getDaoSession().getCarGoodsDao().count());
    }
}
