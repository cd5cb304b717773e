package com.bradelor.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PromotionScreensTest extends AppTestBase {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void aPromotionNotYetReachedOpensItsDetail() throws Exception {
        replyOk("{\"total\":0,\"rows\":[]}");
        replyOk("{\"total\":1,\"rows\":[{\"accum_id\":6,\"accum_name\":\"满100送1\",\"end_time\":\"2024-12-31\"}]}");
        // as ShopInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TotalPromotionActivity.class).putExtra("id", 5);
        TotalPromotionActivity activity = start(TotalPromotionActivity.class, intent);

        Sent reached = takeRequest();
        assertEquals("promote/accum-new/info-list", reached.path);
        assertEquals("5", reached.get("cust_id"));
        assertEquals("2", reached.get("type"));
        assertEquals("1", takeRequest().get("type"));
        PromotionNotUpStandardFragment notReached = (PromotionNotUpStandardFragment) activity.fragments.get(1);
        RecyclerView list = laidOut(notReached.mRView);
        assertEquals("满100送1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.rl_click));
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("custId", 0));
        assertEquals(6, detail.getIntExtra("actionId", 0));
    }

    @Test
    public void joiningAPromotionSendsItsIdAndTheShop() throws Exception {
        replyOk("{\"accum_id\":\"6\",\"accum_name\":\"满100送1\",\"start_time\":\"2024-01-01\",\"end_time\":\"2024-12-31\",\"phase_data\":[]}");
        // as PromotionNotUpStandardFragment opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionDetailActivity.class)
                .putExtra("custId", 5).putExtra("actionId", 6).putExtra("type", 2);
        PromotionDetailActivity activity = start(PromotionDetailActivity.class, intent);
        Sent detail = takeRequest();
        assertEquals("promote/accum-new/detail", detail.path);
        assertEquals("6", detail.get("id"));
        assertEquals("活动名称：满100送1", activity.mTvName.getText().toString());

        reply(200, "参加成功", "null");
        click(activity.findViewById(R.id.tv_join));
        Sent join = takeRequest();
        assertEquals("promote/accum-new/join", join.path);
        assertEquals("6", join.get("accum_id"));
        assertEquals("5", join.get("cust_id"));
        assertEquals("参加成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAwardHistoryListsPastAwards() throws Exception {
        replyOk("{\"list\":[{\"activity_name\":\"满100送1\",\"bill_code\":\"CX001\",\"staff_name\":\"王五\","
                + "\"goods_amount\":\"100\",\"prize_amount\":\"1\",\"create_at\":\"2024-05-01\",\"bill_status_txt\":\"已完成\"}]}");
        replyOk("{\"list\":[]}");
        // as TotalPromotionActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HadAwardActivity.class).putExtra("shop_id", 5);
        HadAwardActivity activity = start(HadAwardActivity.class, intent);

        Sent sent = takeRequest();
        assertEquals("promote/accum-new/history", sent.path);
        assertEquals("5", sent.get("cust_id"));
        assertEquals("1", sent.get("page"));
        RecyclerView list = laidOut(activity.recyclerView);
        assertEquals("CX001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }
}
