package com.bradelor.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.score.CheckScoreDialog;
import com.bradelor.score.activity.AddScoreActivity;
import com.bradelor.score.activity.CheckShopScoreActivity;
import com.bradelor.score.activity.ScoreListActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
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

        // the filters and the search show; picking 已审核 lists reviewed scores with their total below
        assertEquals("评分项目", shown(activity.findViewById(R.id.tvScore)));
        assertEquals("2", request("base/score/check-list").get("page"));
        replyOk("{\"total\":0,\"rows\":[]}");
        assertEquals("查询", shown(activity.findViewById(R.id.tv_search)));
        click(activity.findViewById(R.id.tv_search));
        assertEquals("1", request("base/score/check-list").get("page"));
        replyOk("{\"total\":1,\"check_score\":\"85\",\"rows\":[]}");
        click(activity.findViewById(R.id.tvStatus));
        ListView status = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mlv_main);
        status.performItemClick(null, 0, 0);
        assertEquals("1", request("base/score/check-list").get("status"));
        assertEquals("得分合计：85", ((TextView) activity.getMAdapter().getFooterLayout().findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void aReviewerChecksAShopScore() throws Exception {
        replyOk("{\"score_id\":\"2\",\"name\":\"门店评分\",\"create_name\":\"王五\",\"create_at\":\"2024-05-01\","
                + "\"staff_score\":\"90\",\"class_info\":[{\"class_id\":\"3\",\"class_name\":\"陈列\",\"staff_score_sum\":\"90\","
                + "\"item_info\":[{\"item_id\":\"11\",\"item_name\":\"货架\",\"staff_num\":\"4\",\"staff_score\":\"90\"}]}]}");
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

        // header, class 陈列, its item, its total row, footer: the reviewer's count replaces the staff's
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        EditText count = rcv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_num);
        assertEquals("4", shown(count));
        count.setText("3");
        View footer = rcv.findViewHolderForAdapterPosition(4).itemView;
        RecyclerView totals = footer.findViewById(R.id.rcv_total);
        ((EditText) totals.getChildAt(0).findViewById(R.id.et_num)).setText("80");
        View check = footer.findViewById(R.id.btn_submit);
        assertEquals("审核", shown(check));
        click(check);

        replyOk("null");
        View confirm = ((CheckScoreDialog) activity.getSupportFragmentManager().getFragments().get(0))
                .getDialog().findViewById(R.id.tv_make_score);
        assertEquals("确认审核", shown(confirm));
        click(confirm);
        Sent sent = request("base/score/score-check");
        assertEquals("8", sent.get("id"));
        JsonObject row = JsonParser.parseString(sent.get("score_data")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("3", row.get("check_num").getAsString());
        assertEquals("80", row.get("check_score").getAsString());
        assertEquals("11", row.get("item_id").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewScoreNeedsItsNameThenEachClassName() throws Exception {
        // as ScoreManagerListActivity opens it for a new score: no extras
        AddScoreActivity activity = start(AddScoreActivity.class);
        takeRequest();
        takeRequest();
        int sent = server.getRequestCount();

        assertEquals("项目名称", shown(activity.findViewById(R.id.etName)));
        assertEquals("每天", shown(activity.findViewById(R.id.tv3)));
        assertEquals("提交", shown(activity.findViewById(R.id.tv_right)));
        click(activity.findViewById(R.id.tv_right));
        assertEquals("请输入项目名称", lastToast());

        ((EditText) activity.findViewById(R.id.etName)).setText("陈列评分");
        click(activity.findViewById(R.id.tv_right));
        assertEquals("请输入分类名称", lastToast());
        assertEquals(sent, server.getRequestCount());
    }

    @Test
    public void aScoreWhoseUpdateFailedCanBeSubmittedAgain() throws Exception {
        replyOk("{\"name\":\"陈列评分\",\"is_long\":1,\"class_info\":[{\"class_name\":\"货架\",\"item_info\":[{\"item_name\":\"饮料\","
                + "\"photo_name\":\"正面\",\"photo_num\":\"1\",\"score_rule\":[{\"min\":\"0\",\"max\":\"1\",\"score\":\"5\"}]}]}]}");
        // as ScoreManagerListActivity opens a score to edit
        AddScoreActivity activity = start(AddScoreActivity.class, intent(AddScoreActivity.class).putExtra("id", "8").putExtra("is_edit", true));
        int sent = server.getRequestCount();
        reply(500, "网络错误", "null");
        click(activity.findViewById(R.id.tv_right));
        replyOk("null");
        click(activity.findViewById(R.id.tv_right));
        assertEquals(sent + 2, server.getRequestCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void onTheDefaultScreenTheReviewListShowsItsRowsUnderTheFilters() throws Exception {
        replyOk("{\"total\":2,\"rows\":[{\"id\":\"8\",\"cust_id\":5,\"cust_name\":\"东街店\",\"name\":\"门店评分\","
                + "\"check_id\":0,\"create_at\":\"2024-05-01\"},{\"id\":\"9\",\"cust_id\":6,\"cust_name\":\"西街店\","
                + "\"name\":\"门店评分\",\"check_id\":3,\"create_at\":\"2024-05-02\"}]}");
        replyOk("[]");
        replyOk("[]");
        replyOk("{\"total\":2,\"rows\":[]}");
        ScoreListActivity activity = start(ScoreListActivity.class);
        assertEquals("base/score/check-list", takeRequest().path);
        idle();

        // the second row, a reviewed score that opens the read-only result, shows below the filters
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        assertEquals("西街店\n2024-05-02", shown(rcv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_custom)));
        assertEquals("时间", shown(activity.findViewById(R.id.tvTime)));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void onTheDefaultScreenANewScoresFieldsSayWhatTheyTake() throws Exception {
        AddScoreActivity activity = start(AddScoreActivity.class);
        takeRequest();
        takeRequest();

        // the first class below the header: its name, its sub-item's fields and its first rule's scores
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        rcv.scrollToPosition(1);
        idle();
        View row = rcv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("分类名称", shown(scrolledTo(rcv, row.findViewById(R.id.et_class_name))));
        assertEquals("照片数量", shown(scrolledTo(rcv, row.findViewById(R.id.et_photo_num))));
        assertEquals("评分规则", shown(scrolledTo(rcv, row.findViewById(R.id.tv_label))));
        assertEquals("得分", shown(scrolledTo(rcv, row.findViewById(R.id.et_right))));
    }

    /** The view, once the list is scrolled so that it stands at the list's top (or the list's end is reached). */
    private View scrolledTo(RecyclerView list, View view) {
        int[] at = new int[2];
        int[] top = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(top);
        list.scrollBy(0, at[1] - top[1]);
        idle();
        view.getLocationOnScreen(at);
        assertTrue(at[1] + view.getHeight() <= top[1] + list.getHeight());
        return view;
    }
}
