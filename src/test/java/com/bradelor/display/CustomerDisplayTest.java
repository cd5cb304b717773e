package com.bradelor.display;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.display.activity.CustomerDisplayActivity;
import com.bradelor.display.activity.CustomerDisplayWaitActivity;
import com.bradelor.display.activity.DisplayInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CustomerDisplayTest extends AppTestBase {
    private static final String LIST = "{\"expect\":\"300\",\"expected\":\"100\",\"noexpected\":\"200\",\"nopass\":\"2\",\"rows\":["
            + "{\"no\":\"D1\",\"cust_name\":\"东街店\",\"cust_id\":5,\"d_cust_id\":9,\"staff_name\":\"王五\"},"
            + "{\"no\":\"D2\",\"cust_name\":\"西街店\",\"cust_id\":6,\"d_cust_id\":10,\"staff_name\":\"王五\"}]}";

    private static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aReviewedDisplayOpensAndAWaitingOneIsApproved() throws Exception {
        // as FunctionUtils opens it: no extras; the staff list is refused, so the screen keeps its filters empty
        reply(500, "无权限", "null");
        replyOk(LIST);
        CustomerDisplayActivity activity = start(CustomerDisplayActivity.class);

        assertEquals("customer/common/user", takeRequest().path);
        Sent list = takeRequest();
        assertEquals("promote/paiddisplay/manager-reviewed-list", list.path);
        assertEquals("1", list.get("page"));
        assertEquals("10", list.get("limit"));
        assertEquals(2, activity.mAdapter.getData().size());
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        shown(row);
        click(row);
        Intent detail = next();
        assertEquals(DisplayInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10, detail.getIntExtra("cust_id", 0));

        assertEquals("业务员", shown(activity.findViewById(R.id.tv_staff)));
        assertEquals("2", request("promote/paiddisplay/manager-reviewed-list").get("page"));
        replyOk(LIST);
        assertEquals("查询", shown(activity.findViewById(R.id.tv_show)));
        click(activity.findViewById(R.id.tv_show));
        assertEquals("1", request("promote/paiddisplay/manager-reviewed-list").get("page"));
        View waiting = activity.findViewById(R.id.btn);
        assertEquals("条待审核，去审核", shown(waiting));
        click(waiting);
        Intent toWait = next();
        assertEquals(CustomerDisplayWaitActivity.class.getName(), toWait.getComponent().getClassName());

        replyOk(LIST);
        CustomerDisplayWaitActivity wait = start(CustomerDisplayWaitActivity.class, toWait);
        assertEquals("1", request("promote/paiddisplay/manager-notreviewed-list").get("page"));
        assertEquals("全部审核通过", shown(wait.findViewById(R.id.btn)));
        View waitRow = wait.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        shown(waitRow);
        click(waitRow);
        assertEquals(9, next().getIntExtra("cust_id", 0));
        reply(200, "审核成功", "null");
        View approve = waitRow.findViewById(R.id.item_audit_info);
        assertEquals("审核", shown(approve));
        click(approve);
        assertEquals("9", request("promote/paiddisplay/manager-toexamine").get("d_cust_id"));
    }

    @Test
    public void theFiltersFillWhenTheRouteReplyHasNoData() throws Exception {
        replyOk("{\"rows\":[{\"id\":\"7\",\"user_name\":\"王五\"}]}");
        replyOk("null");
        replyOk(LIST);
        CustomerDisplayActivity activity = start(CustomerDisplayActivity.class);

        assertEquals("customer/common/user", takeRequest().path);
        takeRequest();
        assertEquals("promote/paiddisplay/manager-reviewed-list", takeRequest().path);
        assertEquals(2, activity.mAdapter.getData().size());
        assertEquals("全部", activity.listChannel.get(0).channel_name);
    }
}
