package com.bradelor.sale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.goods.bean.Goods;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.fragment.ReturnGoodsFragment;
import com.bradelor.sale.fragment.PreMoneySaleFragment;
import com.bradelor.sale.fragment.SaleFragment;
import com.bradelor.sale.fragment.TieInGiftFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The order entry host as the shop screen opens it: its tabs follow the sale functions the server grants.
 */
public class SaleActivityTest extends SaleTestBase {
    private static final String FUNCTIONS = "customer/common/link";
    /** A goods sold in 箱 and 瓶 (no middle unit). */
    private static final String COLA = "{\"id\":\"31\",\"goods_name\":\"Cola\",\"is_child_Indep\":\"2\","
            + "\"unit\":[{\"id\":\"1\",\"unit_type\":3,\"unit_name\":\"箱\",\"num\":\"0\",\"price\":\"60\"},{\"id\":\"2\",\"unit_type\":1,\"unit_name\":\"瓶\",\"num\":\"0\",\"price\":\"3\"}]}";

    private SaleActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleActivity.class)
                .putExtra("shop_id", 7).putExtra("shop_name", "Corner shop").putExtra("tab", tab);
        SaleActivity a = start(SaleActivity.class, intent);
        for (int i = 0; i < a.fragments.size(); i++) {
            a.vpGoods.setCurrentItem(i);
            idle();
        }
        return a;
    }

    @Test
    public void tabsFollowTheGrantedFunctions() throws Exception {
        route(FUNCTIONS, "[{\"parent_id\":1}]");
        SaleActivity a = open(0);
        assertNotNull(sent(FUNCTIONS));
        assertArrayEquals(new String[]{"销常", "退货"}, a.titles);
        assertTrue(a.fragments.get(0) instanceof SaleFragment);

        routeFail(FUNCTIONS, 500, "busy");
        a = open(0);
        assertArrayEquals(new String[]{"退货"}, a.titles);
    }

    @Test
    public void returnTabOpensOnPrepaidReturns() throws Exception {
        route(FUNCTIONS, "[{\"parent_id\":11}]");
        route("promote/goods/sale-list", "[{\"id\":\"8\",\"bill_code\":\"YC008\",\"goods_info\":[" + COLA + "]}]");
        SaleActivity a = open(3);
        ReturnGoodsFragment tab = (ReturnGoodsFragment) a.fragments.get(0);
        assertEquals("7", sent("promote/goods/sale-list").get("cust_id"));

        // the goods is returned: no middle unit row, and 提交 keeps its place
        click(rowShowing(tab.rcvGoods, "Cola"));
        ReturnGoodsInfoDialog d = (ReturnGoodsInfoDialog) tab.getChildFragmentManager().getFragments().stream()
                .filter(ReturnGoodsInfoDialog.class::isInstance).findFirst().get();
        assertFalse(d.cutSnd.isShown());
        assertEquals("提交", shown(d.tvSubmit));
    }

    @Test
    public void aScannedGoodsShowsTheRowsOfItsUnitsAndItsConfirmButton() throws Exception {
        route(FUNCTIONS, "[{\"parent_id\":1}]");
        SaleActivity a = open(0);
        SaleFragment sale = (SaleFragment) a.fragments.get(0);
        // as a scanned barcode opens it
        sale.showGoodsDialog(new Gson().fromJson(COLA, Goods.class));
        idle();
        SaleGoodsInfoDialog d = (SaleGoodsInfoDialog) sale.getChildFragmentManager().getFragments().stream()
                .filter(SaleGoodsInfoDialog.class::isInstance).findFirst().get();
        assertEquals("箱", shown(d.tvFristUnit));
        assertFalse(d.cutSnd.isShown());
        assertEquals("确定", shown(d.tvSearch));
    }

    @Test
    public void addingAGoodsWithNoLinkChildAgainReplacesItsCartRow() throws Exception {
        route(FUNCTIONS, "[{\"parent_id\":1}]");
        SaleActivity a = open(0);
        Goods cola = new Gson().fromJson(COLA, Goods.class);
        cola.link_child_id = null;
        a.addToSql(cola, 1);
        a.addToSql(cola, 1);
        assertEquals(1, DaoManager.getInstance().getDaoSession().getCarGoodsDao().count());
    }

    @Test
    public void aScannedBarcodeOpensOnlyTheGoodsWithThatCode() throws Exception {
        route(FUNCTIONS, "[{\"parent_id\":1}]");
        // Juice's small code is 69012; Tea, newer, has a taste whose box code only starts with it
        DaoManager.getInstance().getDaoSession().getGoodsDao().insert(new Gson().fromJson(COLA.replace("\"31\",\"goods_name\":\"Cola\"",
                "\"32\",\"gId\":1,\"goods_name\":\"Juice\",\"sml_code\":\"69012\",\"child\":[]"), Goods.class));
        DaoManager.getInstance().getDaoSession().getGoodsDao().insert(new Gson().fromJson(COLA.replace("\"31\",\"goods_name\":\"Cola\",\"is_child_Indep\":\"2\"",
                "\"33\",\"gId\":2,\"goods_name\":\"Tea\",\"is_child_Indep\":\"1\",\"child\":[{\"id\":\"5\",\"big_unit_code\":\"6901234\"}]"), Goods.class));
        SaleFragment sale = (SaleFragment) open(0).fragments.get(0);
        sale.hasStockGoodsId = "32,33"; // both are in the car's stock
        sale.getGoodsForCode("69012");
        idle();
        SaleGoodsInfoDialog d = (SaleGoodsInfoDialog) sale.getChildFragmentManager().getFragments().stream()
                .filter(SaleGoodsInfoDialog.class::isInstance).findFirst().get();
        assertEquals("Juice", d.mGoods.goods_name);
    }

    private RecyclerView list(Fragment tab, int id) {
        RecyclerView list = tab.getView().findViewById(id);
        assertTrue(tab.getClass().getSimpleName() + " list has no height", list.getHeight() > 0);
        return list;
    }

    @Test
    public void everyTabShowsItsListAndTheTieInGiftRows() throws Exception {
        // sale, gift, tie-in gift, prepaid return, prepaid deposit and exchange; return comes with every order
        route(FUNCTIONS, "[{\"parent_id\":1},{\"parent_id\":2},{\"parent_id\":6},{\"parent_id\":5},{\"parent_id\":4},"
                + "{\"parent_id\":9}]");
        route("base/brand/index", "{\"rows\":[{\"brand_id\":\"3\",\"brand_name\":\"Cola\"}]}");
        route("depot/stock/goods", "[{\"goods_id\":31,\"brand_id\":[\"3\"]}]");
        route("customer/give-plan/index", "[{\"id\":\"5\",\"give_id\":\"5\",\"give_name\":\"Buy 2 get 1\",\"goods_info\":"
                + "[{\"id\":\"31\",\"goods_name\":\"Cola\",\"specs\":\"330ml\",\"is_child_Indep\":\"2\",\"give_type\":1,\"unit\":[{\"unit_type\":1,"
                + "\"unit_name\":\"瓶\",\"give_num\":\"1\",\"give_price\":\"1.00\"}]}],\"gift_price_total\":\"2.00\"}]");
        route("promote/goods/sale-list", "[{\"id\":\"8\",\"bill_code\":\"YC008\"}]");
        SaleActivity a = open(0);
        assertArrayEquals(new String[]{"销常", "赠品", "搭赠", "还货", "预存款", "退货", "调换货"}, a.titles);
        assertTrue(a.vpGoods.getHeight() > 0);

        for (int i = 0; i < a.fragments.size(); i++) {
            a.vpGoods.setCurrentItem(i);
            idle();
            Fragment tab = a.fragments.get(i);
            RecyclerView goods = list(tab, R.id.rcv_goods);
            if (tab instanceof TieInGiftFragment) {
                // the gift scheme's goods row is drawn (it hides the row title butterknife's R names);
                // its main-total row follows it
                View row = goods.findViewHolderForAdapterPosition(1).itemView;
                assertEquals("Cola 330ml", ((TextView) row.findViewById(R.id.tv_good_name)).getText().toString());
                assertTrue(row.getHeight() > 0);
            } else {
                // the left column lists the brands (the prepaid returns: the bills) the server sent
                RecyclerView column = list(tab, R.id.rcv_goods_class);
                assertTrue(tab.getClass().getSimpleName() + " shows no brand", tab instanceof PreMoneySaleFragment
                        || column.getChildCount() > 0);
            }
        }
    }

    @Test
    public void deletingAMainListedAfterAGiftKeepsItsTotalRow() throws Exception {
        route(FUNCTIONS, "[{\"parent_id\":6}]");
        String main = "{\"id\":\"31\",\"is_child_Indep\":\"2\",\"give_type\":1,\"unit\":[{\"unit_type\":1,\"give_num\":\"1\"}]}";
        route("customer/give-plan/index", "[{\"id\":\"5\",\"give_id\":\"5\",\"is_change_goods\":1,\"goods_info\":["
                + main.replace("31", "32").replace("\"give_type\":1", "\"give_type\":2") + "," + main + "]}]");
        TieInGiftFragment tab = (TieInGiftFragment) open(0).fragments.get(0);
        // the gift comes first, so the main-total row (start 0) stands above it and the main below
        RecyclerView goods = tab.getView().findViewById(R.id.rcv_goods);
        goods.scrollToPosition(3);
        idle();
        goods.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        idle();
        click(tab.deleteDialog.getView().findViewById(R.id.tv_ok));
        assertEquals(0, tab.currentBean.start);
    }
}
