package com.bradelor.score;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.score.activity.AddScoreActivity;
import com.bradelor.score.activity.CheckShopScoreActivity;
import com.bradelor.score.activity.ScoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest extends AppTestBase {

    @Test
    public void aScoreAwaitingReviewOpensTheCheckScreen() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"id\":\"8\",\"cust_id\":5,\"cust_name\":\"东街店\",\"create_name\":\"王五\","
                + "\"name\":\"门店评分\",\"check_id\":0,\"create_at\":\"2024-05-01\"}]}");
        replyOk("[]");
        replyOk("[]");
        replyOk("{\"total\":1,\"rows\":[]}");
        // as HomeActivity opens it: no extras
        ScoreListActivity activity = start(ScoreListActivity.class);

        Sent list = takeRequest();
        assertEquals("base/score/check-list", list.path);
        assertEquals("1", list.get("page"));
        assertEquals("0", list.get("status"));
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        assertEquals("东街店\n2024-05-01", ((TextView) rcv.getChildAt(0).findViewById(R.id.tv_custom)).getText().toString());

        click(rcv.getChildAt(0));
        Intent check = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckShopScoreActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("8", check.getStringExtra("id"));
        assertEquals(5, check.getIntExtra("shop_id", 0));
    }

    @Test
    public void theCheckScreenShowsTheStaffsSelfScore() throws Exception {
        replyOk("{\"score_id\":\"2\",\"name\":\"门店评分\",\"create_name\":\"王五\",\"create_at\":\"2024-05-01\","
                + "\"staff_score\":\"90\",\"class_info\":[]}");
        // as ScoreListActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckShopScoreActivity.class)
                .putExtra("id", "8").putExtra("shop_id", 5);
        CheckShopScoreActivity activity = start(CheckShopScoreActivity.class, intent);

        Sent info = takeRequest();
        assertEquals("base/score/score-view", info.path);
        assertEquals("8", info.get("id"));
        assertEquals("5", takeRequest().get("cust_id"));
        assertEquals("提报人：王五", activity.tvScoreUser.getText().toString());
        assertEquals("自评总分：90", activity.tvScoreTotal.getText().toString());
    }

    @Test
    public void aNewScoreNeedsItsNameThenEachClassName() throws Exception {
        // as ScoreManagerListActivity opens it for a new score: no extras
        AddScoreActivity activity = start(AddScoreActivity.class);
        takeRequest();
        takeRequest();
        int sent = server.getRequestCount();

        click(activity.findViewById(R.id.tv_right));
        assertEquals("请输入项目名称", lastToast());

        ((EditText) activity.findViewById(R.id.etName)).setText("陈列评分");
        click(activity.findViewById(R.id.tv_right));
        assertEquals("请输入分类名称", lastToast());
        assertEquals(sent, server.getRequestCount());
    }
}
