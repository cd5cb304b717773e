package com.bradelor.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.prize.activity.CashPrizeHistoryActivity;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CashPrizeHistoryTest extends AppTestBase {

    private CashPrizeHistoryActivity open() {
        // as CashPrizeActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashPrizeHistoryActivity.class)
                .putExtra("shop_id", 12).putExtra("shop_name", "东街店");
        return start(CashPrizeHistoryActivity.class, intent);
    }

    @Test
    public void listsTheShopsRedemptions() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"order_code\":\"DJ001\",\"add_time\":\"2024-05-01\",\"gift_amount\":\"12.00\","
                + "\"jiezhi_goods\":{\"goods_name\":\"瓶盖\",\"goods_num\":\"3.00\",\"goods_unit\":\"个\"},\"prize_goods\":[]}]}");
        // the list's footer asks for page 2 as soon as it is shown; an empty page ends the loading
        replyOk("{\"total\":1,\"rows\":[]}");
        CashPrizeHistoryActivity activity = open();

        Sent sent = takeRequest();
        assertEquals("promote/cash/order-list", sent.path);
        assertEquals("12", sent.get("cust_id"));
        assertEquals("1", sent.get("page"));
        assertEquals("2", takeRequest().get("page"));
        assertEquals("东街店", text(activity, R.id.tv_shop_name));
        TextView code = activity.rcvGoods.getChildAt(0).findViewById(R.id.tv_code);
        assertEquals("DJ001", code.getText().toString());
        assertEquals(LoadMoreStatus.End, activity.adapter.getLoadMoreModule().getLoadMoreStatus());
        View back = activity.findViewById(R.id.back);
        assertEquals("返回", shown(back));
        click(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedReplyShowsItsMessageAndKeepsThePage() throws Exception {
        reply(500, "客户不存在", "null");
        CashPrizeHistoryActivity activity = open();

        takeRequest();
        assertEquals("客户不存在", lastToast());
        assertEquals(0, activity.adapter.getData().size());
        assertEquals(1, activity.mPage);
    }

    @Test
    public void aFailedLaterPageWaitsForARetry() throws Exception {
        replyOk("{\"total\":2,\"rows\":[{\"order_code\":\"DJ001\",\"add_time\":\"2024-05-01\",\"gift_amount\":\"12.00\","
                + "\"jiezhi_goods\":{\"goods_name\":\"瓶盖\",\"goods_num\":\"3.00\",\"goods_unit\":\"个\"},\"prize_goods\":[]}]}");
        reply(500, "服务繁忙", "null");
        // what a retry of page 2 would get
        replyOk("{\"total\":2,\"rows\":[]}");
        CashPrizeHistoryActivity activity = open();
        idle();

        takeRequest();
        assertEquals("2", takeRequest().get("page"));
        // the failed page is asked for again only when the footer is tapped
        assertEquals(2, server.getRequestCount());
        assertEquals(LoadMoreStatus.Fail, activity.adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
