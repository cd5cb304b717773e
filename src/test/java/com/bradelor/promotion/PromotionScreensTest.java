package com.bradelor.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PromotionScreensTest extends AppTestBase {

    @Test
    public void aPromotionOpensItsDetailFromEitherList() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"accum_id\":7,\"accum_name\":\"满200送2\",\"end_time\":\"2024-12-31\"}]}");
        replyOk("{\"total\":1,\"rows\":[{\"accum_id\":6,\"accum_name\":\"满100送1\",\"end_time\":\"2024-12-31\"}]}");
        // as ShopInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TotalPromotionActivity.class).putExtra("id", 5);
        TotalPromotionActivity activity = start(TotalPromotionActivity.class, intent);

        Sent reached = takeRequest();
        assertEquals("promote/accum-new/info-list", reached.path);
        assertEquals("5", reached.get("cust_id"));
        assertEquals("2", reached.get("type"));
        assertEquals("1", takeRequest().get("type"));
        View reachedRow = ((PromotionAwardFragment) activity.fragments.get(0)).mRView.findViewHolderForAdapterPosition(0).itemView;
        shown(reachedRow);
        click(reachedRow);
        Intent attended = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PromotionAttentedDetailActivity.class.getName(), attended.getComponent().getClassName());
        assertEquals(7, attended.getIntExtra("actionId", 0));

        View notReachedTab = activity.findViewById(R.id.mTvAction);
        shown(notReachedTab);
        click(notReachedTab);
        PromotionNotUpStandardFragment notReached = (PromotionNotUpStandardFragment) activity.fragments.get(1);
        View row = notReached.mRView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("满100送1", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        shown(row);
        click(row);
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
        assertEquals("立即参加", shown(activity.findViewById(R.id.tv_join)));
        click(activity.findViewById(R.id.tv_join));
        Sent join = takeRequest();
        assertEquals("promote/accum-new/join", join.path);
        assertEquals("6", join.get("accum_id"));
        assertEquals("5", join.get("cust_id"));
        assertEquals("参加成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aReachedAwardShowsItsClaimButtonOnTheDefaultScreen() throws Exception {
        replyOk("{\"accum_name\":\"满100送1\",\"start_time\":\"2024-01-01\",\"end_time\":\"2024-12-31\",\"phase_data\":[]}");
        // an award that can still be claimed, with three gifts in bottles and boxes
        String gift = "{\"goods_id\":11,\"goods_name\":\"可乐\",\"goods_convert\":\"1箱=24瓶\",\"unit_list\":["
                + "{\"unit_type\":1,\"unit_name\":\"瓶\",\"goods_num\":\"2\",\"goods_price\":\"3\"},"
                + "{\"unit_type\":3,\"unit_name\":\"箱\",\"goods_num\":\"1\",\"goods_price\":\"60\"}]}";
        replyOk("{\"flag_edit_prize\":\"1\",\"flag_edit_excess\":\"1\",\"dabiao_data\":{\"has_order\":0,\"phase\":1,"
                + "\"phase_info\":{\"acc_type\":1,\"main_name\":\"可乐\",\"main_num\":\"100\",\"cur_buy\":\"120\",\"gift_money\":\"66\"},"
                + "\"prize_goods\":[" + gift + "," + gift + "," + gift + "]}}");
        // as PromotionAwardFragment's row click opens it
        PromotionAttentedDetailActivity activity = start(PromotionAttentedDetailActivity.class,
                intent(PromotionAttentedDetailActivity.class).putExtra("custId", 5).putExtra("actionId", 7));
        assertEquals("promote/accum-new/detail", takeRequest().path);
        assertEquals("promote/accum-new/reach-detail", takeRequest().path);

        // the award's page: its gifts scroll above 兑奖, which shows within the page
        PromotionLeftFragment award = (PromotionLeftFragment) activity.fragments.get(0);
        shown(award.mRViewGift.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("兑奖", shown(award.mBtn));
        assertTrue(award.mBtn.getGlobalVisibleRect(new Rect()));
        assertEquals("活动明细", shown(activity.findViewById(R.id.tv_action)));
    }

    @Test
    public void theAwardHistoryListsPastAwards() throws Exception {
        replyOk("{\"list\":[{\"activity_name\":\"满100送1\",\"bill_code\":\"CX001\",\"staff_name\":\"王五\","
                + "\"goods_amount\":\"100\",\"prize_amount\":\"1\",\"create_at\":\"2024-05-01\",\"bill_status_txt\":\"已完成\"}],"
                + "\"sum\":{\"goods_amount\":\"100\",\"prize_amount\":\"1\"}}");
        replyOk("{\"list\":[]}");
        // as TotalPromotionActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HadAwardActivity.class).putExtra("shop_id", 5);
        HadAwardActivity activity = start(HadAwardActivity.class, intent);

        Sent sent = takeRequest();
        assertEquals("promote/accum-new/history", sent.path);
        assertEquals("5", sent.get("cust_id"));
        assertEquals("1", sent.get("page"));
        View row = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CX001", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());

        replyOk("{\"list\":[]}");
        assertEquals("查询", shown(activity.findViewById(R.id.ll_refresh)));
        int count = server.getRequestCount();
        click(activity.findViewById(R.id.ll_refresh));
        assertEquals(count + 1, server.getRequestCount());
    }

    @Test
    public void anUnchangedAwardWithOneGoodsTwiceIsClaimedUnchanged() throws Exception {
        // car sales allowed and a car stored, so the car option starts checked
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("auth_fun");
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("car_stock_name", "车1");
        replyOk("{\"accum_name\":\"满100送1\",\"phase_data\":[]}");
        String gift = "{\"goods_id\":11,\"goods_name\":\"可乐\",\"unit_list\":[{\"unit_type\":1,\"unit_name\":\"瓶\",\"goods_num\":\"2\",\"goods_price\":\"3\"}]}";
        replyOk("{\"flag_edit_prize\":\"1\",\"flag_edit_excess\":\"1\",\"dabiao_data\":{\"has_order\":0,\"phase\":1,"
                + "\"phase_info\":{\"acc_type\":1,\"gift_money\":\"12\"},\"prize_goods\":[" + gift + "," + gift + "]}}");
        PromotionAttentedDetailActivity activity = start(PromotionAttentedDetailActivity.class,
                intent(PromotionAttentedDetailActivity.class).putExtra("custId", 5).putExtra("actionId", 7));
        PromotionLeftFragment award = (PromotionLeftFragment) activity.fragments.get(0);
        assertTrue(award.mCheckCar.isChecked());
        click(award.mBtn);
        assertEquals("0", request("promote/accum-new/add-order").get("is_change"));
    }
}
