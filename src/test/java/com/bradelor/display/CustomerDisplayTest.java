package com.bradelor.display;

import static org.junit.Assert.assertEquals;

import com.bradelor.AppTestBase;
import com.bradelor.display.activity.CustomerDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayTest extends AppTestBase {

    @Test
    public void opensAndAsksForTheFirstPageOfReviewedDisplays() throws Exception {
        // as FunctionUtils opens it: no extras; the staff list is refused, so the screen keeps its filters empty
        reply(500, "无权限", "null");
        CustomerDisplayActivity activity = start(CustomerDisplayActivity.class);

        assertEquals("customer/common/user", takeRequest().path);
        Sent list = takeRequest();
        assertEquals("promote/paiddisplay/manager-reviewed-list", list.path);
        assertEquals("1", list.get("page"));
        assertEquals("10", list.get("limit"));
        assertEquals(0, activity.mAdapter.getData().size());
    }
}
