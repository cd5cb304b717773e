package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bradelor.R;
import com.bradelor.shop.activity.AddShopActivity;
import com.bradelor.shop.activity.ShopMapActivity;
import com.bradelor.shop.bean.ShopBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ShopMapTest extends ShopTestBase {

    private static ShopBean shop(int id, int undays) {
        ShopBean s = new ShopBean();
        s.id = id;
        s.undays = undays;
        s.latitude = "30.1";
        s.longitude = "120.1";
        return s;
    }

    @Test
    public void theMapKeepsShopsUnvisitedLongerThanTheDaysTyped() throws Exception {
        List<ShopBean> shops = new ArrayList<>();
        shops.add(shop(1, 3));
        shops.add(shop(2, 8));
        shops.add(shop(3, 10));
        EventBus.getDefault().postSticky(new ShopListEvent(shops));
        ShopMapActivity a = start(ShopMapActivity.class, intent(ShopMapActivity.class).putExtra("from", 0));
        for (int i = 0; i < 50 && a.mShopList.size() < 3; i++) Thread.sleep(20);
        assertEquals(3, a.mShopList.size());

        assertFalse(a.etDay.isShown());
        assertShows(a.ivAction);
        click(a.findViewById(R.id.tv_more));
        assertTrue(a.etDay.isShown());
        assertEquals("筛选", text(a, R.id.tv_filter));
        assertShows(a.etDay);
        a.etDay.setText("7");
        click(a.findViewById(R.id.tv_filter));
        assertEquals(2, a.tmpList.size());
        a.etDay.setText("");
        click(a.findViewById(R.id.tv_filter));
        assertEquals(3, a.tmpList.size());

        click(a.findViewById(R.id.btn));
        assertEquals(AddShopActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
