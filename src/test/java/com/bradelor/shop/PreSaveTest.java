package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.shop.cust_list.PreSaveActivity;
import com.bradelor.yucunkuan.activity.PreDepositOverActivity;
import com.bradelor.yucunkuan.fragment.PreDepositFragment;
import com.bradelor.yuncunhuo.activity.PreGoodsOverActivity;
import com.bradelor.yuncunhuo.fragment.PreGoodsFragment;

import org.junit.Test;

public class PreSaveTest extends ShopTestBase {
    private PreSaveActivity open(int type, String title) {
        return start(PreSaveActivity.class, intent(PreSaveActivity.class).putExtra("type", type)
                .putExtra("title", title).putExtra("cust_id", 7).putExtra("cust_name", "好又多"));
    }

    @Test
    public void preDepositOrPreGoodsListIsShownAndFinishedWithItsSummary() {
        PreSaveActivity a = open(1, "客户预存款");
        assertEquals("客户预存款", a.toolbar_title.getText().toString());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof PreDepositFragment);
        assertTrue(a.findViewById(R.id.fl).getHeight() > 0);
        click(a.findViewById(R.id.tv_over));
        Intent over = shadowOf(a).getNextStartedActivity();
        assertEquals(PreDepositOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(7, over.getIntExtra("shop_id", 0));
        assertEquals(100, over.getIntExtra("from", 0));

        PreSaveActivity g = open(2, "客户预存货");
        assertTrue(g.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof PreGoodsFragment);
        click(g.findViewById(R.id.tv_over));
        over = shadowOf(g).getNextStartedActivity();
        assertEquals(PreGoodsOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals("好又多", over.getStringExtra("shop_name"));
    }
}
