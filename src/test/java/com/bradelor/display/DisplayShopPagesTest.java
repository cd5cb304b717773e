package com.bradelor.display;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.display.activity.AttendDisplayActivity;
import com.bradelor.display.activity.DisplayActivity;
import com.bradelor.display.activity.DisplayOverActivity;
import com.bradelor.display.fragment.AttendedDisplayFragment;
import com.bradelor.display.fragment.AvailableDisplayFragment;
import com.bradelor.prize.activity.CashPrizeActivity;
import com.bradelor.promotion.TotalPromotionActivity;
import com.bradelor.score.activity.AddShopScoreActivity;
import com.bradelor.shop.activity.ShopInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplayShopPagesTest extends AppTestBase {

    private static String row(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The customer screen's 陈列管理, 零钱抽奖 and 促销参与 entries and its score rows show and open their screens. */
    private Intent fromTheCustomerScreen() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun",
                "[{\"fun_id\":6,\"status\":0},{\"fun_id\":7,\"status\":0},{\"fun_id\":8,\"status\":0},{\"fun_id\":16,\"status\":1}]");
        replyOk("[]");
        replyOk("[{\"id\":2,\"name\":\"门店评分\"}]");
        ShopInfoActivity shop = start(ShopInfoActivity.class, intent(ShopInfoActivity.class).putExtra("shop_id", 5));
        View score = shop.rcvScore.findViewHolderForAdapterPosition(0).itemView;
        shown(score);
        click(score);
        Intent scoring = next();
        assertEquals(AddShopScoreActivity.class.getName(), scoring.getComponent().getClassName());
        assertEquals(2, scoring.getIntExtra("id", 0));
        String[] names = {"陈列管理", "零钱抽奖", "促销参与"};
        Class<?>[] screens = {DisplayActivity.class, CashPrizeActivity.class, TotalPromotionActivity.class};
        Intent display = null;
        for (int i = 0; i < 3; i++) {
            View entry = shop.rcvFunction.findViewHolderForAdapterPosition(i).itemView;
            shown(entry);
            assertEquals(names[i], shown(entry.findViewById(R.id.tv_name)));
            click(entry);
            Intent opened = next();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            if (i == 0) display = opened;
        }
        return display;
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    public void aShopsRunningAndJoinableDisplaysAreListedAndOneIsJoined() throws Exception {
        Intent intent = fromTheCustomerScreen();
        assertEquals(5, intent.getIntExtra("shop_id", 0));
        replyOk("{\"total\":1,\"rows\":[{\"no\":\"D1\",\"display_name\":\"端架陈列\",\"now_phase_num\":2,"
                + "\"cash_phase_num\":6,\"step_status_text\":\"进行中\",\"d_cust_id\":9}]}");
        replyOk("{\"total\":1,\"rows\":[{\"id\":3,\"name\":\"冰柜陈列\",\"cash_phase_num\":\"5\",\"end_time\":\"2024-06-30\"}]}");
        replyOk("{\"total\":1,\"rows\":[]}");
        replyOk("{\"total\":1,\"rows\":[]}");
        DisplayActivity activity = start(DisplayActivity.class, intent.putExtra("shop_name", "东街店"));
        assertEquals("已参加", shown(activity.findViewById(R.id.tv_attended)));
        assertEquals("可参加", shown(activity.findViewById(R.id.tv_available)));
        View over = activity.findViewById(R.id.tv_over);
        assertEquals("已完成", shown(over));
        click(over);
        assertEquals(DisplayOverActivity.class.getName(), next().getComponent().getClassName());

        Sent attended = request("promote/paiddisplay/participated-list");
        assertEquals("promote/paiddisplay/participated-list", attended.path);
        assertEquals("5", attended.get("cust_id"));
        assertEquals("1", attended.get("normal"));
        assertEquals("1", attended.get("page"));
        Sent available = takeRequest();
        assertEquals("promote/paiddisplay/attend-list", available.path);
        assertEquals("5", available.get("cust_id"));
        assertEquals("1", available.get("page"));

        RecyclerView attendedList = ((AttendedDisplayFragment) activity.fragments.get(0)).mRView;
        assertEquals("端架陈列", row(attendedList, R.id.title));
        assertEquals("2期/6期", row(attendedList, R.id.tv_phase));
        RecyclerView availableList = ((AvailableDisplayFragment) activity.fragments.get(1)).mRView;
        assertEquals("冰柜陈列", row(availableList, R.id.title));

        click(availableList.getChildAt(0));
        Intent join = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AttendDisplayActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(3, join.getIntExtra("display_id", 0));
        assertEquals(5, join.getIntExtra("shop_id", 0));
        assertEquals(1, join.getIntExtra("auth", 0));
        assertEquals("东街店", join.getStringExtra("shop_name"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    public void aJoinableDisplaysNextPageThatFailedCanBeAskedForAgain() throws Exception {
        replyOk("{\"total\":0,\"rows\":[]}");
        replyOk("{\"total\":2,\"rows\":[{\"id\":3,\"name\":\"冰柜陈列\",\"cash_phase_num\":\"5\",\"end_time\":\"2024-06-30\"}]}");
        DisplayActivity activity = start(DisplayActivity.class, intent(DisplayActivity.class)
                .putExtra("shop_id", 5).putExtra("shop_name", "东街店"));
        AvailableDisplayFragment available = (AvailableDisplayFragment) activity.fragments.get(1);
        assertEquals("冰柜陈列", row(available.mRView, R.id.title));
        assertEquals("1", request("promote/paiddisplay/attend-list").get("page"));
        // the next page is asked for as the list shows, and fails
        assertEquals("2", request("promote/paiddisplay/attend-list").get("page"));

        replyOk("{\"total\":2,\"rows\":[{\"id\":4,\"name\":\"端架陈列\",\"cash_phase_num\":\"3\",\"end_time\":\"2024-07-31\"}]}");
        RecyclerView list = available.mRView;
        row(list, R.id.title);
        View more = list.getChildAt(list.getChildCount() - 1);
        shown(more);
        click(more);
        assertEquals("2", request("promote/paiddisplay/attend-list").get("page"));
        assertEquals(2, available.mAdapter.getData().size());
    }
}
