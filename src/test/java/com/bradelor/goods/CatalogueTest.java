package com.bradelor.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.goods.activity.CatalogueActivity;
import com.bradelor.goods.bean.Goods;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The goods catalogue, opened from the menu (from 0 or 1): goods kept on the phone, searched by name. */
public class CatalogueTest extends SaleTestBase {

    private static Goods goods(long gId, String name) {
        Goods g = new Goods();
        g.gId = gId;
        g.id = gId + "";
        g.goods_name = name;
        g.brand_id = "1";
        g.is_child_Indep = "1";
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
    }
}
