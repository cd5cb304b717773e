package com.bradelor.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.promotion.PromotionAttentedDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DisplayLastScreensTest extends AppTestBase {

    @Test
    public void anAttendedPromotionShowsItsNameAndDates() throws Exception {
        for (int i = 0; i < 4; i++) {
            replyOk("{\"accum_name\":\"春季累计\",\"start_time\":\"2024-05-01\",\"end_time\":\"2024-05-31\","
                    + "\"total\":0,\"rows\":[]}");
        }
        // as PromotionAwardFragment's row click opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionAttentedDetailActivity.class)
                .putExtra("custId", 9).putExtra("actionId", 3);
        PromotionAttentedDetailActivity activity = start(PromotionAttentedDetailActivity.class, intent);

        Sent detail = null;
        for (int i = 0; i < 3 && detail == null; i++) {
            Sent s = takeRequest();
            if ("promote/accum-new/detail".equals(s.path)) {
                detail = s;
            }
        }
        assertNotNull(detail);
        assertEquals("3", detail.get("id"));
        assertEquals("9", detail.get("cust_id"));
        assertEquals("活动名称：春季累计", activity.mTvName.getText().toString());
        assertEquals("起止时间：2024-05-01至2024-05-31", activity.mTvTime.getText().toString());
        assertEquals("兑奖", shown(activity.findViewById(R.id.tv_pre_deposit)));
        View phases = activity.findViewById(R.id.tv_action);
        assertEquals("活动明细", shown(phases));
        click(phases);
        assertEquals(1, activity.mViewPager.getCurrentItem());
    }
}
