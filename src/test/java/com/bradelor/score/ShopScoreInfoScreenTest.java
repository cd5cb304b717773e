package com.bradelor.score;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.score.activity.ShopScoreInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopScoreInfoScreenTest extends AppTestBase {

    @Test
    public void aCheckedScoreShowsItsItemsPhotosAndBothTotals() throws Exception {
        replyOk("{\"name\":\"门店评分\",\"create_name\":\"王五\",\"staff_score\":\"90\",\"check_name\":\"李四\","
                + "\"check_at\":\"2024-05-02\",\"check_score\":\"85\",\"class_info\":[{\"class_id\":\"3\","
                + "\"class_name\":\"陈列\",\"staff_score_sum\":\"90\",\"check_score_sum\":\"85\",\"item_info\":[{"
                + "\"item_name\":\"货架\",\"staff_num\":\"4\",\"staff_score\":\"90\",\"check_num\":\"3\","
                + "\"check_score\":\"85\",\"img_urls\":[\"http://img/1.jpg\",\"http://img/2.jpg\"]}]}]}");
        replyOk("{\"staff_name\":\"张三/李四\"}");
        replyOk("{\"cust_name\":\"东街店\",\"is_open_store\":\"3\",\"line_name\":[\"北线\",\"南线\"]}");
        // as ScoreListActivity opens a row whose check_id is not 0
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopScoreInfoActivity.class)
                .putExtra("id", "8").putExtra("shop_id", 5);
        ShopScoreInfoActivity activity = start(ShopScoreInfoActivity.class, intent);

        Sent info = takeRequest();
        assertEquals("base/score/score-view", info.path);
        assertEquals("8", info.get("id"));
        Sent staff = takeRequest();
        assertEquals("customer/detail/cust-fwyd", staff.path);
        assertEquals("5", staff.get("cust_id"));
        Sent shop = takeRequest();
        assertEquals("customer/detail/info", shop.path);
        assertEquals("5", shop.get("cust_id"));

        assertEquals("门店评分   东街店", activity.toolbar_title.getText().toString());
        assertEquals("张三/李四", activity.tvStaffName.getText().toString());
        assertEquals("北线, 南线", activity.tvLine.getText().toString());
        assertEquals("已开通", activity.tvGoRegister.getText().toString());
        assertEquals("审核人：李四", activity.tvCheckUser.getText().toString());
        assertEquals("审核总分：85", activity.tvCheckTotal.getText().toString());

        RecyclerView rcv = activity.findViewById(R.id.rcv);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 5000);
        // header, class 陈列, its item, its total row, footer
        View item = rcv.getChildAt(2);
        assertEquals("1、货架", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("业务员：4  90分", ((TextView) item.findViewById(R.id.tv_staff)).getText().toString());
        assertEquals("审核：3  85分", ((TextView) item.findViewById(R.id.tv_check)).getText().toString());
        assertEquals(2, ((RecyclerView) item.findViewById(R.id.rcv_photo)).getAdapter().getItemCount());
        assertEquals("90分  审核：85分", ((TextView) rcv.getChildAt(3).findViewById(R.id.tv_score)).getText().toString());
    }
}
