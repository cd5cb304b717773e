package com.bradelor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.goods.activity.GoodsInfoActivity;
import com.bradelor.sale.SaleTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Goods add/edit, opened from the goods list with extras class (and goods when editing). */
public class GoodsInfoTest extends SaleTestBase {

    @Test
    public void newGoodsNeedsAName() throws Exception {
        GoodsInfoActivity a = start(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("class", ""));
        click(a.findViewById(R.id.tv_save));
        assertEquals("请填写商品名称", toast());
        assertNull(sent("customer/goods/modify-goods"));
    }

    @Test
    public void openGoodsIsSealedAfterConfirming() throws Exception {
        route("customer/goods/is-close", "null");
        GoodsInfoActivity a = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra("class", "").putExtra("goods", "{\"id\":\"77\",\"goods_name\":\"可乐\",\"is_close\":0,\"is_child_Indep\":\"1\"}"));
        assertEquals("封存", text(a, R.id.tv_right));
        click(a.findViewById(R.id.tv_right));
        clickInDialog(a, R.id.tv_cancel);
        assertEquals("77", sent("customer/goods/is-close").get("id"));
        assertEquals("封存成功", toast());
        assertTrue(a.isFinishing());
        EventBus.getDefault().removeAllStickyEvents();
    }
}
