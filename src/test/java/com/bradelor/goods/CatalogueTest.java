package com.bradelor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.goods.activity.CatalogueActivity;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.goods.fragment.GoodsDateDialog;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.summary.activity.ShareGoodsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** The goods catalogue, opened from the menu (from 0 or 1): goods kept on the phone, searched by name. */
public class CatalogueTest extends SaleTestBase {

    private static Goods goods(long gId, String name) {
        Goods g = new Goods();
        g.gId = gId;
        g.id = gId + "";
        g.goods_name = name;
        g.brand_id = "1";
        g.is_child_Indep = "1";
        UnitBean unit = new UnitBean();
        unit.unit_name = "瓶";
        unit.sell_price = "3";
        g.unit = new ArrayList<>(Collections.singletonList(unit));
        return g;
    }

    @Test
    public void searchesTheStoredGoodsByName() {
        GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        dao.deleteAll();
        dao.insert(goods(1, "可乐"));
        dao.insert(goods(2, "雪碧"));
        CatalogueActivity a = start(CatalogueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CatalogueActivity.class).putExtra("from", 1));
        assertEquals("商品档案", text(a, R.id.toolbar_title));

        ((EditText) a.findViewById(R.id.et_search)).setText("雪");
        click(a.findViewById(R.id.iv_search));
        assertEquals(1, a.goodsListAdapter.getData().size());
        assertEquals("雪碧", a.goodsListAdapter.getData().get(0).goods_name);
        // the list has the height left under the search bar, and shows its row
        assertTrue(a.rcvGoods.getHeight() > 0);
        assertTrue(a.rcvGoods.findViewHolderForAdapterPosition(0).itemView.getHeight() > 0);
    }

    @Test
    public void badgesShareTheGoodsAndStopAProductionDate() throws Exception {
        route("customer/goods/goods-date", "[{\"goods_production_date\":\"2024-05-01\"},{\"goods_production_date\":\"2024-06-01\"}]");
        route("customer/goods/goods-date-stop", "null");
        GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        dao.deleteAll();
        Goods cola = goods(77, "可乐");
        cola.is_coupon = 1;
        cola.is_date = 1;
        dao.insert(cola);
        CatalogueActivity a = start(CatalogueActivity.class);
        click(a.findViewById(R.id.iv_search));
        RecyclerView goods = a.findViewById(R.id.rcv_goods);
        TextView share = goods.getChildAt(0).findViewById(R.id.tv_share);
        shown(share);
        click(share);
        assertEquals("可乐", started(a, ShareGoodsActivity.class).getStringExtra("name"));

        click(goods.getChildAt(0).findViewById(R.id.tv_product));
        GoodsDateDialog dates = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsDateDialog) dates = (GoodsDateDialog) f;
        }
        assertEquals("77", sent("customer/goods/goods-date").get("goods_id"));
        assertEquals(2, dates.mAdapter.getData().size());

        RecyclerView rcv = dates.getView().findViewById(R.id.recycler);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 1000);
        shown(rcv.getChildAt(0).findViewById(R.id.tv_del));
        click(rcv.getChildAt(0).findViewById(R.id.tv_del));
        for (Fragment f : dates.getChildFragmentManager().getFragments()) {
            View ok = f.getView() == null ? null : f.getView().findViewById(R.id.tv_ok);
            if (ok != null) click(ok);
        }
        Sent stop = sent("customer/goods/goods-date-stop");
        assertEquals("77", stop.get("goods_id"));
        assertEquals("2024-05-01", stop.get("goods_production_date"));
        assertEquals(1, dates.mAdapter.getData().size());
    }

    @Test
    public void aBrandListWithoutRowsOpensEmpty() {
        CatalogueActivity a = start(CatalogueActivity.class);
        // the brand reply {"rows":null} reaches the screen as no list at all
        a.setGoodsBrands(null);
        assertTrue(a.brandList.isEmpty());
        a.setBrands(null, true);
        assertTrue(a.brandList.isEmpty());
    }
}
