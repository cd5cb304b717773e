package com.bradelor.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.activity.CashPrizeActivity;
import com.bradelor.prize.bean.GoodsListEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrizeScreensTest extends AppTestBase {

    @Test
    public void backFromTheGoodsPickerHandsThePicksToItsCaller() throws Exception {
        // as BuyerOrderAddActivity opens it, with the goods already on the order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class)
                .putExtra("gift", 2).putExtra("list", "[{\"goods_name\":\"可乐\"}]").putExtra("depotId", 3)
                .putExtra("type", 12);
        AddGoodsActivity activity = start(AddGoodsActivity.class, intent);
        assertEquals("customer/common/goods-mark", takeRequest().path);

        click(activity.findViewById(R.id.iv_back));
        GoodsListEvent event = EventBus.getDefault().removeStickyEvent(GoodsListEvent.class);
        assertEquals(12, event.type);
        assertEquals("可乐", event.list.get(0).goods_name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCartRefusesToOpenWithNoGoodsAdded() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"cash_id\":\"3\",\"goods_name\":\"瓶盖\"}]}");
        // as ShopInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashPrizeActivity.class)
                .putExtra("shop_id", 5).putExtra("shop_name", "东街店");
        CashPrizeActivity activity = start(CashPrizeActivity.class, intent);

        Sent list = takeRequest();
        assertEquals("promote/cash/info-list", list.path);
        assertEquals("1", list.get("page"));
        Sent info = takeRequest();
        assertEquals("promote/cash/info-detail", info.path);
        assertEquals("3", info.get("cash_id"));

        click(activity.findViewById(R.id.tv_go_cart));
        assertEquals("还未添加商品", lastToast());
    }
}
