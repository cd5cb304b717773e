package com.bradelor.yuncunhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.yucunkuan.DepositTestBase;
import com.bradelor.yuncunhuo.activity.PreGoodsDetailActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsOverActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A shop's finished pre-stock, opened from the shop's pre-stock tabs. */
public class PreGoodsOverTest extends DepositTestBase {

    @Test
    public void listsFinishedOrdersOfTheShopAndOpensOne() throws Exception {
        replyOk("[{\"order_id\":21,\"bill_code\":\"YCH01\",\"name\":\"春节预存货\",\"check_status\":3,"
                + "\"check_status_text\":\"已完成\",\"receive_amount\":\"300\",\"total_amount\":\"500\"}]");
        replyOk("[]");
        PreGoodsOverActivity a = start(PreGoodsOverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsOverActivity.class)
                        .putExtra("shop_id", 9).putExtra("shop_name", "王五商店").putExtra("from", -1));
        Sent list = takeRequest();
        assertEquals("promote/goods/order-list", list.path);
        assertEquals("9", list.get("cust_id"));
        assertEquals("1", list.get("page"));
        assertEquals("2", list.get("normal"));
        assertNotNull(list.get("start_time"));
        assertEquals("客户名称：王五商店", text(a, R.id.tv_client_name));

        android.view.View row = row(a.mRView, 0);
        assertEquals("YCH01\n春节预存货", ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString());
        click(row.findViewById(R.id.tv_order));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("order_id", 0));
        assertEquals(9, next.getIntExtra("custId", 0));
        assertEquals(4, next.getIntExtra("tag", 0));
    }
}
