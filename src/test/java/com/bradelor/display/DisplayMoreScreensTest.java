package com.bradelor.display;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.display.activity.DisplayInfoActivity;
import com.bradelor.display.activity.DisplayManagerActivity;
import com.bradelor.display.activity.DisplayOverActivity;
import com.bradelor.display.activity.DisplaySumDetailActivity;

import com.bradelor.shop.cust_list.ShopManagerInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DisplayMoreScreensTest extends AppTestBase {

    @Test
    public void aDisplayAwaitingReviewIsReviewedFromItsRow() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun", "[{\"fun_id\":6,\"status\":0}]");
        ShopManagerInfoActivity shop = start(ShopManagerInfoActivity.class, intent(ShopManagerInfoActivity.class)
                .putExtra("shop_id", 5).putExtra("edit", 0).putExtra("is_closed", 0));
        View entry = shop.rcvFunction.findViewHolderForAdapterPosition(0).itemView;
        shown(entry);
        assertEquals("陈列管理", shown(entry.findViewById(R.id.tv_name)));
        click(entry);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DisplayManagerActivity.class.getName(), intent.getComponent().getClassName());

        replyOk("{\"total\":1,\"rows\":[{\"no\":\"D1\",\"display_name\":\"端架陈列\",\"step_status\":1,"
                + "\"step_status_text\":\"待审核\",\"d_cust_id\":9}]}");
        replyOk("{\"total\":1,\"rows\":[]}");
        DisplayManagerActivity activity = start(DisplayManagerActivity.class, intent.putExtra("shop_name", "东街店"));

        Sent list = request("promote/paiddisplay/participated-list");
        assertEquals("promote/paiddisplay/participated-list", list.path);
        assertEquals("1", list.get("page"));
        assertEquals("5", list.get("cust_id"));
        assertEquals("客户名称：东街店", activity.tvShopName.getText().toString());
        RecyclerView rcv = activity.rcvDisplay;
        assertEquals("端架陈列", ((TextView) rcv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        replyOk("null");
        View audit = rcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_audit);
        assertEquals("审核", shown(audit));
        click(audit);
        assertEquals("审核成功", lastToast());
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        assertEquals("已审核", ((TextView) rcv.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        View over = activity.findViewById(R.id.mTvOver);
        assertEquals("已完成", shown(over));
        click(over);
        assertEquals(DisplayOverActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStaffsDisplaysAreSearchedByShop() throws Exception {
        replyOk("{\"expect\":\"3\",\"expected\":\"1\",\"noexpected\":\"2\",\"rows\":[]}");
        replyOk("{\"expect\":\"1\",\"expected\":\"1\",\"noexpected\":\"0\",\"rows\":[]}");
        // as DisPlaySumFragment's staff tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplaySumDetailActivity.class)
                .putExtra("start_time", "2024-05-01").putExtra("end_time", "2024-05-31")
                .putExtra("status", 0).putExtra("user_id", 7);
        DisplaySumDetailActivity activity = start(DisplaySumDetailActivity.class, intent);

        Sent first = takeRequest();
        assertEquals("promote/paiddisplay/manager-reviewed-list", first.path);
        assertEquals("7", first.get("staff_id"));
        assertEquals("2024-05-01", first.get("start_time"));
        assertEquals("3", text(activity, R.id.tv_pre_total));

        activity.etSearch.setText("东街");
        assertEquals("查询", shown(activity.findViewById(R.id.btn_refresh)));
        click(activity.findViewById(R.id.btn_refresh));
        Sent search = takeRequest();
        assertEquals("1", search.get("page"));
        assertEquals("东街", search.get("cust_key"));
        assertEquals("1", text(activity, R.id.tv_pre_total));
    }

    @Test
    public void aFinishedDisplayOpensItsDetail() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"display_name\":\"端架陈列\",\"d_cust_id\":9}]}");
        replyOk("{\"total\":1,\"rows\":[]}");
        // as DisplayManagerActivity's 已完成 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayOverActivity.class)
                .putExtra("shop_id", 5).putExtra("shop_name", "东街店");
        DisplayOverActivity activity = start(DisplayOverActivity.class, intent);

        Sent list = takeRequest();
        assertEquals("promote/paiddisplay/participated-list", list.path);
        assertEquals("5", list.get("cust_id"));
        assertEquals("2", list.get("normal"));
        assertEquals(activity.mStartTime, list.get("start_time"));
        View row = activity.mRView.findViewHolderForAdapterPosition(0).itemView;
        shown(row);
        click(row);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DisplayInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("cust_id", 0));
        assertEquals(5, detail.getIntExtra("shop_id", 0));

        replyOk("{\"total\":0,\"rows\":[]}");
        View search = activity.findViewById(R.id.mTvSearch);
        assertEquals("查询", shown(search));
        int sent = server.getRequestCount();
        click(search);
        assertEquals(sent + 1, server.getRequestCount());
    }
}
