package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.shop.activity.ScreenShopActivity;
import com.bradelor.shop.activity.ScreenShopFragment;
import com.bradelor.shop.bean.ScreenShopBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class ScreenShopTest extends ShopTestBase {
    private static final String LINES = "{\"area\":[{\"id\":\"1\",\"area_name\":\"东区\"}],\"channel\":[{\"id\":2,\"channel_name\":\"超市\"},{\"id\":4,\"channel_name\":\"便利店\"}],"
            + "\"level\":[{\"class_id\":7,\"class_name\":\"A级\"}],\"line\":[{\"line_id\":3,\"line_name\":\"东线\"}]}";

    public ScreenShopBean picked;

    @Subscribe
    public void onScreen(ScreenShopBean bean) {
        picked = bean;
    }

    @Test
    public void ticksBecomeTheCustomerFilter() {
        answer("customer/channel/index", LINES);
        ScreenShopActivity a = start(ScreenShopActivity.class, intent(ScreenShopActivity.class).putExtra("screen", ""));
        EventBus.getDefault().register(this);
        try {
            RecyclerView channels = layout(((ScreenShopFragment) a.fragments.get(1)).rcv);
            click(rowWithText(channels, "超市"));
            RecyclerView infos = layout(((ScreenShopFragment) a.fragments.get(2)).rcv);
            assertEquals("有欠款", rowText(infos, 8, R.id.tv_name));
            click(row(infos, 8));
            click(a.findViewById(R.id.tv_submit));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNotNull(picked);
        assertEquals("2", picked.channel_id);
        assertEquals(1, picked.arrears);
        assertEquals(-1, picked.is_sale);
        assertTrue(a.isFinishing());
    }

    private android.view.View rowWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            android.view.View v = rv.findViewHolderForAdapterPosition(i).itemView;
            android.widget.TextView name = v.findViewById(R.id.name);
            if (name != null && text.contentEquals(name.getText())) return v;
        }
        throw new AssertionError("no row " + text);
    }
}
